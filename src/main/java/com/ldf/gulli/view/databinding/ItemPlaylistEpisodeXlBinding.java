/*
 * Maps the item_playlist_episode_xl layout to a holder of its ConstraintLayout root and five
 * children: download button, image, progress indicator, info text and title. It matches
 * ItemPlaylistEpisodeBinding minus the tv_description and tv_remaining_days lookups. Inflation
 * goes through bind, which checks the children in order and either returns a complete holder or
 * throws naming the first absent one.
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

public final class ItemPlaylistEpisodeXlBinding implements ViewBinding {

    @NonNull
    public final SolrevexDownloadButton btnDownload;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemPlaylistEpisodeXlBinding(@NonNull ConstraintLayout rootView, @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image, @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.image = image;
        this.progressIndicator = progressIndicator;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPlaylistEpisodeXlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistEpisodeXlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params to the root; the false flag keeps the return
        // value as the root itself, which bind needs.
        View root = inflater.inflate(R.layout.item_playlist_episode_xl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistEpisodeXlBinding bind(@NonNull View rootView) {
        // Order is btn_download, image, progress_indicator, tv_info, tv_title, and id moves
        // forward just before each search. Example: with progress_indicator missing, id holds
        // progress_indicator, tv_info and tv_title are skipped, and the message ends with
        // id/progress_indicator.
        int id = R.id.btn_download;
        SolrevexDownloadButton btnDownload = (SolrevexDownloadButton) ViewBindings.findChildViewById(rootView, R.id.btn_download);
        if (btnDownload != null) {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.progress_indicator;
                LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
                if (progressIndicator != null) {
                    id = R.id.tv_info;
                    AppCompatTextView tvInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_info);
                    if (tvInfo != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // Only reached when all five children exist; the root cast then
                            // requires a ConstraintLayout or subclass.
                            return new ItemPlaylistEpisodeXlBinding((ConstraintLayout) rootView, btnDownload, image, progressIndicator, tvInfo, tvTitle);
                        }
                    }
                }
            }
        }
        // The numeric id becomes its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
