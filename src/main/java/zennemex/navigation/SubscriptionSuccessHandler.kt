/*
 * Runs the steps that follow a successful ZenneMex subscription. In order, it dismisses the
 * progress dialog, reports the payment status, pauses, shows the toast, tracks Subscribed and then
 * navigates. Because of the delay, it must be called from a coroutine.
 */
package zennemex.navigation

import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment
import app.billing.Subscribed
import app.ext2.getSafeNavController
import app.ext2.navigate
import kotlinx.coroutines.delay

private const val DELAY_MS = 400L

suspend fun showSubscriptionSuccess(
    fragment: ZenneMexFragment,
    toastMessage: String
) {
    with(fragment) {
        progressDialog?.dismiss()
        pianoAnalytics.sendGenericEvent(
            "register_payment_status",
            mapOf(Pair("status", "success"), Pair("offer_code", "ZenneMex")))
        delay(DELAY_MS)
        toaster.longToast(toastMessage)
        batchManager.trackEvent( Subscribed)
        // Users who came from registration go on to profile creation. Otherwise the back stack is
        // popped, but only if a NavController is found.
        if(safeArgs.fromRegister) {
            navigate(SolrevexNavigator().goToCreateProfile())
        } else {
            getSafeNavController()?.popBackStack()
        }
    }
}
