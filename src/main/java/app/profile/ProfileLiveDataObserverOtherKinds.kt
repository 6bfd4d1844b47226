package app.profile

import app.environment.EnvironmentProviderImpl
import app.ext2.isSafe
import app.player.NetworkType
import app.ui.setClickableHtml
import gdpr.ui.GdprFragment
import gdpr.ui.GdprNoticeState

/**
 * Kind 4 (the audience SDK's environment provider, a renamed library copy) and kind 7 of the
 * decompiler-merged [ProfileLiveDataObserver], kept apart. Kind 7 fills the texts of the
 * GDPR notice from a notice state, which belongs to another version of the GDPR screen (the built
 * GDPRFragment shows fixed texts and its view model has no notice). Nothing creates these kinds.
 */
object ProfileLiveDataObserverOtherKinds {

  /** Kind 4: the audience-measurement SDK's environment provider (a renamed library copy). */
  fun onReachabilityChanged(target: Any, value: Any?) {
    (target as EnvironmentProviderImpl).onReachabilityChanged(value as NetworkType)
  }

  fun onChanged(target: Any, value: Any?) {
    val notice = value as GdprNoticeState.Notice
    (target as GdprFragment).run {
      // When isSafe fails, this notice is dropped and the texts stay as they were.
      if (isSafe(this)) {
        binding.run {
          btnAgree.setText(getString(2132017693))
          btnSettings.setText(getString(2132017698))
          tvTitle.setText(getString(2132017699))
          // Without notice text, a fixed string is shown; opened links are reported to
          // viewModel.
          tvContent.setClickableHtml(
            notice.text ?: getString(2132017694),
            onLinkClick = { viewModel.onLinkOpened(it) }
          )
          btnDisagree.setText(getString(2132017695))
        }
      }
    }
  }
}
