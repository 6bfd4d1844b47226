/*
 * Suspends for half the button's bounce duration, then flags a long press only if it is still
 * touched.
 */
package buttons

import com.jaltevo.gotools.views.GoButton
import kotlinx.coroutines.delay

suspend fun blinkButton(button: GoButton) {
    delay((button.bounceDuration.toLong()/2))
    button.isLongPressing = button.isTouching
}
