/*
 * Holds two untyped value slots whose meaning is set by an integer kind, and implements many
 * library callback, adapter and builder interfaces so one object can act as a Play Billing log
 * sender, a Retrofit call adapter and callback relay, a WorkManager remote request, a splash
 * screen view holder, a transport backend lookup, a Hilt component builder, a measurement trigger
 * callback or a file lock holder. Each constructor picks the kind and fills first and second. Each
 * method then casts the slots to the types its own role expects, so calling a method on an
 * instance built for another role makes the cast throw. Some methods fill a slot lazily on first
 * use, and the Hilt setters must write second before the matching build reads it.
 */
package app.playback

import I6.j0_2

import Le.W_2
import Le.f0_2

import O4.e1_2
import O4.g1_2

import P6.D2_2
import P6.N2_2
import P6.g4_2
import P6.k2
import P6.m3_2
import P6.q4_2
import P6.z3_2

import S7.Q_2

import V6.F1_2
import V6.Q0_2
import V6.Y2_2
import V6.b2_2
import V6.p0_2

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup

import androidx.core.splashscreen.R

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.gms.internal.measurement.j5_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.internal.play_billing.A3_2
import com.google.android.gms.internal.play_billing.b1_2
import com.google.android.gms.internal.play_billing.d3_2
import com.google.android.gms.internal.play_billing.g3_2
import com.google.android.gms.internal.play_billing.o3_2
import com.google.android.gms.internal.play_billing.p3_2
import com.google.android.gms.internal.play_billing.x3_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService

import app.injection.ActivityComponentImpl
import app.injection.ActivityRetainedComponentImpl
import di.ServiceComponentImpl
import di.SingletonComponentImpl
import di.ViewComponentImpl

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import net.jalvovia.c0_2

/**
 * The kinds of the decompiler-merged [HolderTask] that ran inside libraries: Play Billing and
 * Firebase internals, Retrofit's executor call adapter, the splash screen, WorkManager's
 * multiprocess client, Firebase installations' file lock and Hilt's component builders (which
 * app.injection's builders stand for). The real libraries build their own; nothing in the app
 * creates these kinds. Shares two value slots; what [first] and [second] hold depends on [kind].
 */
