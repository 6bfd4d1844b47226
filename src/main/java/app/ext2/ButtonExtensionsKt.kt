/*
 * ORs in the underline flag, keeping the button's other paint flags.
 */
package app.ext2

import android.graphics.Paint
import android.widget.Button

fun Button.underlineTextButton() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
