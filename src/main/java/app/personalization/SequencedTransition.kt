package app.personalization

import android.animation.TimeInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

/**
 * The shared-element enter transition of the main home and the personalization setup: the element
 * first moves and resizes to its new bounds, then takes its new transform and image scale, each
 * step lasting [duration].
 */
class SequencedTransition(
    duration: Long = 300L,
    interpolator: TimeInterpolator? = null
) : TransitionSet() {
    init {
        ordering = ORDERING_SEQUENTIAL
        addTransition(ChangeBounds())
        addTransition(TransitionSet().apply {
            addTransition(ChangeTransform())
            addTransition(ChangeImageTransform())
        })
        setDuration(duration)
        interpolator?.let { setInterpolator(it) }
    }
}
