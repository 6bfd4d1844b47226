/*
 * Runs one of three actions, chosen by caseId, on the argument and the captured target. Case 8
 * sends the Obleno ad request, and its answer goes to an AdRequestCallback of kind 3. Case 9
 * reports a playback error to an ad player listener, and every other id tells that listener to
 * play or resume.
 */
package app.animation

import app.adcallback.AdRequestCallback
import app.ads.AdRequestManager
import app.adplayer.AdPlayerListener
import app.browser.LanviRenAdManager
import app.logging.loge
import com.google.android.exoplayer2.PlaybackException
import obleno.request.OblenoAdRequest

/**
 * The podcast ad cases (8 to 10) of [DispatchLambda], run against the captured [target]: sending
 * the ad request and telling the ad player's listeners about errors and play/resume.
 */
class AdDispatchLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val target = this.target
        when (caseId) {
            8 -> {
                val request = o as OblenoAdRequest
                val manager = target as LanviRenAdManager
                manager.loge("--LanviRenAdManager--", "connectObleno: ")
                AdRequestManager(request).requestAds(AdRequestCallback(manager, 3))
            }
            9 -> {
                val error = target as PlaybackException?
                (o as AdPlayerListener).onError(error?.message ?: "an error occured")
            }
            else -> {
                val listener = o as AdPlayerListener
                val position = target as Long?
                if (position == null || position != 0L) {
                    listener.onResume()
                } else {
                    listener.onPlay()
                }
            }
        }
    }
}
