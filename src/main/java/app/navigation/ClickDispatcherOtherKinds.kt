package app.navigation

import Zd.R0_2
import Zd.m0_2
import android.view.View
import app.ext2.getViewLifecycleScope
import app.ext2.performHapticFeedback
import app.parental.ui.BackDoorSheetCoroutine
import app.parental.ui.InactivityResetCoroutine
import app.sheets.UpdateAppBottomSheet
import app.ui.birthdate.BirthdateBottomSheet
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Kinds 1, 9, 11 and 12 of the decompiler-merged [ClickDispatcher], from other versions of the
 * parental root (version-label tap counter), update-app sheet, error view and birthdate sheet. The
 * built screens set their own listeners; nothing in the app creates these kinds.
 */
object ClickDispatcherOtherKinds {

    fun onClick(target: Any, clickType: Int, view: View) {
        when (clickType) {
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
        }
    }
}
