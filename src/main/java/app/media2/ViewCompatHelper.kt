/*
 * Gathers several stateless callbacks: an OkHttp cookie jar that keeps nothing, Task
 * continuations, a Glide RequestManager factory, and a SparseArrayCompat collection adapter for
 * focus search. It also has helpers that copy a CardView's corner radius and padding flags into
 * its delegate. applyCardRadius updates the delegate's drawable and then always calls
 * applyCompatPadding, which works out the padding from the drawable's values.
 */
package app.media2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView
import androidx.collection.SparseArrayCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy
import androidx.fragment.app.N_2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class ViewCompatHelper : T6.k_2, FocusStrategy.CollectionAdapter<Any, Any>, n5.h_2, RequestManagerRetriever.RequestManagerFactory,
    T6.c_2, r6.y_2, CookieJar, v5.a_2, B0.b_2 {
    /**
     * No cookies are ever sent or stored: loads return an empty list, and saveFromResponse drops
     * whatever it receives.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {

    }

    /**
     * The task's result must be a Boolean. False throws n6.g_2 carrying status code 13 and the
     * message that the listener was already unregistered; true yields null.
     */
    override fun then(task: Task<*>): Any? {
        val result: Any = task.result as Boolean
        if (!(result as Boolean)) {
            throw n6.g_2(Status(13, "listener already unregistered", null, null))
        } else {
            return null
        }
    }

    override fun convert(data: n6.x_2): Any? {
        return null
    }

    /**
     * Each call creates a new, separate empty mutable list.
     */
    override fun create(): Any = mutableListOf<Any>()

    override fun then(value: Any?): Task<Boolean>? {
        return T6.n_2.forResult(true)
    }

    override fun build(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager {
        return RequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Both adapter methods treat the collection as a SparseArrayCompat; get reads by position (0
     * until size), not by key, and casts the value to AccessibilityNodeInfoCompat.
     */
    override fun get(sparseArray: Any?, index: Int): Any? {
        return (sparseArray as SparseArrayCompat<*>).valueAt(index) as AccessibilityNodeInfoCompat?
    }

    override fun size(sparseArray: Any?): Int = (sparseArray as SparseArrayCompat<*>).size()

    override fun a(fragment: N_2) {
    }

    fun isCustomSequence(cs: CharSequence): Boolean = cs is X.h_2

    /**
     * The drawable's e, f and g are rewritten, followed by b(null) and an invalidate, only when
     * the radius or either CardView flag differs from what it holds; padding is recomputed on
     * every call regardless.
     */
    fun applyCardRadius(delegate: t.a_2, radius: Float) {
        val roundRectDrawable = delegate.b as t.b_2
        val view = delegate.c as CardView
        val useCompatPadding = view.useCompatPadding
        val preventCornerOverlap = view.preventCornerOverlap
        if (radius != roundRectDrawable.e || roundRectDrawable.f != useCompatPadding
            || roundRectDrawable.g != preventCornerOverlap
        ) {
            roundRectDrawable.e = radius
            roundRectDrawable.f = useCompatPadding
            roundRectDrawable.g = preventCornerOverlap
            roundRectDrawable.b(null)
            roundRectDrawable.invalidateSelf()
        }
        applyCompatPadding(delegate)
    }

    fun applyCompatPadding(delegate: t.a_2) {
        // Without compat padding the delegate gets zero padding on all sides, and the drawable is
        // never read.
        if (!(delegate.c as CardView).useCompatPadding) {
            delegate.a(0, 0, 0, 0)
            return
        }
        val drawable: Drawable = delegate.b as Drawable
        val radius: Float = (drawable as t.b_2).e
        val maxShadowSize: Float = drawable.a
        val view = delegate.c as CardView
        val preventCornerOverlap = t.c_2.a(radius, maxShadowSize, view.preventCornerOverlap)
        // Both values are rounded up to whole pixels; for example 4.2 becomes 5. They are passed
        // to delegate.a as (horizontal, vertical, horizontal, vertical).
        val paddingHorizontal = Math.ceil(java.lang.Float.valueOf(preventCornerOverlap).toDouble()).toInt()
        val paddingVertical =
            Math.ceil(java.lang.Float.valueOf(t.c_2.b(radius, maxShadowSize, view.preventCornerOverlap))
                .toDouble()).toInt()
        delegate.a(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }
}
