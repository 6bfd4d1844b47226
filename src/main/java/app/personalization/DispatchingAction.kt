package app.personalization

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.billing.BillingManager
import app.solrevex.ui.ProgramDetailsFragment
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexLottieButton
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity

/**
 * A deferred action, selected by [action]; what [first] and [second] hold depends on it.
 * 0: BillingManager and product id, looks up the existing purchases once billing is connected.
 * 4: video player content and activity, opens the video player on that content.
 * 6: ProgramDetailsFragment and its like button, the favourite tutorial's click likes the program.
 */
class DispatchingAction(
    val action: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {

    constructor(billingManager: BillingManager, productId: String) : this(0, billingManager, productId)

    override fun invoke() {
        when (action) {
            0 -> (first as BillingManager).queryExistingPurchases(second as String)
            4 -> {
                // The player reads its content from this field when it starts.
                VideoPlayerActivity.videoPlayerContent = first as Parcelable
                val activity = second as FragmentActivity
                activity.startActivity(Intent(activity, VideoPlayerActivity::class.java))
            }
            6 -> (second as SolrevexLottieButton?)?.let { (first as ProgramDetailsFragment<*, *>).onLikeClicked(it) }
        }
    }
}
