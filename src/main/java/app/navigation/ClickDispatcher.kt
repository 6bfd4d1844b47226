package app.navigation

import Zd.R0_2
import Zd.m0_2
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
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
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
            // target is a ready NavDirections, run on the controller found from the clicked view.
            5 -> Navigation.findNavController(view).navigate(target as NavDirections)
            6 -> (target as AgeViewLockedBottomSheet).dismissAllowingStateLoss()
            7 -> (target as DownloadImpossibleBottomSheet).dismissAllowingStateLoss()
            8 -> (target as OutOfTimeBottomSheet).dismissAllowingStateLoss()
            9 -> (target as UpdateAppBottomSheet).onInstallClick?.invoke()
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
            else -> {
                // Every clickType outside 0 to 28 lands here. Only the first FullAddress field is
                // filled from the input, and the other two are empty strings.
                val sheet = target as FindAddressBottomSheet
                sheet.listener?.invoke(FullAddress(sheet.binding.input.getValue(), "", ""))
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