class HolderTaskLibraryKinds(
    val kind: Int,
    var first: Any?,
    var second: Any?
) : D1.n_2,
    j0_2, Le.g_2, Le.h_2, se.m_2, e1_2, m3_2,
    j5_2, Q_2,
    R4.f_2, vb.b_2, vb.d_2, vb.e_2, p0_2, o6.m_2,
    Y7.a_2,
    Z4.l_2 {

    // Same slots, but the values arrive in reverse order.
    constructor(kind: Int, secondValue: Any?, firstValue: Any?, swapped: Boolean) :
        this(kind, firstValue, secondValue)

    /**
     * The component goes into first and second stays null until savedStateHandleHolder, view or
     * service stores the value that build_2, build_3 or build checks.
     */
    constructor(component: SingletonComponentImpl, kind: Int) : this(kind, component, null)

    /**
     * Kind 18 keeps the source in second and leaves first null.
     */
    constructor(source: g4_2) : this(18, null, source)

    /**
     * Builds the billing logging pair: second holds the logger holder and first the client info
     * that every send method copies into each record. If transport setup throws anything, logger.b
     * is set true and logger.c is not assigned, so this constructor itself never throws from that
     * setup.
     */
    constructor(context: Context, clientInfo: p3_2) : this(13, null, null) {
        val logger = Id.s_2(1)
        try {
            N5.E_2.initialize(context)
            val factory = N5.E_2.getInstance().newFactory(L5.a_2.INSTANCE)
            val encoding = K5.e_2("proto")
            val transformer = g1_2(0)
            // Asks for a transport named "PLAY_BILLING_LIBRARY" with proto encoding; the casts to
            // N5.C_2 and N5.D_2 can also throw, and that is caught below like any other failure.
            logger.c = (factory as N5.C_2).getTransport(
                "PLAY_BILLING_LIBRARY",
                x3_2::class.java,
                encoding,
                transformer
            ) as N5.D_2
        } catch (e: Throwable) {
            logger.b = true
        }
        second = logger
        first = clientInfo
    }

    /**
     * Kind 7 records the thread that runs this constructor in second.
     */
    constructor(value: Any?) : this(7, value, Thread.currentThread())

    constructor(executor: ExecutorService) : this(6, executor, u.e_2(0, 0))

    /**
     * Kind 20 puts the context in second and leaves first null, which lets get() build its File on
     * first call; every other kind puts the context in first with second null, which is what
     * findBackendByName needs before it fills second with its map.
     */
    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            20 -> {
                second = context
                first = null
            }

            else -> {
                second = null
                first = context
            }
        }
    }

    /**
     * Kind 27 keeps the activity in first; second becomes the nc.v_2 whose value the splash screen
     * methods read as the ViewGroup.
     */
    constructor(activity: Activity) : this(27, activity, null) {
        second = kotlin.jvm.internal.s_2.K(Ae.t_2(this, 15)) as nc.v_2
    }


    /**
     * Copies two parallel lists into an IntArray and a FloatArray of the colors' size; offsets
     * must have at least that many entries and elements must be Int and Float, or indexing or the
     * casts throw. For example, colors [c1, c2] with offsets [0f, 1f] give first = [c1, c2] and
     * second = [0.0, 1.0].
     */
    constructor(colors: ArrayList<*>, offsets: ArrayList<*>) : this(12, null, null) {
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = offsets[i] as Float
        }
    }

    /**
     * Two colors are placed at the ends, 0.0 and 1.0.
     */
    constructor(startColor: Int, endColor: Int) :
        this(12, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * Three colors with the middle one at 0.5, halfway between the ends.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) :
        this(12, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    /**
     * Only the singleton component is stored, in first; the retained and activity components
     * passed in are not kept in any slot.
     */
    constructor(
        singletonComponent: SingletonComponentImpl,
        retainedComponent: ActivityRetainedComponentImpl,
        activityComponent: ActivityComponentImpl
    ) : this(23, singletonComponent, null)

    /**
     * Returns early when client.a rejects the name; otherwise only the name "fiam" reaches its
     * listener's zzb, and the entry stays in client.b.
     */
    override fun unregisterEventNames() {
        val client = second as Y7.e_2
        val eventName = first as String

        if (!client.a(eventName)) {
            return
        }

        if (eventName == "fiam") {
            (client.b[eventName] as Z7.a_2).zzb()
        }
    }

    /**
     * Unlike unregisterEventNames, this works for any accepted name: the listener's handle, if
     * there is one, gets onMessageTriggered(0, null) before the entry is removed. An accepted name
     * with no entry in client.b makes the cast throw.
     */
    override fun unregister() {
        val client = second as Y7.e_2
        val eventName = first as String

        if (!client.a(eventName)) {
            return
        }

        val listeners = client.b
        val handle = (listeners[eventName] as Z7.a_2).zza()
        if (handle != null) {
            (handle as Z4.C_2).onMessageTriggered(0, null)
        }
        listeners.remove(eventName)
    }

    override fun notifyListener(listener: Any?) {
        if (listener == null) {
            val d = (first as b2_2).d
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Any RemoteException from the forwarded call is logged through the measurement host, or
     * dropped when that host is null; other exceptions still propagate to the caller.
     */
    override fun interceptEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (first as v0_2).zza(origin, name, params, timestamp)

        } catch (e: RemoteException) {

            val measurementHost = (second as AppMeasurementDynamiteService).a

            if (measurementHost != null) {
                val logger = measurementHost.i
                N2_2.c(logger)

                logger.j.zza(
                    "Event interceptor threw exception",
                    e
                )
            }
        }
    }

    /**
     * Only meaningful for kind 27, where second holds the nc.v_2 set by the Activity constructor.
     */
    fun getSplashScreenView(): ViewGroup {
        return (second as nc.v_2).value as ViewGroup
    }

    fun getIconView(): View {
        // Looks up the icon inside the splash view by the splash screen library's own id.
        return getSplashScreenView().findViewById<View>(R.id.splashscreen_icon_view)
    }

    fun iconAnimationStartMillis(): Long {
        return 0L
    }

    fun iconAnimationDurationMillis(): Long {
        return 0L
    }

    fun removeSplashScreenView() {
        // The safe cast makes removal a no-op when the view has no parent or its parent is not a
        // ViewGroup.
        val parent = getSplashScreenView().parent as? ViewGroup

        parent?.removeView(getSplashScreenView())
    }

    /**
     * value.b picks the path: 0 posts an L.n_2 carrying the listener and value.a, and any other
     * number, say 5, posts a G7.e_2 carrying that 5. Both paths run on the executor in second, not
     * on the calling thread.
     */
    fun dispatchResult(value: V.g_2) {
        val results = value.b
        val executor = second as Executor
        val listener = first as V.k_2

        when (results) {

            0 -> {
                executor.execute(
                    L.n_2(25, listener, value.a)
                )
            }

            else -> {

                executor.execute(
                    G7.e_2(results, 1, listener)
                )
            }

        }
    }

    /**
     * service() must have stored a Service in second first; that Service is checked, but the new
     * component gets only the singleton component from first.
     */
    override fun build(): sb.d_2 {
        Bb.d_2.checkBuilderRequirement(second as Service?, Service::class.java)
        return ServiceComponentImpl(first as SingletonComponentImpl)
    }

    /**
     * Same pattern as build: savedStateHandleHolder() must have filled second, and the new
     * component gets only first.
     */
    override fun build_2(): sb.b_2 {
        Bb.d_2.checkBuilderRequirement(second as xb.l_2?, xb.l_2::class.java)
        return ActivityRetainedComponentImpl(first as SingletonComponentImpl)
    }

    /**
     * Same pattern for views: view() must have filled second before this call.
     */
    override fun build_3(): sb.e_2 {
        Bb.d_2.checkBuilderRequirement(second as View?, View::class.java)
        return ViewComponentImpl(first as SingletonComponentImpl)
    }

    /**
     * The listener must be a U6.m_2, first a String and second an IntentFilter array; all three go
     * to client.zzq with the two holders unchanged.
     */
    override fun a(
        client: Y2_2,
        resultHolder: Q0_2,
        listener: Any,
        listenerHolder: o6.n_2
    ) {
        val op = listener as U6.m_2
        val filters = second as Array<IntentFilter>

        client.zzq(
            resultHolder,
            op,
            listenerHolder,
            first as String,
            filters
        )
    }


    /**
     * Adds the splash view to the root of the activity's content view; nothing is added when that
     * root is not a ViewGroup, and Android's addView throws if the splash view already has a
     * parent.
     */
    fun attachViewToActivity() {
        val activityDecorView = (first as Activity)
            .findViewById<ViewGroup>(android.R.id.content).rootView

        val parent = activityDecorView as? ViewGroup

        parent?.addView(
            (second as nc.v_2).value as ViewGroup
        )
    }

    /**
     * A null message sends nothing. Otherwise each call builds a fresh x3_2 with the current
     * client info from first plus the message and hands it to the logger holder; any Throwable is
     * swallowed, so logging failures never reach the caller.
     */
    fun sendBillingMessage(
        message: d3_2?
    ) {
        if (message == null) return

        try {
            val useCaseExtension =
                x3_2.zzc().also {
                    it.zzo(
                        first as p3_2
                    )

                    it.zza(message)
                }

            val builder =
                second as Id.s_2

            builder.b(
                useCaseExtension
                    .zzf() as x3_2
            )

        } catch (ex: Throwable) {

            val log = b1_2.zza

            return
        }
    }


    /**
     * Kind 2 marshals an E1.g_2 from a String and a p1.q_2 and sends it with setForegroundAsync;
     * every other kind marshals an E1.m_2 from a UUID and Data and sends it with setProgress. The
     * kind must match what the slots hold, or the casts throw; the outcome arrives through
     * callback.
     */
    @Throws(RemoteException::class)
    override fun execute(
        remote: Any?,
        callback: D1.i_2
    ) {
        when (kind) {

            2 -> {
                val wm =
                    remote as D1.f_2

                val json =
                    E1.a_2.marshall(
                        E1.g_2(
                            first as String,
                            second as p1.q_2
                        )
                    )

                wm.setForegroundAsync(
                    json,
                    callback
                )
            }

            else -> {

                val wm =
                    remote as D1.f_2

                val json =
                    E1.a_2.marshall(
                        E1.m_2(
                            first as UUID,
                            second as androidx.work.Data
                        )
                    )

                wm.setProgress(
                    json,
                    callback
                )
            }

        }
    }

    /**
     * With no executor in second, the call is returned as is. Otherwise it is wrapped with that
     * executor in an Le.o_2, and an instance holding such a wrapper in second relays callbacks
     * through its executor a, as onResponse and onFailure below do.
     */
    override fun adapt(
        call: Le.e_2
    ): Any {
        return when (val target = second) {

            null ->
                call

            else ->
                Le.o_2(
                    target as Executor,
                    call
                )

        }
    }

    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Each setter overwrites second and returns this so calls can be chained; only the last value
     * set reaches the matching build method.
     */
    override fun savedStateHandleHolder(
        holder: xb.l_2
    ): vb.b_2 {

        second = holder
        return this
    }

    /**
     * Setter for build_3; a later call replaces the stored view.
     */
    override fun view(view: View): vb.e_2 {

        second = view
        return this
    }

    /**
     * Setter for build; a later call replaces the stored service.
     */
    override fun service(service: Service): vb.d_2 {

        second = service
        return this
    }


    /**
     * Same as sendBillingMessage but records a result through zzp and has no null check; any
     * Throwable, including from a null result, is swallowed.
     */
    fun sendBillingResult(result: A3_2) {
        try {
            val builder =
                second as Id.s_2

            val useCase =
                x3_2.zzc().also {
                    it.zzo(
                        first as p3_2
                    )

                    it.zzp(
                        result
                    )
                }

            builder.b(
                useCase.zzf() as x3_2
            )

        } catch (ex: Throwable) {

            val logger = b1_2.zza

            return
        }
    }

    override fun zzb() {
        (second as T6.l_2)
            .trySetResult(null)
    }

    override fun zza(): o6.n_2 {
        return first as o6.n_2
    }

    override fun zzc(listenerHolder: o6.n_2) {
        throw IllegalStateException()
    }

    /**
     * first is overwritten with client info rebuilt through zzn, zza(code) and zzf, so the change
     * stays for every later send from this instance, not just this message. If anything throws
     * before that assignment, first is unchanged; a null message still updates first but sends
     * nothing.
     */
    fun sendBillingMessageWithCode(
        message: d3_2?,
        code: Int
    ) {
        try {
            val useCaseValue =
                first as p3_2

            val extension =
                useCaseValue.zzn()
                        as o3_2

            extension.zza(code)

            first =
                extension.zzf()
                        as p3_2

            this.sendBillingMessage(message)

        } catch (ex: Throwable) {

            val logger = b1_2.zza

            return
        }
    }

    /**
     * Same as sendBillingMessage with the message applied through zzm instead of zza.
     */
    fun sendBillingMessageWithExtra(
        message: g3_2?
    ) {
        if (message == null) {
            return
        }

        try {
            val extension =
                x3_2.zzc().also {
                    it.zzo(
                        first as p3_2
                    )

                    it.zzm(
                        message
                    )
                }

            (second as Id.s_2).b(
                extension
                    .zzf() as x3_2
            )

        } catch (ex: Throwable) {

            val logger = b1_2.zza

            return
        }
    }

    /**
     * Posts the callback in first and the response onto the wrapper's executor, so the callback
     * runs on that executor rather than on the thread that delivered the response.
     */
    override fun onResponse(
        call: Le.e_2,
        response: W_2
    ) {
        (second as Le.o_2).a.execute(
            I8.k_2(this, first as Le.h_2, response, 1)
        )
    }

    override fun onFailure(
        call: Le.e_2,
        throwable: Throwable
    ) {
        (second as Le.o_2).a.execute(
            I8.k_2(this, first as Le.h_2, throwable, 2)
        )
    }

    /**
     * Forwards a transport failure to the callback in first along with the call in second;
     * anything the callback throws goes to f0_2.p and is printed, never rethrown.
     */
    override fun onFailure(
        call: se.l_2,
        e: IOException
    ) {
        try {
            (first as Le.h_2).onFailure(
                second as Le.D_2,
                e
            )
        } catch (
            callbackThrowable: Throwable
        ) {

            f0_2.p(
                callbackThrowable
            )

            callbackThrowable
                .printStackTrace()
        }
    }

    /**
     * zzt runs first and j is cleared on every failure. When flag zzcn is off, the failure is only
     * logged after y(), with no retry. Otherwise the throwable is ranked 1, 2 or 3, and that rank
     * picks the branch below.
     */
    override fun onFailure(
        tx: Throwable
    ) {
        val service =
            second as P6.p3_2

        service.zzt()
        service.j = false
        val storeWallet =
            service.b as N2_2

        if (
            !storeWallet
                .g
                .zzf(
                    null,
                    P6.C_2.zzcn
                )
        ) {
            service.y()
            service.zzj().g.zza(
                "registerTriggerAsync failed with throwable",
                tx
            )
            return
        }

        // 1: retry soon, 2: retry after a growing delay, 3: drop the URI
        val errorTypeRoom: Int = if (storeWallet
                .g
                .zzf(
                    null,
                    P6.C_2.zzcl
                )
        ) {
            val message =
                tx.message
            // n is cleared only when zzcl is on, and ends true only for a rank 1 error whose
            // message mentions "Background".
            service.n = false
            // With a message: IllegalStateException, "garbage collected" or a class named
            // ServiceUnavailableException give 1; a SecurityException not ending in
            // READ_DEVICE_CONFIG gives 3; anything else gives 2. A null message or zzcl off gives
            // 2.
            if (message != null) {
                if (tx is IllegalStateException ||
                    message.contains("garbage collected") ||
                    tx::class
                        .java
                        .simpleName ==
                    "ServiceUnavailableException"
                ) {
                    if (message.contains("Background")) {
                        service.n = true
                    }
                    1
                } else if (tx is SecurityException &&
                    !message.endsWith("READ_DEVICE_CONFIG")
                ) {
                    3
                } else {
                    2
                }
            } else {
                2
            }
        } else {
            2
        }

        // first holds the q4_2 record that is re-queued or recorded below.
        val value =
            first as q4_2

        when (errorTypeRoom) {
            // Rank 1 resets the backoff counter k to 1 and puts the record back on the w() list
            // without scheduling anything here.
            1 -> {
                service.zzj().j.zza(
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    k2.k(
                        storeWallet.zzh().k()
                    ),
                    k2.k(
                        tx.toString()
                    )
                )
                service.k = 1
                service.w().add(
                    value
                )
            }

            // Rank 2 re-queues the record and backs off by doubling k. Starting from k = 1 the
            // delays are 1, 2, 4, 8, 16 and 32 seconds; after the 32 second wait k is 64, so the
            // next failure resets k to 1 and returns without scheduling.
            2 -> {
                service.w().add(
                    value
                )
                if (
                    service.k >
                    32
                ) {
                    service.k = 1
                    service.zzj().j.zza(
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        k2.k(
                            storeWallet.zzh().k()
                        ),
                        k2.k(
                            tx.toString()
                        )
                    )
                    return
                }

                service.zzj().j.zza(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    k2.k(
                        storeWallet.zzh().k()
                    ),
                    k2.k(
                        service.k.toString()
                    ),
                    k2.k(
                        tx.toString()
                    )
                )
                val emit =
                    service.k
                // The scheduler in l is created once and reused for every later backoff.
                if (service.l == null) {
                    service.l =
                        z3_2(
                            service,
                            storeWallet,
                            0
                        )
                }
                service.l.b(
                    emit *
                        1000
                )
                service.k = service.k shl
                    1
            }

            // Rank 3 does not re-queue. It writes value.zzc to value.zzb into the same map the
            // success path writes, saves it, resets k and calls y().
            3 -> {
                service.zzj().g.zza(
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    k2.k(
                        storeWallet.zzh().k()
                    ),
                    tx
                )
                val emit2 =
                    service.zzk().o()

                emit2.put(
                    value.zzc,
                    value.zzb
                )
                service.zzk().k(
                    emit2
                )
                service.k = 1
                service.y()
            }
        }
    }

    /**
     * The wallet argument is not used. With zzcn on, the record's zzc to zzb entry is saved, j is
     * cleared and k reset to 1 before y(); with it off, only j is cleared and k keeps its current
     * backoff value.
     */
    override fun onSuccess(
        wallet: Any?
    ) {
        val storeClient =
            second as P6.p3_2

        storeClient.zzt()

        val registered =
            (
                storeClient.b as N2_2
            ).g.zzf(
                null,
                P6.C_2.zzcn
            )

        val value =
            first as q4_2

        if (registered) {
            val body =
                storeClient.zzk().o()

            body.put(
                value.zzc,
                value.zzb
            )

            storeClient.zzk().k(
                body
            )

            storeClient.j = false
            storeClient.k = 1

            storeClient.zzj().n.zza(
                "Successfully registered trigger URI",
                value.zza
            )

            storeClient.y()

            return
        }

        storeClient.j = false
        storeClient.y()

        storeClient.zzj().n.zza(
            "registerTriggerAsync ran. uri",
            value.zza
        )
    }

    /**
     * Only "fiam" with a non-null, non-empty set reaches the listener's zza; a rejected name,
     * another accepted name or an empty set does nothing.
     */
    override fun registerEventNames(eventNames: Set<String>?) {

        val client =
            second as Y7.e_2

        val realtime =
            first as String


        if (client.a(realtime)) {
            if (
                realtime == "fiam" &&
                eventNames != null &&
                eventNames.isNotEmpty()
            ) {
                val listener =
                (client.b[realtime]
                        as Z7.a_2)
                listener.zza(eventNames)
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * The callback in first gets exactly one call: onFailure if proxy.c throws while converting
     * the raw response, otherwise onResponse. A throw from the callback itself goes to f0_2.p and
     * is printed, never rethrown.
     */
    override fun onResponse(
        transaction: se.l_2,
        response: c0_2
    ) {

        val value =
            first as Le.h_2

        val proxy =
            second as Le.D_2

        val response2: W_2

        try {
            response2 =
                proxy.c(response)

        } catch (
            throwable: Throwable
        ) {

            f0_2.p(
                throwable
            )

            try {

                value.onFailure(
                    proxy,
                    throwable
                )

            } catch (
                callbackThrowable: Throwable
            ) {

                f0_2.p(
                    callbackThrowable
                )

                callbackThrowable
                    .printStackTrace()
            }
            return
        }


        try {
            value.onResponse(
                proxy,
                response2
            )

        } catch (
            callbackThrowable: Throwable
        ) {

            f0_2.p(
                callbackThrowable
            )

            callbackThrowable
                .printStackTrace()
        }
    }

    /**
     * Two-level lookup: first names the inner map in D2_2.e and key selects the value; a missing
     * inner map or key gives null.
     */
    override fun zza(key: String): String? {

        return (
            (second as D2_2)
                .e[
                    first
                        as String
                ]
                as Map<String, String>?

            )
            ?.get(key)
    }

    /**
     * Kind 20 only: the File for the "volley" folder under the cache directory is built once and
     * kept in first. The folder itself is not created here.
     */
    override fun get(): File {
        if (first == null) {
            first = File((second as Context).cacheDir, "volley")
        }
        return first as File
    }

    /**
     * Undoes acquireFileLock: the lock in second is released before the channel in first is
     * closed, and an IOException from either step is ignored.
     */
    fun releaseFileLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Reads the service meta-data once and caches the result in second, even when empty, so later
     * calls skip the package manager. For example, a key "backend:a.b.Factory" with value "x, y"
     * maps both x and y to a.b.Factory; 8 is the length of "backend:".
     */
    fun findBackendByName(
        name: String
    ): O5.e_2? {


        if (second == null) {

            val context =
                first as Context

            val metadata =
                try {
                    context
                        .packageManager
                        ?.getServiceInfo(
                            ComponentName(
                                context,
                                TransportBackendDiscovery::class.java
                            ),
                            PackageManager
                                .GET_META_DATA
                        )?.metaData

                } catch (
                    e: PackageManager
                        .NameNotFoundException
                ) {

                    // A missing service entry counts the same as having no meta-data, and yields
                    // an empty map.
                    null
                }

            second =
                if (metadata == null) {

                    Collections.emptyMap<String, String>()

                } else {

                    val result =
                        HashMap<
                            String,
                            String
                            >()

                    // Only String values under "backend:" keys count, and blank names are skipped;
                    // a name listed under two keys keeps whichever key the loop visits last.
                    for (
                        key in
                        metadata.keySet()
                    ) {

                        val value =
                            metadata[key]

                        if (
                            value
                            is String
                        ) {

                            if (
                                key.startsWith(
                                    "backend:"
                                )
                            ) {

                                val backends =
                                    value.split(
                                        ","
                                    )

                                for (
                                    backend in
                                    backends
                                ) {

                                    val clean =
                                        backend.trim()

                                    if (
                                        clean.isNotEmpty()
                                    ) {

                                        result[
                                            clean
                                        ] =
                                            key
                                                .substring(
                                                    8
                                                )
                                    }
                                }
                            }
                        }
                    }

                    result
                }
        }


        val className =
            (
                second
                    as Map<String, String>
                ).get(
                    name
                )


        // A name with no registered class gives null without any reflection.
        if (className == null) {

            return null
        }


        // Creates the class through its no-argument constructor. A class that does not extend
        // O5.e_2 makes asSubclass throw ClassCastException, which is not caught here.
        try {

            val cls =
                Class
                    .forName(
                        className
                    )
                    .asSubclass(
                        O5.e_2::class.java
                    )

            return cls
                .getDeclaredConstructor()
                .newInstance()


        } catch (
            e: ClassNotFoundException
        ) {

            StringBuilder(
                "Class "
            ).also {
                it.append(
                    className
                )
                it.append(
                    " is not found."
                )
            }

        } catch (
            e: IllegalAccessException
        ) {

            StringBuilder(
                "Could not instantiate "
            ).also {
                it.append(
                    className
                )
                it.append(
                    "."
                )
            }

        } catch (
            e: InstantiationException
        ) {

            StringBuilder(
                "Could not instantiate "
            ).also {
                it.append(
                    className
                )
                it.append(
                    "."
                )
            }

        } catch (
            e: NoSuchMethodException
        ) {

            "Could not instantiate ".plus(
                className
            )

        } catch (
            e: InvocationTargetException
        ) {

            "Could not instantiate ".plus(
                className
            )
        }


        // Reached only after one of the caught reflection failures.
        return null
    }

    /**
     * Reports failure through zzd(false, null); a RemoteException from that call is ignored.
     */
    override fun onNotifyListenerFailed() {
        try {
            (second as F1_2)
                .zzd(false, null)

        } catch (
            e: RemoteException
        ) {

        }
    }

    companion object {

        /**
         * Opens or creates "generatefid.lock" in the files directory and blocks in channel.lock()
         * until it holds an exclusive lock. On success it returns a kind 1 holder with the channel
         * in first and the lock in second, which releaseFileLock expects. IOException, Error, or
         * an OverlappingFileLockException when this process already holds the lock give null.
         */
        @JvmStatic
        fun acquireFileLock(
            context: Context
        ): HolderTaskLibraryKinds? {
            var channel: FileChannel? =
                null
            var stateLock: FileLock? =
                null
            try {
                channel = RandomAccessFile(
                    File(
                        context.filesDir,
                        "generatefid.lock"
                    ),
                    "rw"
                ).channel
                stateLock =
                    channel.lock()
                return HolderTaskLibraryKinds(
                    1,
                    channel,
                    stateLock
                )
            } catch (
                e: IOException
            ) {
            } catch (
                e: Error
            ) {
            } catch (
                e: OverlappingFileLockException
            ) {
            }
            // After a failure, any lock or channel obtained is released and closed; errors from
            // that cleanup are ignored so null is still returned.
            if (
                stateLock !=
                null
            ) {
                try {
                    stateLock.release()
                } catch (
                    ignored: IOException
                ) {
                }
            }
            if (
                channel !=
                null
            ) {
                try {
                    channel.close()
                } catch (
                    ignored: IOException
                ) {
                }
            }
            return null
        }
    }



}
