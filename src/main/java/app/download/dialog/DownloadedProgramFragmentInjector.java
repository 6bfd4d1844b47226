/*
 * Injection hook: HiltDownloadedProgramFragment casts its generated component to this to fill a
 * DownloadedProgramFragment.
 */
package app.download.dialog;

import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment;

public interface DownloadedProgramFragmentInjector {
    void injectDownloadedProgramFragment(DownloadedProgramFragment sheet);

}
