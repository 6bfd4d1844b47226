/*
 * Same half-bounce wait for image buttons before copying touch state into the long-press flag.
 */
package buttons

import com.jaltevo.gotools.views.GoImageButton
import kotlinx.coroutines.delay

suspend fun blinkImageButton(imageButton: GoImageButton) {
    // Integer division, so a bounce duration of 301 waits 150 ms.
    delay((imageButton.bounceDuration.toLong()/2))
    imageButton.isLongPressing = imageButton.isTouching
}
