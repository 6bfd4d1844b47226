/*
 * Handles a click for one of the listed click types by casting target to the type that click type
 * expects, and does nothing for a type that is not listed. Types 2 and 4 change a text field's
 * content or how its text is displayed. Types 3 and 10 call one method on the target. Types 13 to
 * 28 pass the target and the clicked view to a static handler of the target's class. A target that
 * does not match its type throws ClassCastException.
 */
package app.navigation

import K7.d_2
import K7.j_2
import K7.v_2
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.google.android.material.datepicker.s_2
import io.didomi.sdk.E2_2
import io.didomi.sdk.F5_2
import io.didomi.sdk.H6_2
import io.didomi.sdk.I1_2
import io.didomi.sdk.K7_2
import io.didomi.sdk.L6_2
import io.didomi.sdk.L7_2
import io.didomi.sdk.O5_2
import io.didomi.sdk.O7_2
import io.didomi.sdk.S6_2
import io.didomi.sdk.T4_2
import io.didomi.sdk.W4_2
import io.didomi.sdk.X8_2
import io.didomi.sdk.Z1_2
import io.didomi.sdk.c_2
import io.didomi.sdk.i9_2
import io.didomi.sdk.r1_2
import io.didomi.sdk.v4_2
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.x4_2

/**
 * The kinds of the decompiler-merged [ClickDispatcher] that ran inside Material's text field end
 * icons and date picker and inside the Didomi SDK's own screens. The real libraries set their own
 * listeners; nothing in the app creates these kinds.
 */
object ClickDispatcherLibraryKinds {

    /**
     * The clicked view is used only by the static handlers of types 13 to 28; the other types act
     * on target alone.
     */
    fun onClick(target: Any, clickType: Int, view: View) {
        when (clickType) {
            2 -> {
                // The text is cleared only when the delegate has an edit text, and q() runs only
                // after that clear.
                val delegate = target as d_2
                val editText = delegate.i
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            3 -> (target as j_2).u()
            4 -> {
                val delegate = target as v_2
                // Switches the field between hidden and shown text: a PasswordTransformationMethod
                // is removed, and any other method or none is replaced by the shared instance. The
                // cursor position is read before the switch and put back afterwards, so the cursor
                // stays where it was. A selection end below 0 means there is no selection, so
                // nothing is restored.
                val textView = delegate.f
                if (textView != null) {
                    val selectionEnd = textView.selectionEnd
                    if (delegate.f != null && delegate.f.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            10 -> {
                // z() never returns normally
                (target as s_2).z()
                throw NullPointerException()
            }
            // From here on, each type passes the target, cast to the parameter type its handler
            // takes, together with the clicked view. Type 25 takes a plain function as its target.
            13 -> F5_2.A(target as F5_2, view)
            14 -> H6_2.b(target as I1_2, view)
            15 -> K7_2.c(target as Z1_2, view)
            16 -> L6_2.y(target as L6_2, view)
            17 -> L7_2.B(target as E2_2, view)
            18 -> O5_2.A(target as O5_2, view)
            19 -> O7_2.A(target as O7_2, view)
            20 -> S6_2.j(target as S6_2, view)
            21 -> T4_2.c(target as T4_2, view)
            22 -> W4_2.A(target as W4_2, view)
            23 -> X8_2.A(target as X8_2, view)
            24 -> c_2.A(target as c_2, view)
            25 -> i9_2.c(target as () -> Unit, view)
            26 -> v4_2.d(target as r1_2, view)
            27 -> DidomiToggle.a(target as DidomiToggle, view)
            28 -> x4_2.C(target as x4_2, view)
        }
    }
}
