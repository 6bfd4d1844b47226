/*
 * Supplies the onboarding layout binding as a function of a LayoutInflater, using the generated
 * inflate call.
 */
package app.startup

import android.view.LayoutInflater
import com.ldf.gulli.view.databinding.ActivityOnboardingBinding

object ActivityOnboardingInflater :
    (LayoutInflater) -> ActivityOnboardingBinding by {
        ActivityOnboardingBinding.inflate(it)
    }
