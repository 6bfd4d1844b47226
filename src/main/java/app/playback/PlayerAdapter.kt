/*
 * Implements many unrelated callback interfaces in one class: each constructor sets a type code
 * and stores the single object that the callbacks act on. Most methods cast object to the kind
 * they expect, so calling a method on an instance built for another case throws
 * ClassCastException. The cases cover cast-session switching, route volume forwarding, consent
 * maps, analytics sessions, remote WorkManager calls, window insets, caches and log routing.
 * Interface methods that several cases share branch on type.
 */
package app.playback

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.media.browse.MediaBrowser
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.service.media.MediaBrowserService
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.RemoteControlClientImpl
import androidx.mediarouter.media.RouteVolumeCallback
import androidx.work.WorkQuery
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.multiprocess.IWorkManagerImpl
import androidx.work.multiprocess.IWorkManagerImplCallback
import androidx.work.multiprocess.RemoteDispatcher
import androidx.work.multiprocess.parcelable.ParcelConverters
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests
import app.adapter.ConfigAdapter
import app.analytics5.AppEventSink
import app.analytics5.AppMeasurementHolder
import app.analytics5.ConsentStatus
import app.analytics5.ConsentType
import app.analytics5.ConsentValue
import app.analytics5.ConsentValueFactory
import app.analytics5.EventBundleSink
import app.analytics5.LoggingComponent
import app.analytics5.SessionTracker
import app.base.RegexPattern
import app.base.SplitIterator
import app.base.SplitStrategy
import app.base.TextSplitter
import app.base.Transform
import app.cache.Cache
import app.cache.CacheHolder
import app.client.ClientConfig
import app.client.ConfiguredClient
import app.collect.CollectionWrapper
import app.collect.EntryTransformer
import app.files.FileSupplier
import app.inject.InstanceProvider
import app.location.LocationResultListener
import app.reflect.BuiltInsCustomizer
import app.registration.Registration
import app.registry.ListenerRegistry
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.common.api.internal.CallbackReleaser
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerReleaser
import com.google.android.gms.internal.measurement.LogLevel
import com.google.android.gms.internal.measurement.LogSink
import com.google.android.gms.location.LocationResult
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.utils.DFS
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.EnumMap
import java.util.Objects
import java.util.Optional
import java.util.UUID
import java.util.regex.Matcher

