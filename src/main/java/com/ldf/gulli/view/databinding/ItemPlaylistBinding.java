/*
 * Gives typed access to the item_playlist views. inflate builds the layout and passes its root to
 * bind, and bind also accepts any existing view with the same children. Lookups go image,
 * tv_count_episodes, tv_title, each only after the previous succeeds, and the holder is made only
 * when all three exist.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

/**
 * Binds item_playlist: image, episode-count text and title under a SolrevexConstraintLayout root.
 * ItemPlaylistPairBinding also binds its two halves through this class, so those child views must
 * carry the same three IDs and root type.
 */
public final class ItemPlaylistBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView tvCountEpisodes;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final SolrevexConstraintLayout rootView;

    public ItemPlaylistBinding(@NonNull SolrevexConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull AppCompatTextView tvCountEpisodes, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.tvCountEpisodes = tvCountEpisodes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; it is attached below when asked, so bind gets the item
        // root.
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it always names the step that failed. Example:
        // image found, tv_count_episodes missing gives a message ending in id/tv_count_episodes.
        int id = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = R.id.tv_count_episodes;
            AppCompatTextView tvCountEpisodes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count_episodes);
            if (tvCountEpisodes != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // The root must be a SolrevexConstraintLayout; a plain ConstraintLayout root
                    // throws ClassCastException here even when all children are present.
                    return new ItemPlaylistBinding((SolrevexConstraintLayout) rootView, image, tvCountEpisodes, tvTitle);
                }
            }
        }
        // getResourceName turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final SolrevexConstraintLayout getRoot() {
        return this.rootView;
    }
}
