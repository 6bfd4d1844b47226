/*
 * Holds the views of the item_playlist_episode layout: a download button, image, progress
 * indicator and four text views under a ConstraintLayout root. Either inflate overload inflates
 * the layout and passes the root to bind. bind runs seven child lookups in a fixed order, nesting
 * each under the success of the one before, and builds the holder in the innermost branch; a
 * shared id variable carries the current ID out of the nest so the exception names the first
 * missing child.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton;

public final class ItemPlaylistEpisodeBinding implements ViewBinding {

    @NonNull
    public final SolrevexDownloadButton btnDownload;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    /**
     * The layout root, also returned by getRoot; the seven other fields are children found under
     * it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvRemainingDays;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemPlaylistEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image, @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvRemainingDays, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.image = image;
        this.progressIndicator = progressIndicator;
        this.tvDescription = tvDescription;
        this.tvInfo = tvInfo;
        this.tvRemainingDays = tvRemainingDays;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPlaylistEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, giving a standalone root.
        return inflate(inflater, null , false);
    }

    @NonNull
    public static ItemPlaylistEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater returning the item root rather than the parent;
        // attaching, if asked, is done next by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_playlist_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistEpisodeBinding bind(@NonNull View rootView) {
        // Lookup order: btn_download, image, progress_indicator, tv_description, tv_info,
        // tv_remaining_days, tv_title, with id set just before each search. Example: if tv_info is
        // absent, the first four succeed, id is tv_info, the last two are not searched, and the
        // message names tv_info.
        int id = R.id.btn_download;
        // A child with the right ID but a different class, such as btn_download not being a
        // SolrevexDownloadButton, throws ClassCastException here rather than the missing-view
        // exception.
        SolrevexDownloadButton btnDownload = (SolrevexDownloadButton) ViewBindings.findChildViewById(rootView, R.id.btn_download);
        if (btnDownload != null) {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.progress_indicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
                if (progressIndicator != null) {
                    id = R.id.tv_description;
                    AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
                    if (tvDescription != null) {
                        id = R.id.tv_info;
                        AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
                        if (tvInfo != null) {
                            id = R.id.tv_remaining_days;
                            AppCompatTextView tvRemainingDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remaining_days);
                            if (tvRemainingDays != null) {
                                id = R.id.tv_title;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new ItemPlaylistEpisodeBinding((ConstraintLayout) rootView, btnDownload, image, progressIndicator, tvDescription, tvInfo, tvRemainingDays, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any failed lookup; id always holds the ID of the step that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
