/*
 * One class implements many unrelated callbacks, and the Int mode set at construction picks the
 * behavior of several of them: how selectModule weighs versions, which branch encode runs, which
 * collection construct returns, and whether handle rethrows. Most of the logic is a text encoder
 * that works on a shared EncoderContext: it reads and moves context.pos, appends to
 * context.buffer, and sets encodingMode. The non-27 encode path maps each character to small
 * values with a(), packs each three values into two codewords with f(), and lets e() flush the
 * tail. The hardware checks share HardwareTracker's static counters under its lock, and many of
 * the other overrides are no-ops or return fixed values.
 */
package com.bumptech.glide

import A6.ModuleSelection
import A6.ModuleSelector
import A6.ModuleVersions
import A6.VersionProvider
import Ae.ErrorCode
import Ae.FrameHandler
import B0.ProgressListener
import D1.Key
import D1.RemoteWorkerBinder
import D1.WorkerService
import Id.ExceptionHandler
import Je.BufferedSource
import M6.NumberFormatUtils
import O4.BillingResult
import S1.Dimension
import S1.ImageRequest
import W1.ElementTable
import W1.HardwareTracker
import X0.ResultListener
import a5.ResourceKey
import android.content.Context
import android.graphics.Bitmap
import android.os.RemoteException
import android.os.SystemClock
import androidx.core.widget.NestedScrollView
import c5.DecodeCallback
import com.google.android.gms.internal.cast.A3_2
import com.google.gson.internal.ObjectConstructor
import e0.StateListener
import e5.BinderStubBase
import app.codec.CodecUtils
import app.codec.Encoder
import app.codec.EncoderContext
import app.media2.PoolFactory
import api.internal.Notifier
import q5.Pool
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

