/*
 * The Hilt component, cast to this type, injects an EditProfileFragment's fields.
 */
package app.navigation2;

import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment;

public interface EditProfileFragmentInjector {
    void injectEditProfileFragment(EditProfileFragment fragment);
}
