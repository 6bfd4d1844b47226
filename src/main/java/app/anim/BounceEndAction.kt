package app.anim

import android.view.View
import android.view.animation.OvershootInterpolator

/**
 * The second half of View.bounce: scales the view back to full size over the other half of the
 * duration.
 */
class BounceEndAction(private val duration: Int, private val view: View) : Runnable {
    override fun run() {
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(duration.toLong() / 2)
            .start()
    }
}
