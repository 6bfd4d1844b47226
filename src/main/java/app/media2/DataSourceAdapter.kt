/*
 * Bundles many unrelated callbacks in one class, and the constructor's mode picks the behaviour of
 * the media-source and reset methods. The media extractor and metadata retriever get either a
 * wrapped ByteBuffer or a file descriptor. OkHttp gets a DNS lookup that turns a
 * NullPointerException into the declared exception, and an authenticator that never answers
 * challenges. Glide gets a lifecycle that reports started at once and a tree with no descendants.
 * The remaining callbacks do nothing or return fixed values.
 */
package app.media2

import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.FocusStrategy
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import app.media2.S_2
import app.media2.U_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.Collections
import okhttp3.Authenticator
import okhttp3.Dns
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DataSourceAdapter(@JvmField val mode: Int) : U_2, FocusStrategy.BoundsAdapter<Any>, j8.d_2, Lifecycle,
    RequestManagerTreeNode, MenuPresenter.Callback, Authenticator, Dns, v5.c_2 {
    /**
     * Returning null tells OkHttp not to retry with credentials, so an authentication challenge
     * ends with the response as received.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (ex: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(ex) }
        }
    }

    override fun f(ext: MediaExtractor, src: Any) {
        // Mode 0 expects src to be a ByteBuffer and wraps it in S_2; every other mode expects a
        // ParcelFileDescriptor and passes its raw descriptor, so a src of the other type fails the
        // cast.
        when (mode) {
            0 -> ext.setDataSource(S_2(src as ByteBuffer))
            else -> ext.setDataSource((src as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Uses the same mode dispatch as f, here applied to a MediaMetadataRetriever.
     */
    override fun h(thumb: MediaMetadataRetriever, src: Any) {
        when (mode) {
            0 -> thumb.setDataSource(S_2(src as ByteBuffer))
            else -> thumb.setDataSource((src as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun getDescendants(): Set<RequestManager> = Collections.emptySet()

    /**
     * Returns 1 whatever the arguments are.
     */
    fun getScale(a: Float, b: Float): Float = 1f

    override fun a() {
    }

    /**
     * Writes the node's bounds in its parent into rectHint, which the caller supplies and reads
     * back.
     */
    override fun obtainBounds(obj: Any, rectHint: Rect) {
        (obj as AccessibilityNodeInfoCompat).getBoundsInParent(rectHint)
    }

    /**
     * The listener is told it has started as soon as it is added, and it is never told to stop,
     * which is why removeListener has nothing to undo.
     */
    override fun addListener(listener: LifecycleListener) = listener.onStart()

    override fun removeListener(listener: LifecycleListener) {}

    override fun onCloseMenu(menu: MenuBuilder, closing: Boolean) {
    }

    override fun b(): String? = null

    override fun c(): ByteArray? = null

    override fun d() {}

    override fun e(pos: Long, mode: String) {}

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = false

    /**
     * Mode 11 leaves the object untouched; in every other mode it must be a MutableList, which is
     * emptied in place, so null or any other type fails the cast.
     */
    private fun discard(list: Any?) = when (mode) {
        11 -> Unit
        else -> (list as MutableList<*>).clear()
    }

    override fun reset(obj: Any?) = discard(obj)
}
