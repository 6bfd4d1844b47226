/*
 * Turns a fixed integer index into one generated view-binding inflate call, so a bottom sheet can
 * pass its binding factory around as a plain function value of type (LayoutInflater, ViewGroup?,
 * Boolean) -> VB. A sheet such as RateAppBottomSheet builds one instance with a hard-coded index
 * and keeps it as its bindingInflater. Each call inflates a fresh binding and returns it through
 * an unchecked cast to VB.
 */
package app.parental.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ldf.gulli.view.databinding.BottomSheetAgeViewLockedBinding
import com.ldf.gulli.view.databinding.BottomSheetAllowAccessBinding
import com.ldf.gulli.view.databinding.BottomSheetBackdoorPianoBinding
import com.ldf.gulli.view.databinding.BottomSheetBirthdateBinding
import com.ldf.gulli.view.databinding.BottomSheetBookmarkBinding
import com.ldf.gulli.view.databinding.BottomSheetChangeEmailBinding
import com.ldf.gulli.view.databinding.BottomSheetChangePasswordBinding
import com.ldf.gulli.view.databinding.BottomSheetDeleteAccountBinding
import com.ldf.gulli.view.databinding.BottomSheetDeleteDownloadBinding
import com.ldf.gulli.view.databinding.BottomSheetDeleteProfileBinding
import com.ldf.gulli.view.databinding.BottomSheetDetailsProgramBinding
import com.ldf.gulli.view.databinding.BottomSheetDownloadGameBinding
import com.ldf.gulli.view.databinding.BottomSheetDownloadImpossibleBinding
import com.ldf.gulli.view.databinding.BottomSheetEditProfileBinding
import com.ldf.gulli.view.databinding.BottomSheetFindAddressBinding
import com.ldf.gulli.view.databinding.BottomSheetForgotPasswordValidationBinding
import com.ldf.gulli.view.databinding.BottomSheetOutOfTimeBinding
import com.ldf.gulli.view.databinding.BottomSheetRateAppBinding
import com.ldf.gulli.view.databinding.BottomSheetRegisterBinding
import com.ldf.gulli.view.databinding.BottomSheetSelectCountryBinding
import com.ldf.gulli.view.databinding.BottomSheetUpdateAppBinding
import com.ldf.gulli.view.databinding.ParentalDataFragmentBinding

/**
 * The index is fixed at construction. The sheet that creates this inflater must pass the number
 * whose branch matches its own VB; for example, RateAppBottomSheet passes 0 with
 * BottomSheetRateAppBinding.
 */
class BottomSheetInflater<VB : ViewBinding>(private val index: Int) :
    (LayoutInflater, ViewGroup?, Boolean) -> VB {
    /**
     * container and attachToRoot exist only to satisfy the function type. Every branch calls
     * inflate(inflater) alone, so the root view is inflated without a parent and is never attached
     * here.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VB {
        // An index outside 0..20 does not fail. It silently inflates ParentalDataFragmentBinding,
        // which will not match the sheet's declared binding type.
        // The sheet names its binding type; the index must inflate that binding.
        @Suppress("UNCHECKED_CAST")
        return when (index) {
            // The cast to VB is erased at runtime, so a wrong index does not fail inside this
            // method. A ClassCastException appears only where the caller uses the result as its
            // concrete binding type.
            0 -> BottomSheetRateAppBinding.inflate(inflater)

            1 -> BottomSheetChangeEmailBinding.inflate(inflater)

            2 -> BottomSheetChangePasswordBinding.inflate(inflater)

            3 -> BottomSheetDeleteAccountBinding.inflate(inflater)

            4 -> BottomSheetDeleteProfileBinding.inflate(inflater)

            5 -> BottomSheetEditProfileBinding.inflate(inflater)

            6 -> BottomSheetRegisterBinding.inflate(inflater)

            7 -> BottomSheetAgeViewLockedBinding.inflate(inflater)

            8 -> BottomSheetAllowAccessBinding.inflate(inflater)

            9 -> BottomSheetBackdoorPianoBinding.inflate(inflater)

            10 -> BottomSheetDownloadImpossibleBinding.inflate(inflater)

            11 -> BottomSheetBookmarkBinding.inflate(inflater)

            12 -> BottomSheetOutOfTimeBinding.inflate(inflater)

            13 -> BottomSheetUpdateAppBinding.inflate(inflater)

            14 -> BottomSheetBirthdateBinding.inflate(inflater)

            15 -> BottomSheetFindAddressBinding.inflate(inflater)

            16 -> BottomSheetSelectCountryBinding.inflate(inflater)

            17 -> BottomSheetDetailsProgramBinding.inflate(inflater)

            18 -> BottomSheetDeleteDownloadBinding.inflate(inflater)

            19 -> BottomSheetForgotPasswordValidationBinding.inflate(inflater)

            // 20 is the highest mapped index. A new sheet needs a new branch with an unused
            // number, because the existing sheets already hard-code their numbers.
            20 -> BottomSheetDownloadGameBinding.inflate(inflater)

            else -> ParentalDataFragmentBinding.inflate(inflater)
        } as VB
    }
}
