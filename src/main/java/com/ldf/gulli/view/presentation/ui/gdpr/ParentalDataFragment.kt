/*
 * Parental screen for consent and audience-measurement settings. Click listeners are attached only
 * when isSafe() holds. Each onResume redraws the exemption switch from the consent manager's
 * privacy mode, so changes made on the preference screen show up when the user returns. Clicks
 * open the consent preferences, go back with haptic feedback, or toggle the measurement exemption.
 */
package com.ldf.gulli.view.presentation.ui.gdpr

import app.analytics4.PianoPrivacyMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ParentalDataFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.isSafe
import app.ext2.performHapticFeedback
import gdpr.ui.ParentalFragmentBase
import javax.inject.Inject
import app.billing.ConsentManager
import app.ui4.SwitchState

@AndroidEntryPoint
class ParentalDataFragment : ParentalFragmentBase<ParentalDataFragmentBinding, ViewModel>(),
    View.OnClickListener {

    @Inject
    lateinit var didomiManager: ConsentManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ParentalDataFragmentBinding =
        ParentalDataFragmentBinding::inflate

    override fun initListeners() {
        if(isSafe()){
            binding.apply {
                btnBack.setOnClickListener(this@ParentalDataFragment)
                btnModifyConsent.setOnClickListener(this@ParentalDataFragment)
                btnAtInternet.setOnClickListener(this@ParentalDataFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the EXEMPT mode shows ON; every other mode shows OFF.
        binding.switchAtInternet.setState(if(didomiManager.getPianoPrivacyMode() == PianoPrivacyMode.EXEMPT) SwitchState.ON else SwitchState.OFF)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnModifyConsent -> {
                // With no host activity, such as when the fragment is detached, the preference
                // screen is not opened.
                activity?.also { didomiManager.showPreference(it) }
            }
            R.id.btnBack -> {
                view.performHapticFeedback()
                findNavController().popBackStack()
            }
            R.id.btnAtInternet -> {
                // The manager is toggled first and the switch is flipped locally rather than
                // reread; the next onResume brings it back in line with the manager.
                didomiManager.togglePianoExemption()
                binding.switchAtInternet.toggleState(true)
            }
        }
    }
}
