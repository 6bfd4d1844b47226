/*
 * Callback given the avatar view together with the profile selected with it.
 */
package app.profile2;

import com.ldf.solrevex.view.domain.model.Profile;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

public interface ProfileSelectListener {
    void onProfileSelected(SolrevexAvatarView avatarView, Profile profile);
}
