package app.navigation

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.ext2.getSafeNavController
import app.ext2.navigateSafe
import app.findaddress.FindAddressBottomSheet
import app.sheets.AgeViewLockedBottomSheet
import app.sheets.DownloadImpossibleBottomSheet
import app.sheets.OutOfTimeBottomSheet
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment

// Shared click listener: clickType selects the action run on target.
class ClickDispatcher(val target: Any, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each clickType expects a fixed target type; a mismatched pair fails with
        // ClassCastException on click.
        when (clickType) {
            // Kinds 1, 9, 11 and 12 (other versions of the parental root, update, error view and
            // birthdate screens, which set their own listeners now) stand in ClickDispatcherOtherKinds.
            0 -> {
                val safeNavController = (target as PadlockFragment).getSafeNavController()
                // No nav controller means the click is ignored.
                safeNavController?.navigateSafe(NavActions().goToPelneFen())
            }
            // target is a ready NavDirections, run on the controller found from the clicked view.
            5 -> Navigation.findNavController(view).navigate(target as NavDirections)
            6 -> (target as AgeViewLockedBottomSheet).dismissAllowingStateLoss()
            7 -> (target as DownloadImpossibleBottomSheet).dismissAllowingStateLoss()
            8 -> (target as OutOfTimeBottomSheet).dismissAllowingStateLoss()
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
