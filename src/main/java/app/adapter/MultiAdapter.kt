/*
 * Adapts one wrapped object to many callback and builder interfaces at once: the kind field
 * records which constructor or factory built the instance, and it picks the branch in methods that
 * several roles share, such as window insets, listener notification and service creation. Most
 * methods cast wrapped to the type their role needs, so a method called on an adapter built for a
 * different role fails at that cast. ContentInfo support works in two stages: a kind 9 adapter
 * holds a platform builder, and build() returns a kind 10 adapter around the finished ContentInfo.
 * The EncodingEdge constructor instead computes a finished byte array once and stores it as
 * wrapped.
 */
package app.adapter

import accessibility.CommandArguments
import accessibility.ViewCommand
import actionbar.ActionBarImpl
import actions.DelayedAction
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import cast.RequestListener
import cast.RequestResponse
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonElement
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.bind.TreeTypeAdapter
import compat.ContentInfoApi
import core.AnimatorUpdateListener
import core.ContentInfoBuilder
import core.ContentInfoCompat
import core.ContentInfoReader
import core.MotionFlingTarget
import app.ui.support.WindowInsetsCompat
import app.ui.support.WindowInsetsListener
import coroutines.CancellableContinuation
import crash.ReportController
import encoder.EncoderUtil
import encoder.EncodingEdge
import enums.EnumSupport
import events.EventCallback
import factory.InstanceFactory
import holders.ValueTriple
import ipc.CapabilityInfo
import ipc.ChannelEvent
import app.ipc.MessageEventParcelable
import listener.Notifier
import media.MediaChannelResult
import media.MediaClient
import media.PendingMediaResult
import media.SimpleResult
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import profile.DiagnosticsCallback
import reader.ByteReader
import reader.EndOfStreamException
import reflect.ReflectionHelper
import request.RequestOptions
import runtime.Dispatcher
import service.BasicService
import service.FullService
import service.ReportTask
import service.ServiceConfig
import service.ServiceOption
import settings.Settings
import storage.DataSource
import api2.CapabilityCallback
import api2.ChannelListener
import wearable.EventBuffer
import wearable.MessageListener
import widget.MenuItemHoverListener
import widget.ValueTuple
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Shared implementation of many callbacks; [kind] selects the behaviour where several share one method.
class MultiAdapter : OnCompleteListener, OnCanceledListener, Notifier, DiagnosticsCallback, WindowInsetsListener,
    ContentInfoReader, ContentInfoBuilder, InstanceFactory, ViewCommand, com.bumptech.glide.b_2,
    ObjectConstructor<Any>, com.google.gson.x_2, com.google.gson.o_2, MotionFlingTarget, EventCallback,
    RequestListener, AnimatorUpdateListener, ByteReader, SuccessContinuation, OnSuccessListener,
    MenuItemHoverListener {
    /**
     * Selects the branch in shared methods. The constructors set 9, 10 or 23, and other values
     * come from the two-argument constructor; the methods below test for 2, 3, 4, 7 and 11.
     */
    @JvmField
    val kind: Int

    /**
     * The single object every role reads; its type depends on kind, for example a
     * ContentInfo.Builder for 9, a ContentInfo for 10 and the encoded ByteArray for 23.
     */
    @JvmField
    val wrapped: Any?

    constructor(value: Any?, kind: Int) {
        // Generic form for the roles that just wrap an existing object; nothing checks that value
        // matches kind.
        this.kind = kind
        this.wrapped = value
    }

    constructor(contentInfoCompat: ContentInfoCompat) {
        this.kind = 9
        // Called before the copy is made, so keep this order.
        ContentInfoApi.prepareBuilder()
        // Copies into a fresh builder, so later setters change the copy rather than
        // contentInfoCompat.
        this.wrapped = ContentInfoApi.copyBuilder(contentInfoCompat.toContentInfo())
    }

    constructor(clipData: ClipData, i: Int) {
        this.kind = 9
        // i is passed through as the builder's source value.
        this.wrapped = ContentInfoApi.createBuilder(clipData, i)
    }

    constructor(contentInfo: ContentInfo) {
        this.kind = 10
        this.wrapped = contentInfo
    }

    // Turns a chain of encoding edges into the final codeword bytes, including length prefixes and padding.
    constructor(edge: EncodingEdge) {
        this.kind = 23
        val input = edge.input
        // Bytes are collected by prepending while the loop walks backwards from this last edge
        // through previous, so the list ends up in forward order.
        val list = ArrayList<Byte>()
        // lengthPositions and lengths record each length-prefixed segment for the randomizing pass
        // after the loop.
        val lengthPositions = ArrayList<Int>()
        val lengths = ArrayList<Int>()
        val startMode = edge.mode
        // When the last edge's mode is 2, 3 or 4 and its endMode is not 1, a single byte 254 is
        // added first. Because everything else is prepended after it, it ends up as the final
        // byte, and its count of 1 starts the length of the last segment.
        var length = if (startMode != 2 && startMode != 3 && startMode != 4 || edge.endMode() == 1) {
            0
        } else {
            prependBytesReversed(byteArrayOf(254.toByte()), list)
        }
        var current: EncodingEdge? = edge
        while (current != null) {
            val mode = current.mode
            val modeIndex = EnumSupport.ordinal(mode)
            val eciInput = current.input
            val characterLength = current.characterLength
            var position = current.fromPosition
            val fnc1 = eciInput.fnc1
            // Builds this edge's own bytes by the ordinal of its mode; the edge covers
            // characterLength characters starting at fromPosition.
            val bs: ByteArray = when (modeIndex) {
                0 -> if (eciInput.isECI(position)) {
                    byteArrayOf(241.toByte(), (eciInput.getECIValue(position) + 1).toByte())
                } else if (EncoderUtil.isExtendedAscii(eciInput.charAt(position), fnc1)) {
                    byteArrayOf(235.toByte(), (eciInput.charAt(position).code - 127).toByte())
                } else if (characterLength == 2) {
                    // A two-digit pair packs into one byte, e.g. "12": tens = 10 and '2' is 50, so
                    // 50 + 10 + 82 = 142.
                    val tens = (eciInput.charAt(position).code - 48) * 10
                    byteArrayOf((eciInput.charAt(position + 1).code + tens + 82).toByte())
                } else if (eciInput.isFNC1(position)) {
                    byteArrayOf(232.toByte())
                } else {
                    byteArrayOf((eciInput.charAt(position).code + 1).toByte())
                }
                1 -> current.encodeTriplets(fnc1, true)
                2 -> current.encodeTriplets(fnc1, false)
                3 -> {
                    // Every three characters become two bytes through packTriplet; e.g. 7
                    // characters give 7 / 3 * 2 = 4 bytes, covering only the first 6.
                    val size = characterLength / 3 * 2
                    val packed = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val index = i / 2 * 3 + position
                        EncodingEdge.packTriplet(
                            packed,
                            i,
                            EncodingEdge.charValue(eciInput.charAt(index)),
                            EncodingEdge.charValue(eciInput.charAt(index + 1)),
                            EncodingEdge.charValue(eciInput.charAt(index + 2))
                        )
                        i += 2
                    }
                    packed
                }
                4 -> {
                    // Four 6-bit values go into 3 bytes, with groups rounded up; last is clamped
                    // to the end of the input data.
                    val groups = Math.ceil(characterLength / 4.0).toInt()
                    val packed = ByteArray(groups * 3)
                    val last = Math.min(characterLength + position - 1, eciInput.data.size - 1)
                    var i = 0
                    while (i < groups * 3) {
                        val values = IntArray(4)
                        for (j in 0 until 4) {
                            if (position <= last) {
                                values[j] = eciInput.charAt(position).code and 0x3f
                                position++
                            } else {
                                // Once the data runs out, the first unused slot gets 31 and any
                                // later slots get 0.
                                values[j] = if (position == last + 1) 31 else 0
                            }
                        }
                        // e.g. values 1, 2, 3, 4 give 0x420C4, stored as the bytes 0x04, 0x20,
                        // 0xC4.
                        val packedValue = (values[0] shl 18) or (values[1] shl 12) or (values[2] shl 6) or values[3]
                        packed[i] = ((packedValue shr 16) and 0xff).toByte()
                        packed[i + 1] = ((packedValue shr 8) and 0xff).toByte()
                        packed[i + 2] = (packedValue and 0xff).toByte()
                        i += 3
                    }
                    packed
                }
                5 -> byteArrayOf(eciInput.charAt(position).code.toByte())
                else -> ByteArray(0)
            }
            // length sums the bytes of consecutive edges that share a mode, since a segment is
            // closed only when the mode changes.
            length = prependBytesReversed(bs, list) + length
            current = current.previous
            // The mode continues, so no prefix or latch goes between these edges.
            if (current != null && current.mode == mode) {
                continue
            }
            // Mode 6 segments get a length prefix of one byte up to 249, or two bytes otherwise;
            // e.g. 300 becomes 250 then 50, since 300 / 250 + 249 = 250 and 300 % 250 = 50.
            if (mode == 6) {
                val prefixSize: Int
                if (length <= 249) {
                    list.add(0, length.toByte())
                    prefixSize = 1
                } else {
                    list.add(0, (length % 250).toByte())
                    list.add(0, (length / 250 + 249).toByte())
                    prefixSize = 2
                }
                // The size here counts from the prefix to the end of the list. Later bytes are
                // only prepended, so the final size minus this value gives the prefix index.
                lengthPositions.add(list.size)
                // The randomized range includes the prefix bytes themselves.
                lengths.add(length + prefixSize)
            }
            // With no earlier edge, the switch is judged against mode 1.
            val nextModeIndex = EnumSupport.ordinal(if (current == null) 1 else current.endMode())
            // Bytes that switch from this mode to the following one.
            val latch: ByteArray = when (nextModeIndex) {
                // In this case a latch is written only if this mode differs from the earlier
                // edge's end mode, and it starts with 254; in the other case one byte is chosen by
                // this mode alone.
                1, 2, 3 -> if (mode != (if (current == null) 1 else current.endMode())) {
                    when (EnumSupport.ordinal(mode)) {
                        0 -> byteArrayOf(254.toByte())
                        1 -> byteArrayOf(254.toByte(), 230.toByte())
                        2 -> byteArrayOf(254.toByte(), 239.toByte())
                        3 -> byteArrayOf(254.toByte(), 238.toByte())
                        4 -> byteArrayOf(254.toByte(), 240.toByte())
                        5 -> byteArrayOf(254.toByte(), 231.toByte())
                        else -> ByteArray(0)
                    }
                } else {
                    ByteArray(0)
                }
                0, 5 -> when (EnumSupport.ordinal(mode)) {
                    1 -> byteArrayOf(230.toByte())
                    2 -> byteArrayOf(239.toByte())
                    3 -> byteArrayOf(238.toByte())
                    4 -> byteArrayOf(240.toByte())
                    5 -> byteArrayOf(231.toByte())
                    else -> ByteArray(0)
                }
                else -> ByteArray(0)
            }
            // The latch is prepended after the lengthPositions entry was taken, so it comes before
            // the segment and is not randomized.
            prependBytesReversed(latch, list)
            // Resets so the next segment counts only its own bytes.
            length = 0
        }
        // Macro and FNC1 bytes go at the very front; FNC1 is prepended last, so it comes first.
        val macroId = input.macroId
        if (macroId == 5) {
            prependBytesReversed(byteArrayOf(236.toByte()), list)
        } else if (macroId == 6) {
            prependBytesReversed(byteArrayOf(237.toByte()), list)
        }
        if (input.fnc1 > 0) {
            prependBytesReversed(byteArrayOf(232.toByte()), list)
        }
        // Randomize the bytes of each length-prefixed segment.
        for (i in lengthPositions.indices) {
            // Prefix start index in the final list; e.g. a 20-byte list with a recorded size of 12
            // gives index 8.
            val start = list.size - lengthPositions[i]
            val count = lengths[i]
            for (j in 0 until count) {
                val index = start + j
                val value = list[index].toInt() and 0xff
                // e.g. index 0 with value 10: 1 * 149 % 255 = 149, plus 1 plus 10 gives 160.
                // Results above 255 wrap by subtracting 256.
                var randomized = (index + 1) * 149 % 255 + 1 + value
                if (randomized > 255) {
                    randomized -= 256
                }
                list[index] = randomized.toByte()
            }
        }
        // capacityFor chooses the total size for the current byte count; the list is only padded
        // up to it, never cut.
        val capacity = edge.capacityFor(list.size)
        if (list.size < capacity) {
            // The first pad byte is the fixed value 129; later ones depend on their position.
            list.add((-127).toByte())
        }
        while (list.size < capacity) {
            // e.g. size 4: 5 * 149 % 253 = 239, and 239 + 130 = 369 is above 254, so 239 - 124 =
            // 115 is added.
            val base = (list.size + 1) * 149 % 253
            var pad = base + 130
            if (pad > 254) {
                pad = base - 124
            }
            list.add(pad.toByte())
        }
        val bytes = ByteArray(list.size)
        for (i in bytes.indices) {
            bytes[i] = list[i]
        }
        this.wrapped = bytes
    }

    /**
     * Only valid on a kind 9 adapter; the result wraps the finished ContentInfo in a new kind 10
     * adapter.
     */
    override fun build(): ContentInfoCompat = ContentInfoCompat(MultiAdapter((wrapped as ContentInfo.Builder).build()))

    override fun build_2(): RequestOptions {
        // A null wrapped yields a new RequestOptions(0) on each call.
        val options = wrapped as RequestOptions?
        return options ?: RequestOptions(0)
    }

    /**
     * This getter and the ones below need a kind 10 adapter holding a ContentInfo.
     */
    override fun getClip2(): ClipData = (wrapped as ContentInfo).clip

    override fun getContentInfo(): ContentInfo = wrapped as ContentInfo

    override fun getExtras(): Bundle? = (wrapped as ContentInfo).extras

    override fun getFlags(): Int = (wrapped as ContentInfo).flags

    override fun getSource(): Int = (wrapped as ContentInfo).source

    /**
     * This setter and the ones below need a kind 9 adapter holding a ContentInfo.Builder.
     */
    override fun setSource(i: Int) {
        ContentInfoApi.setSource(wrapped as ContentInfo.Builder, i)
    }

    /**
     * Only kind 10 has its own text; other kinds use Object.toString.
     */
    override fun toString(): String = when (kind) {
        10 -> "ContentInfoCompat{" + (wrapped as ContentInfo) + "}"
        else -> super.toString()
    }

    /**
     * Both serialize overloads and deserialize go through the gson instance of the wrapped
     * TreeTypeAdapter.
     */
    override fun serialize(v: Any?, type: Type): JsonElement {
        return (wrapped as TreeTypeAdapter<*>).gson.toJsonTree(v, type)
    }

    override fun serialize(v: Any?): JsonElement {
        return (wrapped as TreeTypeAdapter<*>).gson.toJsonTree(v)
    }

    override fun stopDifferentialMotionFling() {
        (wrapped as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * The vertical scroll factor of the wrapped NestedScrollView, negated.
     */
    override fun getScaledScrollFactor(): Float = -(wrapped as NestedScrollView).verticalScrollFactorCompat

    override fun startDifferentialMotionFling(f: Float): Boolean {
        // A zero velocity leaves any running scroll untouched.
        if (f == 0.0f) {
            return false
        }
        // Aborting first keeps the old scroller animation from running alongside the new fling.
        stopDifferentialMotionFling()
        (wrapped as NestedScrollView).fling(f.toInt())
        return true
    }

    private fun placeholderK() {}

    private fun placeholderL() {}

    private fun placeholderM() {}

    override fun onItemHoverEnter(menu: MenuBuilder, menuItem: MenuItem) {
        val popup = wrapped as CascadingMenuPopup
        // A null token removes every pending hover action, so only the menu now hovered can open a
        // submenu.
        popup.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val list = popup.showingMenus
        val size = list.size
        var i = 0
        // Linear search for the hovered menu among the showing menus; i becomes -1 when it is
        // absent.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu == (list[i] as CascadingMenuInfo).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        // Points at the entry after the hovered one, which is null when the hovered menu is the
        // last one showing.
        i++
        val next: CascadingMenuInfo? = if (i < list.size) list[i] as CascadingMenuInfo else null
        // Posted with menu as its token and a 200 ms delay, so onItemHoverExit for the same menu
        // can cancel it before it runs.
        val action = DelayedAction(this, next, menuItem, menu, 9)
        val time = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(action, menu, time)
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        return when (kind) {
            7 -> {
                val appBarLayout = wrapped as AppBarLayout
                // Insets are kept only when the view fits system windows; otherwise null is
                // stored.
                val updated = if (appBarLayout.fitsSystemWindows) windowInsetsCompat else null
                // Layout is requested only when the stored insets actually change.
                if (!Objects.equals(appBarLayout.lastInsets, updated)) {
                    appBarLayout.lastInsets = updated
                    // The layout draws itself only when it has a status bar foreground and a
                    // positive top inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }
                // Returned unconsumed, while the other branch consumes them.
                windowInsetsCompat
            }
            else -> {
                val collapsingToolbarLayout = wrapped as CollapsingToolbarLayout
                val updated = if (collapsingToolbarLayout.fitsSystemWindows) windowInsetsCompat else null
                if (!Objects.equals(collapsingToolbarLayout.lastInsets, updated)) {
                    collapsingToolbarLayout.lastInsets = updated
                    collapsingToolbarLayout.requestLayout()
                }
                windowInsetsCompat.impl.consume()
            }
        }
    }

    /**
     * Cancels only the action posted with this menu as its token.
     */
    override fun onItemHoverExit(menu: MenuBuilder, menuItem: MenuItem) {
        (wrapped as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onCanceled() {
        (wrapped as CancellationHolder).target.cancel()
    }

    override fun notifyListener(obj: Any?) {
        when (kind) {
            2 -> (obj as CapabilityCallback).onCapabilityChanged(wrapped as CapabilityInfo)
            3 -> {
                val dataHolder = wrapped as DataHolder
                // Any non-null listener is rejected here.
                if (obj != null) {
                    throw ClassCastException()
                }
                try {
                    EventBuffer(dataHolder)
                    throw NullPointerException()
                } finally {
                    dataHolder.close()
                }
            }
            4 -> (obj as MessageListener).onMessageReceived(wrapped as MessageEventParcelable)
            else -> (wrapped as ChannelEvent).dispatchTo(obj as ChannelListener)
        }
    }

    /**
     * Stores i as the receiver's result code for every value of i.
     */
    override fun onResultReceived(i: Int, obj: Any?) {
        if (i == 6 || i == 7 || i == 8) {
            obj as Throwable?
        }
        (wrapped as ProfileInstallReceiver).setResultCode(i)
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing.
        if (count < 0) {
            return 0L
        }
        var remaining = count
        while (remaining > 0) {
            // When skip makes no progress, one byte is read to tell the end of the stream from a
            // stall; e.g. count 10 on a 4-byte stream: skip gives 4, then read returns -1, so 4 is
            // returned.
            val skip = (wrapped as InputStream).skip(remaining)
            if (skip > 0) {
                remaining -= skip
            } else if ((wrapped as InputStream).read() == -1) {
                break
            } else {
                // That single read consumed one byte.
                remaining--
            }
        }
        return count - remaining
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val read = (wrapped as InputStream).read()
        // The end of the stream is an error here, unlike in skip.
        if (read == -1) throw EndOfStreamException()
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun readFully(i: Int, bArr: ByteArray): Int {
        var i2 = 0
        var i3 = 0
        while (i2 < i) {
            i3 = (wrapped as InputStream).read(bArr, i2, i - i2)
            if (i3 == -1) break
            i2 += i3
        }
        // Throws only when the stream ended before any byte was read; a short read returns its
        // count, and an i of 0 returns 0.
        if (i2 == 0 && i3 == -1) throw EndOfStreamException()
        return i2
    }

    /**
     * Big-endian: the first byte read is the high one, e.g. 0x01 then 0x02 gives 258.
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int = (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()

    override fun then(obj: Any?): Task<Void> {
        // A null Settings completes at once without sending anything.
        if (obj as Settings? == null) return Tasks.forResult(null)
        val reportTask = wrapped as ReportTask
        // prepareSend runs before the reports are sent with the common config.
        ReportController.prepareSend(reportTask.controller as ReportController)
        val controller = reportTask.controller as ReportController
        controller.reportSender.sendReports(controller.config.common, null)
        // trySetResult does not fail if the source is already complete.
        controller.reportsSentSource.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun onComplete(task: Task<*>) {
        val continuation = wrapped as CancellableContinuation<Any?>
        // An exception takes precedence over cancellation; otherwise a cancelled task cancels the
        // continuation, and any other task resumes it with its result.
        if (task.exception == null) {
            if (task.isCanceled) {
                continuation.cancel()
            } else {
                continuation.resume(task.result)
            }
        } else {
            val exception = task.exception!!
            continuation.resumeWithException(exception)
        }
    }

    override fun onRequestReplaced(j: Long) {
        // Settles the pending result with status 2103; if a result is already set, the
        // IllegalStateException is only logged.
        try {
            (wrapped as PendingMediaResult).setResult(SimpleResult(Status(2103, null, null, null), 1))
        } catch (e: IllegalStateException) {
            MediaClient.logger.log("Result already set when calling onRequestReplaced")
        }
    }

    override fun onRequestCompleted(j: Long, i: Int, obj: Any?) {
        // Any other object leaves payload and error null.
        val response: RequestResponse? = if (obj is RequestResponse) obj else null
        try {
            (wrapped as PendingMediaResult).setResult(
                MediaChannelResult(Status(i, null, null, null), response?.payload, response?.error)
            )
        } catch (e: IllegalStateException) {
            MediaClient.logger.log("Result already set when calling onRequestCompleted")
        }
    }

    override fun construct(): Any {
        // The wrapped constructor must take no arguments.
        val constructor = wrapped as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e)
        } catch (e2: InvocationTargetException) {
            // The constructor's own exception is passed on as the cause, not the reflective
            // wrapper.
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e2.cause)
        } catch (e3: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e3)
        }
    }

    override fun create(): Any {
        return when (kind) {
            11 -> {
                // Kind 11 uses only the second and third members of the triple; any other kind
                // expects a seven-member tuple.
                val pais = wrapped as ValueTriple
                BasicService(pais.second as ServiceConfig, pais.third as Dispatcher)
            }
            else -> {
                val pais2 = wrapped as ValueTuple
                FullService(
                    pais2.first as DataSource,
                    pais2.second as DataSource,
                    pais2.third as DataSource,
                    pais2.fourth as DataSource,
                    pais2.fifth as ServiceOption,
                    pais2.sixth as ServiceOption,
                    pais2.seventh as Dispatcher
                )
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        // A success is forwarded to the wrapped listener's onCanceled.
        obj as Void?
        (wrapped as OnCanceledListener).onCanceled()
    }

    /**
     * Diagnostics are ignored.
     */
    override fun onDiagnosticReceived(i: Int, obj: Any?) {}

    override fun onAnimationUpdate(view: View) {
        // Redraws the container's parent on each animation update.
        val parentView = ((wrapped as ActionBarImpl).containerView.getParent() as View)
        parentView.invalidate()
    }

    /**
     * Kind 3 closes its DataHolder when notification fails; every other kind does nothing.
     */
    override fun onNotifyListenerFailed() {
        when (kind) {
            2 -> { }
            3 -> (wrapped as DataHolder).close()
        }
    }

    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val swipeDismissBehavior = wrapped as SwipeDismissBehavior<*>
        // When dismissal is not allowed, the view is left as it is and false is returned.
        val canSwipeDismissView = swipeDismissBehavior.canSwipeDismissView(view)
        if (canSwipeDismissView) {
            val isRtl = view.getLayoutDirection() == 1
            val direction = swipeDismissBehavior.swipeDirection
            // Moves the view out by one full width. The offset is negative when swipeDirection is
            // 0 in a right-to-left layout or 1 in a left-to-right layout, and positive otherwise.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.setAlpha(0.0f)
            // The listener is optional; the view is moved and hidden even without one.
            swipeDismissBehavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun setFlags(i: Int) {
        ContentInfoApi.setFlags(wrapped as ContentInfo.Builder, i)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(wrapped as ContentInfo.Builder, uri)
    }

    override fun getLinkUri2(): Uri? = (wrapped as ContentInfo).linkUri

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(wrapped as ContentInfo.Builder, bundle)
    }

    override fun setClip(clipData: ClipData) {
        ContentInfoApi.setClip(wrapped as ContentInfo.Builder, clipData)
    }

    override fun deserialize(json: JsonElement, type: Type): Any? {
        return (wrapped as TreeTypeAdapter<*>).gson.fromJson<Any>(json, type)
    }

    companion object {
        @JvmStatic
        fun prependBytesReversed(bArr: ByteArray, size: ArrayList<Byte>): Int {
            for (i in bArr.indices.reversed()) {
                size.add(0, bArr[i])
            }
            return bArr.size
        }
    }
}
