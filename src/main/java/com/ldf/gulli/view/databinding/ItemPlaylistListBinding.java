/*
 * Binds item_playlist_list, a ConstraintLayout with an avatar background view, an image and two
 * text views. The inflate overloads hand the new root to bind, which looks up the four children in
 * order, stops at the first missing one and throws with its resource name, and otherwise returns a
 * holder whose fields are all non-null.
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

import com.ldf.gulli.view.R;

public final class ItemPlaylistListBinding implements ViewBinding {

    /**
     * Typed as plain View, so any view class with ID avatar_background is accepted.
     */
    @NonNull
    public final View avatarBackground;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCountEpisodes;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ItemPlaylistListBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBackground, @NonNull AppCompatImageView image, @NonNull AppCompatTextView tvCountEpisodes, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.avatarBackground = avatarBackground;
        this.image = image;
        this.tvCountEpisodes = tvCountEpisodes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params only; attachment happens below, and with
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_playlist_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistListBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. Example: avatar_background and image found,
        // tv_count_episodes missing, so id stays tv_count_episodes and tv_title is not searched.
        int id = R.id.avatar_background;
        // No cast on this lookup, unlike the others, so only absence can fail it.
        View avatarBackground = ViewBindings.findChildViewById(rootView, R.id.avatar_background);
        if (avatarBackground != null) {
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                id = R.id.tv_count_episodes;
                AppCompatTextView tvCountEpisodes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count_episodes);
                if (tvCountEpisodes != null) {
                    id = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // The root cast here is to ConstraintLayout, whereas ItemPlaylistBinding
                        // requires SolrevexConstraintLayout for a layout with similar children.
                        return new ItemPlaylistListBinding((ConstraintLayout) rootView, avatarBackground, image, tvCountEpisodes, tvTitle);
                    }
                }
            }
        }
        // Reached from whichever check failed; id names that child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
