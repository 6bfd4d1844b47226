/*
 * Consent screen that lets the user agree to all, refuse all or open detailed preferences through
 * the model's ConsentManager. Its observers chain together: consentState false sets dismissedState
 * true, and dismissedState true pops this fragment off the back stack. The agree and disagree
 * buttons close the screen the same way.
 */
package com.ldf.gulli.view.presentation.ui.gdpr

import android.view.View
import androidx.lifecycle.Observer
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentGdprBinding
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import gdpr.ui.GdprFragmentBase
import app.theme.StatusBarTheme

class GDPRFragment : GdprFragmentBase<FragmentGdprBinding, GDPRViewModel>(), View.OnClickListener {

  /**
   * This screen always uses the light status bar.
   */
  override val configuration =
    Configuration(initStatusBarTheme = StatusBarTheme.LIGHT)

  /**
   * consentState is shouldConsentBeCollected: false (nothing left to collect) dismisses the screen;
   * true or null leaves it open.
   */
  private val consentObserver = Observer<Boolean> { consent ->
    if (consent != null) {
      if (!consent) {
        viewModel.dismissedState.value = true
      }
    }
  }
  private val statusObserver = Observer<Boolean> { dismissed ->
    if (dismissed != null) {
      if (dismissed) {
        parentFragmentManager.popBackStack()
      }
    }
  }

  /**
   * Observers are bound to viewLifecycleOwner, so they stop with the view. A value already held by
   * dismissedState is delivered on observe, so a recreated view that was already dismissed closes
   * at once.
   */
  override fun initFlow() {
    super.initFlow()

    viewModel.consentState.observe(viewLifecycleOwner, consentObserver)
    viewModel.dismissedState.observe(viewLifecycleOwner, statusObserver)
  }

  override fun initListeners() {
    withBinding {
      btnAgree.setOnClickListener(this@GDPRFragment)
      btnDisagree.setOnClickListener(this@GDPRFragment)
      btnSettings.setOnClickListener(this@GDPRFragment)
    }
  }

  override fun onClick(view: View) {
    when (view.id) {
      R.id.btnAgree -> {
        viewModel.didomiManager.agreeToAll()
        viewModel.dismissedState.value = true
      }
      R.id.btnDisagree -> {
        viewModel.didomiManager.disagreeToAll()
        viewModel.dismissedState.value = true
      }
      // Settings only opens the preferences, and the screen stays open until dismissedState
      // changes; nothing happens when no activity is attached.
      R.id.btnSettings -> {
        activity?.let {
          viewModel.didomiManager.showPreference(it)
        }
      }
    }
  }
}
