package app.home

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import io.didomi.sdk.E4_2
import io.didomi.sdk.H4_2
import io.didomi.sdk.O5_2
import io.didomi.sdk.R7_2
import io.didomi.sdk.a9_2
import io.didomi.sdk.b5_2
import io.didomi.sdk.c8_2
import io.didomi.sdk.d8_2
import io.didomi.sdk.e9_2
import io.didomi.sdk.f2_2
import io.didomi.sdk.f9_2
import io.didomi.sdk.l9_2
import io.didomi.sdk.purpose.common.model.PurposeCategory
import io.didomi.sdk.t4_2
import io.didomi.sdk.u4_2
import io.didomi.sdk.x4_2

/**
 * The kinds of the decompiler-merged [ContentClickListener] that ran inside the Didomi SDK's own
 * screens. The real SDK sets its own listeners; nothing in the app creates these kinds.
 */
object ContentClickListenerLibraryKinds {

    fun onClick(owner: Any, item: Any, holder: Any, type: Int, v: View) {
        when (type) {
            10 -> O5_2.C(owner as O5_2, item as PurposeCategory, (holder as Button), v)
            // Cases 10 to 16 pass owner, item, holder and the clicked view straight to static
            // handlers in the consent SDK, in the order those handlers expect.
            11 -> d8_2.c(owner as f2_2, item as c8_2.i_2, (holder as R7_2.a_2), v)
            12 -> e9_2.b(owner as f9_2, item as a9_2.a_2, (holder as e9_2), v)
            13 -> l9_2.e(owner as l9_2, item as e9_2.a_2, (holder as a9_2.c_2), v)
            14 -> t4_2.b(owner as b5_2, item as H4_2, (holder as t4_2), v)
            15 -> u4_2.c(owner as AppCompatButton, item as u4_2, (holder as E4_2.a_2), v)
            16 -> x4_2.A(owner as x4_2, item as PurposeCategory, (holder as Button), v)
        }
    }
}