class PlayerAdapter : SessionAvailabilityListener, Registration, RemoteDispatcher<IWorkManagerImpl>,
    ListenerHolder.Notifier<Any>, CacheHolder, OnApplyWindowInsetsListener, RouteVolumeCallback,
    Converter<ResponseBody, Any>, SplitStrategy, LogSink, EventBundleSink, EntryTransformer,
    FileSupplier, InstanceProvider, DFS.Neighbors<ClassDescriptor> {

    /**
     * Decides which branch a shared method takes. Constructors fix it at 0, 13, 15, 17 or 20, or
     * take it from the caller; fromSingleChar, for example, uses 21.
     */
    val type: Int

    /**
     * The one target of this instance; replace swaps it, which is why it is mutable.
     */
    var `object`: Any? = null

    constructor(`object`: MusicService) {
        type = 0
        this.`object` = `object`
    }

    /**
     * General constructor: type must match an object of the kind the relevant methods cast to.
     */
    constructor(`object`: Any?, type: Int) {
        this.type = type
        this.`object` = `object`
    }

    /**
     * Synchronized on this, like the emptiness check in the Context constructor; commit writes
     * before returning.
     */
    @Synchronized
    fun clearPreferences() {
        val prefs = `object` as SharedPreferences?
        prefs!!.edit().clear().commit()
    }

    /**
     * Holds a per-sequence Matcher; iterator creates one of these for each call.
     */
    constructor(matcher: Matcher) {
        type = 17
        `object` = matcher
    }

    /**
     * Opens the app-id preferences. When the marker file in the no-backup directory is missing and
     * creating it succeeds, any existing preferences are cleared. The no-backup directory is not
     * restored from backup, so preferences found without the marker are wiped.
     */
    constructor(context: Context) {
        type = 13
        val pref = context.getSharedPreferences("com.google.android.gms.appid", 0)
        `object` = pref

        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        pref.all.isEmpty()
                    }
                    if (!empty) {
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.message
                }
            }
        }
    }

    private fun flushPending() {}

    private fun checkForegroundStart() {}

    private fun clearPending() {}

    /**
     * The client is held weakly, so this callback doesn't keep it alive; once it is collected,
     * volume requests are ignored.
     */
    constructor(client: RemoteControlClientImpl) {
        type = 15
        this.`object` = WeakReference(client)
    }

    /**
     * An expired gap since the last activity marks a new session as due. The timestamp is then
     * stored as the latest activity, and a due session is started. startSession leaves the due
     * flag set while measurement is disabled, so the next resume retries.
     */
    fun onActivityResumed(timestamp: Long, flag: Boolean) {
        val tracker = `object` as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.sessionState().isSessionExpired(timestamp)) {
            tracker.sessionState().startNewSession.set(true)
            (tracker.measurement as AppMeasurementHolder).engagementTracker().resetSession()
        }
        tracker.sessionState().lastActivityTime.set(timestamp)
        if (tracker.sessionState().startNewSession.get()) {
            startSession(timestamp)
        }
    }

    constructor() {
        type = 20
        `object` = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
    }

    /**
     * Copies statuses into a fresh map, so later setConsentStatus calls leave the caller's map
     * unchanged.
     */
    constructor(statuses: EnumMap<ConsentType, ConsentStatus>) {
        type = 20
        val map = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        `object` = map
        map.putAll(statuses)
    }

    override fun onNotifyListenerFailed() {}

    /**
     * Returns playback from the current player to the local exoplayer.
     */
    override fun onCastSessionUnavailable() {
        val service = `object` as MusicService

        service.switchToPlayer(service.currentPlayer, service.exoplayer)
    }

    /**
     * Called when a cast session becomes available; playback is switched over to the cast player.
     */
    override fun onCastSessionAvailable() {
        val service = `object` as MusicService

        val castPlayer = service.castPlayer
        // castPlayer is null when CastPlayerTask type 0 could not get a cast context; nothing
        // changes then.
        if (castPlayer != null) {
            // Move playback from the current player to the cast player.
            service.switchToPlayer(service.currentPlayer, castPlayer)
            // Hand the media session to the media router
            MediaRouter.getInstance(service).setMediaSessionCompat(service.mediaSession)
        }
    }

    override fun onVolumeSetRequest(route: Any?, volume: Int) {
        val client = (`object` as WeakReference<*>).get() as RemoteControlClientImpl?
        if (client != null) {
            // A client without a volumeCallback drops the request.
            val callback = client.volumeCallback
            if (callback != null) {
                callback.onVolumeSetRequest(volume)
            }
        }
    }

    override fun onVolumeUpdateRequest(route: Any?, volume: Int) {
        val client = (`object` as WeakReference<*>).get() as RemoteControlClientImpl?
        if (client != null) {
            val callback = client.volumeCallback
            if (callback != null) {
                callback.onVolumeUpdateRequest(volume)
            }
        }
    }

    /**
     * For type 20, writes "1" and then one status code per ConsentType in declaration order, with
     * absent entries written as UNSET's code.
     */
    override fun toString(): String {
        var status: ConsentStatus?
        when (type) {
            20 -> {
                val sb = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    status = (`object` as EnumMap<ConsentType, ConsentStatus>)[consentType]

                    if (status == null) {
                        status = ConsentStatus.UNSET
                    }

                    sb.append(status.code)
                }

                return sb.toString()
            }

            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Only a one-character string is read. Null, empty or longer input gives UNINITIALIZED, so
         * "ab" does not use 'a'.
         */
        fun fromSingleChar(char: String?): PlayerAdapter {
            val consentValue = if (TextUtils.isEmpty(char) || char!!.length > 1) ConsentValue.UNINITIALIZED else ConsentValueFactory.fromChar(
                char[0]
            )
            return PlayerAdapter(consentValue, 21)
        }

        /**
         * For example, ("a", "b") gives a|T|b|*, and a null shows as the text null.
         */
        fun wrapTagPair(date: String?, message: String?): String {
            return "$date|T|$message|*"
        }
    }

    fun setConsentStatus(a: ConsentType, d: ConsentStatus) {
        val statuses = this.`object` as EnumMap<ConsentType, ConsentStatus>
        statuses[a] = d
    }

    /**
     * Rebuilds MediaBrowser.MediaItem objects from parcels and sends them to the stored Result. A
     * list of parcels becomes a list of items, one parcel becomes one item, and anything else
     * sends null. Each parcel is rewound to position 0 before it is read and recycled afterwards,
     * so callers must not reuse it.
     */
    fun sendMediaResult(value: Any?) {
        val result = `object` as MediaBrowserService.Result<Any?>

        if (value is List<*>) {
            val mediaItems = (value as List<Parcel>?)

            val list: MutableList<MediaBrowser.MediaItem?>?

            if (mediaItems != null) {
                list = ArrayList<MediaBrowser.MediaItem?>(mediaItems.size)

                for (parcel in mediaItems) {
                    parcel.setDataPosition(0)
                    list.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                    parcel.recycle()
                }
            }
            else {
                list = null
            }

            result.sendResult(list)
        } else if (value is Parcel) {
            value.setDataPosition(0)
            result.sendResult(
                MediaBrowser.MediaItem.CREATOR.createFromParcel(
                    value
                )
            )
            value.recycle()
        }
        else {
            result.sendResult(null)
        }
    }

    /**
     * Returns early while measurement is disabled. Otherwise the millisecond value sessionId
     * becomes a session id in seconds (1234567 gives 1234), which goes into the _sid user
     * property, sessionState and the _s event. A non-empty referrer adds an _ssr event.
     */
    fun startSession(sessionId: Long) {
        val tracker = `object` as SessionTracker
        tracker.checkOnWorkerThread()
        val measurement = tracker.measurement as AppMeasurementHolder
        if (!measurement.isEnabled()) {
            return
        }
        tracker.sessionState().lastActivityTime.set(sessionId)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        tracker.logger().verbose.log("Session started, time", elapsedRealtime)
        val sessionSeconds = sessionId / 1000L
        tracker.eventLogger().setUserProperty(sessionId, sessionSeconds, "auto", "_sid")
        tracker.sessionState().sessionId.set(sessionSeconds)
        tracker.sessionState().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionSeconds)
        tracker.eventLogger().logEvent("auto", "_s", sessionId, bundle)
        val referrer = tracker.sessionState().referrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.eventLogger().logEvent("auto", "_ssr", sessionId, referrerBundle)
        }
    }

    override fun get(): File {
        return `object` as File
    }

    /**
     * Source codes map as follows: -30 to TCF, 0 and -20 to API, 30 to INITIALIZATION, -10 to
     * MANIFEST; anything else, such as 10, stores UNSET.
     */
    fun setConsentFromCode(source: ConsentType, status: Int) {
        val consentStatus: ConsentStatus = when (status) {
            -30 -> ConsentStatus.TCF
            0, -20 -> ConsentStatus.API
            30 -> ConsentStatus.INITIALIZATION
            -10 -> ConsentStatus.MANIFEST
            else -> ConsentStatus.UNSET
        }
        (`object` as EnumMap<ConsentType, ConsentStatus>).put(source, consentStatus)
    }

    /**
     * Type 18 iterates from offset 0 with this instance as the strategy. Other types compile a
     * fresh Matcher from the stored RegexPattern for each sequence, so iterations never share
     * matcher state.
     */
    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        when (type) {
            18 -> return SplitIterator(this, splitter, sequence, 0)
            else -> {
                val pattern = `object` as RegexPattern
                val matcher = PlayerAdapter(pattern.pattern.matcher(sequence))
                return SplitIterator(splitter, sequence, matcher)
            }
        }
    }

    /**
     * A null result from the delegate becomes Optional.empty() instead of null.
     */
    override fun convert(value: ResponseBody): Any? {
        return Optional.ofNullable((`object` as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Sends the stored payload to the remote binder. Type 2 enqueues WorkRequests, 3 enqueues a
     * continuation, 4 cancels by the UUID's string form, and other types query work info; results
     * arrive through callback.
     */
    @Throws(RemoteException::class)
    override fun execute(binder: IWorkManagerImpl, callback: IWorkManagerImplCallback) {
        when (type) {
            2 -> binder.enqueueWorkRequests(
                ParcelConverters.marshall(ParcelableWorkRequests(`object` as List<WorkRequest>)),
                callback
            )

            3 -> {
                val continuation = `object` as WorkContinuationImpl
                binder.enqueueContinuation(
                    ParcelConverters.marshall(ParcelableWorkContinuationImpl(continuation)),
                    callback
                )
            }

            4 -> binder.cancelWorkById((`object` as UUID).toString(), callback)
            else -> binder.queryWorkInfo(
                ParcelConverters.marshall(ParcelableWorkQuery(`object` as WorkQuery)),
                callback
            )
        }
    }

    /**
     * Builds a new client on every call from the stored ClientConfig.
     */
    override fun provide(): Any {
        val adapter = ConfigAdapter(`object` as ClientConfig)
        return ConfiguredClient(adapter)
    }

    /**
     * Lists the class supertypes of current for a depth-first walk, replacing each with its Java
     * analogue when the customizer has one. Supertypes whose declaration is not a class are
     * skipped.
     */
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val customizer = `object` as BuiltInsCustomizer
        val supertypes = current.typeConstructor.supertypes
        val list = ArrayList<ClassDescriptor>()
        for (supertype in supertypes) {
            val original = supertype.constructor.declarationDescriptor?.original
            val descriptor = original as? ClassDescriptor
            var neighbor: ClassDescriptor? = null
            if (descriptor != null) {
                // Prefer the Java analogue of the supertype, if there is one
                neighbor = customizer.javaAnalogueOf(descriptor) ?: descriptor
            }
            if (neighbor != null) {
                list.add(neighbor)
            }
        }
        return list
    }

    /**
     * Acts only when the session has expired. It marks a new session as due and starts it at once
     * only if this process's importance is 100, the foreground value; otherwise the flag waits for
     * onActivityResumed.
     */
    fun startSessionIfInForeground() {
        val tracker = `object` as SessionTracker
        tracker.checkOnWorkerThread()
        val state = tracker.sessionState()
        if (state.isSessionExpired(System.currentTimeMillis())) {
            tracker.sessionState().startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                tracker.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Type 9 delivers the stored LocationResult. Type 10 checks the listener's type and releases
     * the CallbackReleaser's owner, and other types release a ListenerReleaser's owner.
     */
    override fun notifyListener(listener: Any) {
        when (type) {
            9 -> (listener as LocationResultListener).onLocationResult(`object` as LocationResult)
            10 -> {
                listener as LocationResultListener
                (`object` as CallbackReleaser).owner.release()
            }

            else -> {
                if (listener == null) {
                    throw ClassCastException()
                }
                (`object` as ListenerReleaser).owner.release()
            }
        }
    }

    /**
     * Insets equal to the last ones are returned untouched, with no relayout. New insets are
     * stored, and the status-bar background is drawn only when the top inset is positive. Each
     * child that fits system windows and has a behavior then gets the insets in order, until one
     * behavior consumes them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = `object` as CoordinatorLayout
        var result = insets
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            val drawBackground = insets != null && insets.systemWindowInsetTop > 0
            layout.mDrawStatusBarBackground = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            if (!result.isConsumed) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior as CoordinatorLayout.Behavior<View>?
                    if (child.fitsSystemWindows && behavior != null) {
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.isConsumed) {
                            break
                        }
                    }
                }
            }
            layout.requestLayout()
        }
        return result
    }

    /**
     * Type 25 ignores the key and transforms the value; other types require a Collection value and
     * wrap it with its key.
     */
    override fun transformEntry(key: Any?, value: Any?): Any? {
        when (type) {
            25 -> return (`object` as Transform).apply(value)
            else -> {
                val collection = value as Collection<*>
                return (`object` as CollectionWrapper).wrap(collection, key)
            }
        }
    }

    override fun unregister() {
        synchronized(`object` as ListenerRegistry) {
            (`object` as ListenerRegistry).listeners.remove(null)
        }
    }

    @Synchronized
    override fun current(): Cache {
        return `object` as Cache
    }

    override fun release() {}

    /**
     * Replacing a cache with itself does nothing; otherwise the old cache is cleared before the
     * new one is stored, all under the same lock as current.
     */
    @Synchronized
    override fun replace(cache: Cache) {
        val previous = `object` as Cache
        if (previous !== cache) {
            previous.clear()
            `object` = cache
        }
    }

    /**
     * Routes by LogLevel ordinal: 0 to debug, 3 to verbose, 1 and 4 to the error and warning
     * channels, and anything else to info. Errors and warnings pick the service, untracked or
     * tracked channel in that order of checks. Up to three args are passed on; four or more log
     * the bare message.
     */
    override fun log(level: LogLevel, message: String, args: List<*>, fromService: Boolean, tracked: Boolean) {
        val ordinal = level.ordinal
        val component = `object` as LoggingComponent
        val channel = when (ordinal) {
            0 -> component.logger().debug
            1 -> if (fromService) {
                component.logger().serviceError
            } else if (!tracked) {
                component.logger().untrackedError
            } else {
                component.logger().error
            }

            4 -> if (fromService) {
                component.logger().serviceWarning
            } else if (!tracked) {
                component.logger().untrackedWarning
            } else {
                component.logger().warning
            }

            3 -> component.logger().verbose
            else -> component.logger().info
        }
        when (args.size) {
            1 -> channel.log(message, args[0])
            2 -> channel.log(message, args[0], args[1])
            3 -> channel.log(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * A non-empty message logs _err on behalf of that message; a null or empty one logs _err with
     * params alone.
     */
    override fun logError(message: String?, detail: String?, params: Bundle) {
        val empty = TextUtils.isEmpty(message)
        val sink = `object` as AppEventSink
        if (!empty) {
            sink.logEventOnBehalf("auto", "_err", params, message)
            return
        }
        sink.logEvent("auto", "_err", params)
    }
}
