package app.navigation

import K7.d_2
import K7.j_2
import K7.v_2
import Zd.R0_2
import Zd.m0_2
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.navigateSafe
import app.ext2.performHapticFeedback
import app.findaddress.FindAddressBottomSheet
import app.parental.ui.BackDoorSheetCoroutine
import app.parental.ui.InactivityResetCoroutine
import app.sheets.AgeViewLockedBottomSheet
import app.sheets.DownloadImpossibleBottomSheet
import app.sheets.OutOfTimeBottomSheet
import app.sheets.UpdateAppBottomSheet
import app.ui.birthdate.BirthdateBottomSheet
import com.google.android.material.datepicker.s_2
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import io.didomi.sdk.E2_2
import io.didomi.sdk.F5_2
import io.didomi.sdk.H6_2
import io.didomi.sdk.I1_2
import io.didomi.sdk.K7_2
import io.didomi.sdk.L6_2
import io.didomi.sdk.L7_2
import io.didomi.sdk.O5_2
import io.didomi.sdk.O7_2
import io.didomi.sdk.S6_2
import io.didomi.sdk.T4_2
import io.didomi.sdk.W4_2
import io.didomi.sdk.X8_2
import io.didomi.sdk.Z1_2
import io.didomi.sdk.c_2
import io.didomi.sdk.i9_2
import io.didomi.sdk.r1_2
import io.didomi.sdk.v4_2
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.x4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

// Shared click listener: clickType selects the action run on target.
class ClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {

    /**
     * The only unchecked cast is the function-type cast in case 25.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Each clickType expects a fixed target type; a mismatched pair fails with
        // ClassCastException on click.
        when (clickType) {
            0 -> {
                val safeNavController = (target as PadlockFragment).getSafeNavController()
                // No nav controller means the click is ignored.
                safeNavController?.navigateSafe(NavActions().goToPelneFen())
            }
            1 -> {
                // Restarts the tap reset scope; reaching the required tap count launches BackDoorSheetCoroutine
                val fragment = target as ParentalRootFragment
                // Cancelling the old scope drops any pending inactivity reset, so the countdown
                // restarts on every tap.
                fragment.tapResetScope?.cancel()
                val job = fragment.getViewLifecycleScope()?.coroutineContext?.job
                // The new scope is tied to the view lifecycle job and is cancelled along with it.
                fragment.tapResetScope = CoroutineScope(R0_2(job) + m0_2.c)
                // Pre-increment counts this tap before comparing: with requiredTapCount 5, the
                // fifth tap opens the sheet.
                if (++fragment.tapCount >= fragment.requiredTapCount) {
                    fragment.getViewLifecycleScope()?.launch(block = BackDoorSheetCoroutine(fragment, null))
                }
                fragment.tapResetScope?.launch(block = InactivityResetCoroutine(fragment, null))
            }
            2 -> {
                val delegate = target as d_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            3 -> (target as j_2).u()
            4 -> {
                val delegate = target as v_2
                val textView = delegate.f
                if (textView != null) {
                    // Cursor position is read before toggling and put back after, so the cursor
                    // stays where it was; -1 means no selection and is not restored.
                    val selectionEnd = textView.selectionEnd
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            // target is a ready NavDirections, run on the controller found from the clicked view.
            5 -> Navigation.findNavController(view).navigate(target as NavDirections)
            6 -> (target as AgeViewLockedBottomSheet).dismissAllowingStateLoss()
            7 -> (target as DownloadImpossibleBottomSheet).dismissAllowingStateLoss()
            8 -> (target as OutOfTimeBottomSheet).dismissAllowingStateLoss()
            9 -> (target as UpdateAppBottomSheet).onInstallClick?.invoke()
            10 -> {
                // z() never returns normally
                (target as s_2).z()
                throw NullPointerException()
            }
            11 -> {
                val errorView = target as SolrevexErrorView
                // Loading is shown before the callback runs, so the retry starts in the loading
                // state.
                if (errorView.showLoadingOnRetry) {
                    errorView.setLoading(true)
                }
                errorView.errorButtonClickListener?.onErrorButtonClick()
            }
            12 -> {
                view.performHapticFeedback()
                val sheet = target as BirthdateBottomSheet
                // The spinner month is zero-based and the callback gets 1-based months: 0 becomes
                // 1.
                sheet.onDateSelected?.invoke(
                    sheet.binding.spinner.dayOfMonth,
                    sheet.binding.spinner.month + 1,
                    sheet.binding.spinner.year,
                )
                // Dismissal follows the callback, so the listener sees the date before the sheet
                // closes.
                sheet.dismissAllowingStateLoss()
            }
            // Cases 13 to 28 hand the click to the matching static handler along with its target.
            13 -> F5_2.A(target as F5_2, view)
            14 -> H6_2.b(target as I1_2, view)
            15 -> K7_2.c(target as Z1_2, view)
            16 -> L6_2.y(target as L6_2, view)
            17 -> L7_2.B(target as E2_2, view)
            18 -> O5_2.A(target as O5_2, view)
            19 -> O7_2.A(target as O7_2, view)
            20 -> S6_2.j(target as S6_2, view)
            21 -> T4_2.c(target as T4_2, view)
            22 -> W4_2.A(target as W4_2, view)
            23 -> X8_2.A(target as X8_2, view)
            24 -> c_2.A(target as c_2, view)
            25 -> i9_2.c(target as () -> Unit, view)
            26 -> v4_2.d(target as r1_2, view)
            27 -> DidomiToggle.a(target as DidomiToggle, view)
            28 -> x4_2.C(target as x4_2, view)
            else -> {
                // Every clickType outside 0 to 28 lands here. Only the first FullAddress field is
                // filled from the input, and the other two are empty strings.
                val sheet = target as FindAddressBottomSheet
                sheet.onAddressSelected?.invoke(FullAddress(sheet.binding.input.value, "", ""))
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