open class d_2 :
    VersionProvider, ModuleSelector, FrameHandler, RemoteWorkerBinder, StateListener,
    Notifier, ExceptionHandler, ElementTable, ResultListener, ProgressListener,
    DecodeCallback, b_2, ObjectConstructor<Any>, BinderStubBase,
    Encoder, PoolFactory {
    /**
     * Mode selector read by selectModule, encode, construct and handle; values those methods don't
     * list fall through to their default branches.
     */
    @JvmField
    val a: Int

    constructor(mode: Int) {
        this.a = mode
    }

    /**
     * Ignores both arguments and always uses mode 10, which reaches the default branch of every
     * when here.
     */
    constructor(dummy: BillingResult, arrayList: ArrayList<*>) {
        a = 10
    }

    private fun d(e: Throwable) {
    }

    /**
     * A selection of -1 picks the local version, 1 picks the remote one, and 0 means neither
     * exists.
     */
    override fun selectModule(context: Context, moduleName: String, providerFinder: VersionProvider): ModuleSelection {
        when(a) {
            // Local wins whenever it is nonzero, and remote is only queried when local is 0; if
            // both are 0, selection keeps whatever default ModuleSelection gives it.
            2 -> {
                val selection = ModuleSelection()
                selection.localVersion = providerFinder.getLocalVersion(context, moduleName)
                if (selection.localVersion != 0) {
                    selection.selection = -1
                } else {
                    selection.remoteVersion = providerFinder.getRemoteVersion(context, moduleName, true)
                    if (selection.remoteVersion != 0) {
                        selection.selection = 1
                    }
                }
                return selection
            }
            3 -> {
                val moduleSelection = ModuleSelection()
                moduleSelection.localVersion = providerFinder.getLocalVersion(context, moduleName)
                moduleSelection.remoteVersion = providerFinder.getRemoteVersion(context, moduleName, true)
                if ((moduleSelection.localVersion == 0) && (moduleSelection.remoteVersion == 0)) {
                    moduleSelection.selection = 0
                } else if (moduleSelection.localVersion >= moduleSelection.remoteVersion) {
                    moduleSelection.selection = -1
                } else {
                    moduleSelection.selection = 1
                }
                return moduleSelection
            }
            else -> {
                val moduleSelection = ModuleSelection()
                moduleSelection.localVersion = providerFinder.getLocalVersion(context, moduleName)
                moduleSelection.remoteVersion = providerFinder.getRemoteVersion(context, moduleName, true)
                if ((moduleSelection.localVersion == 0) && (moduleSelection.remoteVersion == 0))
                    moduleSelection.selection = 0
                else if (moduleSelection.remoteVersion < moduleSelection.localVersion)
                    moduleSelection.selection = -1
                else
                    moduleSelection.selection = 1
                return moduleSelection
            }
        }
    }

    override fun getLocalVersion(context: Context, moduleName: String): Int {
        return ModuleVersions.getLocalVersion(context, moduleName)
    }

    override fun getRemoteVersion(context: Context, moduleName: String, newThread: Boolean): Int {
        return ModuleVersions.getRemoteVersion(context, moduleName, newThread);
    }

    override fun allowHardwareMainThread(size: ImageRequest): Boolean {
        val minSize =
            100
        // A dimension that isn't Pixels counts as Int.MAX_VALUE, so it always passes its side of
        // the size test.
        val width =
            if (size.first is Dimension.Pixels) (size.first as Dimension.Pixels).px else Int.MAX_VALUE
        val height =
            if (size.second is Dimension.Pixels) (size.second as Dimension.Pixels).px else Int.MAX_VALUE
        // Both sides must be strictly larger than 100, so a 100x500 request is refused.
        return width > minSize && height > minSize
    }

    override fun allowHardwareWorkerThread(): Boolean {
        var allow: Boolean
        // Counter, timestamp and cached answer are shared statics, so they are read and updated
        // only while holding the lock.
        synchronized (HardwareTracker.lock) {
            // Recount the directory entries every 30 calls or after 30 seconds
            if (
                HardwareTracker.callCount++ >= 30 ||
                SystemClock.uptimeMillis() > (HardwareTracker.lastCheckTime + 30000)
            ) {
                HardwareTracker.callCount = 0
                HardwareTracker.lastCheckTime = SystemClock.uptimeMillis()
                // A null listing counts as 0 entries, which allows hardware; at 800 entries or
                // more it is refused until the next recount.
                val numOpenFiles: Int? = HardwareTracker.directory.list()?.size
                HardwareTracker.allowed =
                    (numOpenFiles ?: 0) < 800
            }
            allow = HardwareTracker.allowed
        }
        return allow
    }

    @Throws(RemoteException::class)
    override fun execute(lock: Any?, newKey: Key) {
        (lock as WorkerService).cancelAllWork(newKey)
    }

    override fun getHeaders(): Map<String, String> {
        // Returns an empty map that cannot be modified.
        val map = Collections.emptyMap<String, String>()
        return map
    }

    override fun notifyListener(
        listener: Any,
    ) {
        // This is only a cast; it throws ClassCastException when the listener is of another type.
        listener as NumberFormatUtils<*>
    }

    override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
        // Consumes and discards the bytes so the source stays aligned for whatever is read next,
        // then accepts the data.
        source.skip(byteCount.toLong())
        return true
    }

    override fun onDecodeComplete(key: ResourceKey, decoded: Bitmap) {
    }

    override fun onNotifyListenerFailed() {
    }

    override fun onDiagnosticReceived(bufferSize: Int, results: Any?) {
    }

    override fun onHeaders(streamId: Int, responseHeaders: List<String?>, inFinished: Boolean): Boolean {
        return true
    }

    override fun onObtainBounds() {
    }

    override fun onRequest(streamId: Int, requestHeaders: List<*>): Boolean {
        return true
    }

    override fun onReset(streamId: Int, errorCode: ErrorCode) {
    }

    override fun onResultReceived(sequence: Int, result: Any?) {
        when (sequence) {
            6, 7, 8 -> {
                // For sequences 6 to 8 the result must be a Throwable or null, otherwise the cast
                // throws.
                val e = result as Throwable?
            }
            else -> {}
        }
    }

    override fun encode(context: EncoderContext) {
        when(a) {
            27 -> {
                val pos = context.pos
                val msg = context.msg
                // Mode 27 first checks whether at least two digits follow the current position.
                val newMode = CodecUtils.determineConsecutiveDigitCount(msg, pos)
                if (newMode >= 2) {
                    var n = context.msg[context.pos].code
                    var m = context.msg[context.pos + 1].code
                    if (!CodecUtils.isDigit(n.toChar()) || !CodecUtils.isDigit(m.toChar())) {
                        throw IllegalArgumentException("not digits: " + n.toChar() + m.toChar())
                    }
                    n -= 48
                    m -= 48
                    // Packs two digits into one char: "42" gives 4*10+2+130 = 172, and pos then
                    // advances past both digits.
                    context.write((n * 10 + m + 130).toChar())
                    context.pos += 2
                    return
                }
                // From here one character is handled, or a latch to another mode is written.
                var c = context.readChar().code
                val newModeN = CodecUtils.lookAheadTest(context.msg, context.pos, 0)
                when (newModeN) {
                    // Staying in mode 0 writes the character value plus 1, for example 'A' (65)
                    // becomes 66.
                    0 -> {
                        if (CodecUtils.isExtendedAscii(c.toChar())) {
                            context.write('\u00eb')
                            // Extended characters are written as a prefix and then c-127, for
                            // example 200 becomes 73.
                            c -= 127
                            context.write(c.toChar())
                            context.pos++
                        } else {
                            context.write((c + 1).toChar())
                            context.pos++
                        }
                    }
                    // Latch branches write one marker and switch encodingMode without moving pos,
                    // so the new mode encodes this same character.
                    1 -> {
                        context.write('\u00e6')
                        context.encodingMode = 1
                    }
                    2 -> {
                        context.write('\u00ef')
                        context.encodingMode = 2
                    }
                    3 -> {
                        context.write('\u00ee')
                        context.encodingMode = 3
                    }
                    4 -> {
                        context.write('\u00f0')
                        context.encodingMode = 4
                    }
                    5 -> {
                        context.write('\u00e7')
                        context.encodingMode = 5
                    }
                    else -> {
                        throw IllegalStateException(A3_2.h(newModeN, "Illegal mode: "))
                    }
                }
            }
            
            else ->  {
                // Default path: buffer holds the mapped values that haven't yet been packed into
                // codewords.
                val buffer = StringBuilder()
                while (context.hasMore()) {
                    val c = context.readChar()
                    context.pos++

                    var lastCharSize = a(c, buffer)

                    // Each full triple becomes two codewords, so 7 buffered values count as 4 and
                    // the partial one is ignored.
                    val unwrittenCharsSize = buffer.length / 3 * 2

                    val curCodewordCount = context.buffer.length + unwrittenCharsSize
                    context.updateSymbolInfo(curCodewordCount)
                    // Room left in the current symbol after counting both written and pending
                    // codewords.
                    val available = context.symbolInfo!!.dataCapacity - curCodewordCount

                    if (!context.hasMore()) {
                        //Avoid having a single C40 value in the last triplet
                        val removed = StringBuilder()
                        // At end of input, a 2-value remainder is kept only when exactly 2
                        // codewords remain; otherwise the last character's values are removed and
                        // pos steps back so that character is left for later.
                        if (buffer.length % 3 == 2 && available != 2) {
                            val length = buffer.length
                            buffer.delete(length - lastCharSize, length)
                            context.pos--
                            lastCharSize = a(context.readChar(), removed)
                            // Clearing symbolInfo makes the next updateSymbolInfo call recompute
                            // capacity for the shorter content.
                            context.symbolInfo = null
                        }
                        // A single leftover value is backed off character by character unless one
                        // codeword is free and the last character mapped to at most 3 values.
                        while (buffer.length % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                            val length = buffer.length
                            buffer.delete(length - lastCharSize, length)
                            context.pos--
                            lastCharSize = a(context.readChar(), removed)
                            context.symbolInfo = null
                        }
                        break
                    }
                    // The mode lookahead runs only on triple boundaries, so a mode switch never
                    // leaves a partial triple.
                    if (buffer.length % 3 != 0) {
                        continue
                    }
                    val newMode = CodecUtils.lookAheadTest(context.msg, context.pos, b())
                    if (newMode != b()) {
                        // Return to ASCII encodation
                        context.encodingMode = 0
                        break
                    }

                }
                // Flushes whatever is buffered, whether the loop ended at end of input or on a
                // mode change.
                e(context, buffer)
            }
        }
    }

    /**
     * Modes 21 to 24 pick a JDK collection; any other mode uses n_2.
     */
    override fun construct(): Any {
        return when(a) {
            21 -> {
                TreeSet<Any>()
            }
            22 -> {
                ArrayDeque<Any>()
            }
            23 -> {
                ConcurrentSkipListMap<Any, Any>()
            }
            24 -> {
                TreeMap<Any, Any>()
            }
            else -> com.google.gson.internal.n_2()
        }
    }

    /**
     * Mode number this encoder passes to lookAheadTest; a subclass can override it to encode as
     * another mode.
     */
    open fun b(): Int {
        return 1
    }

    /**
     * Returns how many values were appended; basic characters take 1, shifted ones 2, and those
     * above 127 take 2 more than their shifted-down form.
     */
    open fun a(c: Char, sb: StringBuilder): Int {
       return when {
            c == ' ' -> {
                sb.append('\u0003'.toChar())
                1
            }
            c in '0'..'9' -> {
                // '7' becomes 7+4 = 11.
                sb.append((c - 48 + 4).toChar())
                1
            }
            c in 'A'..'Z' -> {
                // 'C' (67) becomes 67-65+14 = 16.
                sb.append((c - 65 + 14).toChar())
                1
            }
            // Control characters are written unchanged after a 0 prefix.
            c.toInt() < 32 -> {
                sb.append('\u0000'.toChar())
                sb.append(c)
                2
            }
            // Punctuation 33 to 47 after prefix 1, so '!' (33) becomes 0.
            c.toInt() <= 47 -> {
                sb.append('\u0001'.toChar())
                sb.append((c.toInt() - 33).toChar())
                2
            }
            // Characters 58 to 64 after prefix 1, so ':' (58) becomes 15.
            c.toInt() <= 64 -> {
                sb.append('\u0001'.toChar())
                sb.append((c.toInt() - 43).toChar())
                2
            }
            // Characters 91 to 95 after prefix 1, so '[' (91) becomes 22.
            c.toInt() <= 95 -> {
                sb.append('\u0001'.toChar())
                sb.append((c.toInt() - 69).toChar())
                2
            }
            // 96 to 127, lowercase included, after prefix 2, so 'a' (97) becomes 1.
            c.toInt() <= 127 -> {
                sb.append(('\u0002'.toInt()).toChar())
                sb.append((c.toInt() - 96).toChar())
                2
            }
            else -> {
                // Values 1 and 30 come first, then c-128 is mapped again: 233 gives 1, 30, then
                // 105 maps to 2, 9, and the call returns 4.
                sb.append("\u0001\u001e")
                2 + a((c.toInt() - 128).toChar(), sb)
            }
        }

    }

    /**
     * Writes out the buffered values, picks how to close the run from the remainder and the free
     * space, and always leaves encodingMode at 0.
     */
    open fun e(context: EncoderContext, buffer: StringBuilder
    ) {
        // With 8 buffered values, unwritten is 4 and rest is 2.
        val unwritten = buffer.length / 3 * 2
        val rest = buffer.length % 3

        val curCodewordCount = context.buffer.length + unwritten
        context.updateSymbolInfo(curCodewordCount)
        val available = context.symbolInfo!!.dataCapacity - curCodewordCount

        when {
            rest == 2 -> {
                //Shift 1
                buffer.append('\u0000')
                while (buffer.length >= 3) {
                    f(context, buffer)
                }
                // The closing marker is written only when more input follows.
                if (context.hasMore()) {
                    context.write('\u00fe')
                }
            }
            // A single leftover value stays unwritten; only whole triples are packed.
            available == 1 && rest == 1 -> {
                while (buffer.length >= 3) {
                    f(context, buffer)
                }
                if (context.hasMore()) {
                    context.write('\u00fe')
                }
                // else no unlatch
                context.pos--
            }
            rest == 0 -> {
                while (buffer.length >= 3) {
                    f(context, buffer)
                }
                // With exact fit and no more input, the closing marker is left out.
                if (available > 0 || context.hasMore()) {
                    context.write('\u00fe')
                }
            }
            else -> {
                // A remainder of 1 with free space other than 1 has no branch here and throws.
                throw IllegalStateException("Unexpected case. Please report!")
            }
        }
        context.encodingMode = 0
    }

    @Throws(Throwable::class)
    override fun handleException(throwable: Throwable?): RuntimeException {
        if (throwable == null) throw java.lang.IllegalArgumentException("Argument for @NotNull parameter 'throwable' of kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager\$ExceptionHandlingStrategy\$1.handleException must not be null")
        throw throwable
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
    }

    override fun handle(throwable: Throwable?) {
        when(a) {
            // Mode 18 swallows every throwable; other modes wrap a non-null one and ignore null.
            18 -> {}
            else -> {
                if (throwable != null) throw RuntimeException("Request threw uncaught throwable", throwable)
            }
        }
    }


    override fun build(): Pool {
        return Pool(0)
    }

    companion object {
        // Packs three buffered values into two codewords
        @JvmStatic
        fun f(
            context: EncoderContext,
            buffer: StringBuilder
        ) {
            // Base-40 packing of three values plus 1: values 3, 4, 14 give 4800+160+14+1 = 4975,
            // so high is 19 and low is 111.
            val whole = (1600 * buffer[0].code + 40 * buffer[1].code + buffer[2].code + 1).toInt()
            val high = (whole / 256).toChar()
            val low = (whole % 256).toChar()
            context.buffer.append(String(charArrayOf(high, low)))
            buffer.delete(0, 3)
        }
    }
}
