/*
 * Stands in, under Robolectric, for the system side of framework media sessions. The
 * HostMediaSession shadow runs the real MediaSession constructor, then wraps the session in a
 * SessionRecord. SessionRecord replaces the session's binder with a proxy that records published
 * values and passes them to registered controller callbacks. It also installs a proxy
 * ISessionController as the session token, so a MediaController built on that token reads the
 * recorded values and sends transport commands back to the session's dispatch methods. Both sides
 * rely on reflection into private fields and hidden interfaces of MediaSession.
 */
package start

import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.Process
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Host behaviour, not the app's: on Android the system's media session service keeps what a session publishes
 * (metadata, playback state, events, session activity) for its controllers and hands the controllers' transport
 * commands to the session. Robolectric answers both sides with empty proxies; here each framework MediaSession gets
 * that record, and the framework MediaController runs as it is against it. The start command and the audio
 * tests name both shadows in their @Config.
 */
@Implements(MediaSession::class)
class HostMediaSession {
    @RealObject lateinit var session: MediaSession

    @Implementation
    protected fun __constructor__(context: Context, tag: String, sessionInfo: Bundle?) {
        // The real constructor must run first: SessionRecord reads the mBinder and mSessionToken
        // it creates.
        Shadow.invokeConstructor(MediaSession::class.java, session, from(Context::class.java, context), from(String::class.java, tag), from(Bundle::class.java, sessionInfo))
        // The record is not kept in a variable; it stays reachable through the proxies it installs
        // in the session.
        SessionRecord(context, session)
    }
}

@Implements(MediaController::class)
class HostMediaController

private class SessionRecord(private val context: Context, private val session: MediaSession) {
    private val controllerType = Class.forName("android.media.session.ISessionController")
    /**
     * Keyed by the controller's getter names, such as "getMetadata", so a controller call is
     * answered by a map lookup.
     */
    private val values = HashMap<String, Any?>()
    private val callbackType = Class.forName("android.media.session.ISessionControllerCallback")
    private val callbacks = ArrayList<IInterface>()
    private val binder = Binder()
    /**
     * The session's original binder and controller answer every call the proxies do not handle
     * themselves.
     */
    private val original = field("mBinder").get(session)
    private val originalController = field("mSessionToken").get(session).let { MediaSession.Token::class.java.getDeclaredMethod("getBinder").invoke(it) }
    /**
     * Every ISessionController call goes to fromController; a call with no arguments arrives as an
     * empty array.
     */
    private val controller = Proxy.newProxyInstance(controllerType.classLoader, arrayOf(controllerType)) { proxy, m, a -> fromController(proxy, m, a ?: emptyArray()) }

    init {
        // After this, the binder's queryLocalInterface for the controller's descriptor returns the
        // proxy itself, in-process.
        binder.attachInterface(controller as IInterface, controllerType.name)
        field("mBinder").set(session, Proxy.newProxyInstance(original.javaClass.classLoader, original.javaClass.interfaces) { _, m, a -> fromSession(m, a ?: emptyArray()) })
        val token = MediaSession.Token::class.java.getDeclaredConstructor(Int::class.java, controllerType).newInstance(Process.myUid(), controller)
        field("mSessionToken").set(session, token)
        // The session's own controller is rebuilt on the new token so it also reads from this
        // record.
        field("mController").set(session, MediaController(context, token))
    }

    private fun field(name: String) = MediaSession::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * A plain setter stores its value and notifies the callbacks: setMetadata(m) stores
     * values["getMetadata"] = m and calls onMetadataChanged(m) on each callback. Flags are stored
     * as a Long, sendEvent only notifies, and anything else goes to the original binder.
     */
    private fun fromSession(m: Method, a: Array<Any?>): Any? {
        val changed = when (m.name) {
            "getController" -> return controller
            "setMetadata" -> "Metadata"
            "setPlaybackState" -> "PlaybackState"
            "setExtras" -> "Extras"
            "setQueueTitle" -> "QueueTitle"
            "setLaunchPendingIntent" -> { values["getLaunchPendingIntent"] = a[0]; return null }
            "setRatingType" -> { values["getRatingType"] = a[0]; return null }
            "setFlags" -> { values["getFlags"] = (a[0] as Int).toLong(); return null }
            "sendEvent" -> { callbacks.toList().forEach { callbackType.getMethod("onEvent", String::class.java, Bundle::class.java).invoke(it, a[0], a[1]) }; return null }
            else -> return m.invoke(original, *a)
        }
        values["get$changed"] = a[0]
        // Iterates over a copy so a callback may register or unregister while being notified;
        // single() throws unless exactly one method has that name.
        callbacks.toList().forEach { cb -> callbackType.methods.single { it.name == "on${changed}Changed" }.invoke(cb, a[0]) }
        return null
    }

    /**
     * Object's methods are answered here so the proxy keeps identity equality and hashing in
     * collections.
     */
    private fun fromController(proxy: Any, m: Method, a: Array<Any?>): Any? {
        when (m.name) {
            "asBinder" -> return binder
            "equals" -> return proxy === a[0]
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "HostSessionController"
            "registerCallback" -> { callbacks += a[1] as IInterface; return null }
            "unregisterCallback" -> { callbacks.removeAll { it.asBinder() == (a[0] as IInterface).asBinder() }; return null }
            "getPackageName" -> return context.packageName
        }
        // A getter is answered only after its setter ran once; an unset one such as getMetadata
        // becomes "GetMetadata", finds no dispatch method and goes to the original controller.
        if (values.containsKey(m.name)) return values[m.name]
        // A transport command goes to the session with the caller's identity, as the system service hands it on.
        val name = when (m.name) {
            "skipToQueueItem" -> "SkipToItem"
            "sendCustomAction" -> "CustomAction"
            "sendCommand" -> "Command"
            else -> m.name.replaceFirstChar { it.uppercase() }
        }
        // Matched by name and argument count: skipToQueueItem(pkg, id) finds
        // dispatchSkipToItem(caller, id), whose two parameters match the two arguments.
        val dispatch = MediaSession::class.java.declaredMethods.firstOrNull { it.name == "dispatch$name" && it.parameterCount == a.size }
            ?: return m.invoke(originalController, *a)
        dispatch.isAccessible = true
        // The first argument, the caller's package, becomes a RemoteUserInfo with this process's
        // pid and uid; the remaining arguments follow unchanged.
        dispatch.invoke(session, RemoteUserInfo(a[0] as String, Process.myPid(), Process.myUid()), *a.copyOfRange(1, a.size))
        return if (m.returnType == Boolean::class.javaPrimitiveType) true else null
    }
}
