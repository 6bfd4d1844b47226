/*
 * Injection entry point that the Hilt component is cast to for ExcludeProgramFragment.
 */
package app.exclude;

import com.ldf.gulli.view.presentation.ui.profile.edit.exclude.ExcludeProgramFragment;

public interface ExcludeProgramFragmentInjector {
    void injectExcludeProgramFragment(ExcludeProgramFragment fragment);
}
