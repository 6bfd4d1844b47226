/*
 * Adapts one object to many callback interfaces from AndroidX, Play services tasks, Firebase,
 * Didomi and OkHttp: each callback casts the stored target to the type it needs, then forwards to
 * it or updates it. The tag picks the branch only in handle, onComplete, onSuccess and then; the
 * other callbacks ignore it. An instance only works for callbacks whose cast matches its target,
 * because a mismatched target throws ClassCastException when the callback runs. The class keeps no
 * mutable state of its own; every effect lands in the target.
 */
package com.ldf.gulli.view.presentation.ui.common.base

import actions.IndexedAction
import analytics.ConsentState
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.browser.PlayerLambda
import com.batch.android.Batch
import com.google.android.gms.tasks.Continuation
import app.adapter.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import app.adapter.Tasks
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.solrevex.view.util.remoteconfig.model.Versioning
import remoteconfig.RemoteConfigManager
import app.ext2.iterate
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.piano.analytics.PianoAnalytics
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CompletableDeferred
import managers.BatchFlag
import managers.ContextVendorAction
import app.billing.DidomiEventListener
import managers.DidomiManager
import managers.DidomiVendorAction
import managers.PianoVendorAction
import managers.Preference
import managers.Vendor
import okhttp3.Call
import okhttp3.EventListener

// Shared callback implementation; [tag] selects the behaviour of the callbacks that have several.
class CallbackDispatcher(
    val target: Any,
    val tag: Int
) : OnApplyWindowInsetsListener, ActivityResultCallback<Any?>, InputConnectionCompat.OnCommitContentListener,
    Deferred.DeferredHandler<Any?>, DidomiCallable,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>, EventListener.Factory, OnSuccessListener<Any?> {
    /**
     * Sets up the target DidomiManager. It marks the manager initialized and registers its event
     * listener before any vendor is loaded. It then loads Google Analytics, Mediametrie, AT
     * Internet, Batch and Obleno in that order, each with its action objects.
     */
    override fun call() {
        val manager = target as DidomiManager
        manager.initialized = true
        val listener: DidomiEventListener = manager.eventListener
        manager.didomi.addEventListener(listener)
        manager.loadVendor(
            Vendor.GoogleAnalytics,
            DidomiVendorAction(manager, 0),
            DidomiVendorAction(manager, 1)
        )
        manager.loadVendor(Vendor.Mediametrie, IndexedAction(23))
        val context: Context? =
            manager.context
        // The Piano instance is created from the named config file and put into exempt privacy
        // mode before the AT Internet vendor is loaded, so both of that vendor's actions get it
        // already configured.
        val instance = PianoAnalytics.getInstance(context, "piano-analytics-config.json")
        instance.privacySetMode(ConsentState.EXEMPT.value)
        manager.loadVendor(
            Vendor.ATInternet,
            PianoVendorAction(instance, manager),
            PianoVendorAction(manager, instance)
        )
        val preference: Preference =
            manager.preference
        val flag: BatchFlag = BatchFlag.BATCH_HAS_WIPE_OUT
        // One-time wipe: while the BATCH_HAS_WIPE_OUT flag is off, Batch opts out and erases its
        // data, and then the flag is set so later runs skip this step; this always happens before
        // the Batch vendor below is loaded.
        if (!preference.isEnabled(flag)) {
            Batch.optOutAndWipeData(context)
            preference.enable(flag)
        }
        manager.loadVendor(
            Vendor.Batch,
            ContextVendorAction(manager, context, 0),
            ContextVendorAction(manager, context, 1)
        )
        manager.loadVendor(
            Vendor.Obleno,
            DidomiVendorAction(manager, 2),
            DidomiVendorAction(manager, 3)
        )
    }

    /**
     * Returns the same target listener for every call; the call argument is not consulted.
     */
    override fun create(call: Call): EventListener {
        val listener: EventListener = target as EventListener
        return listener
    }

    override fun handle(provider: Provider<Any?>) {
        // Tag 3 puts the provided value into the target's b field; every other tag registers the
        // target as a rollouts-state subscriber, under the name firebase, of the provided
        // remote-config interop.
        when (this.tag) {
            3 -> {
                val proxy: e8.c_2 = target as e8.c_2
                val component: e8.a_2 = provider.get() as e8.a_2
                proxy.b.set(component)
            }

            else -> (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber(
                "firebase",
                (target as e8.d_2)
            )
        }
    }

    override fun onActivityResult(result: Any?) {
        SolrevexFragment.handlePlayerResult(target as SolrevexFragment, result as ActivityResult)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return SolrevexActivity.applyWindowInsets(
            target as SolrevexActivity,
            view,
            insets
        )
    }

    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        var bundle1: Bundle? = bundle
        var handled = false
        // Only on API 25 and later, with the low flag bit set, does it request the content
        // permission; if that request throws, the method returns false and nothing reaches the
        // view. The caller's bundle is copied rather than changed before the unwrapped info is
        // added under the AndroidX key.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                `info`.requestPermission()
            } catch (e: Exception) {
                return handled
            }
            val parcelable = `info`.unwrap() as Parcelable
            bundle1 = if (bundle1 == null) {
                Bundle()
            } else {
                Bundle(bundle1)
            }
            bundle1!!.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val clipData = ClipData(`info`.description, ClipData.Item(`info`.contentUri))
        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(`info`.linkUri)
        builder.setExtras(bundle1)
        val content = builder.build()
        // performReceiveContent returns whatever the view left unconsumed. Only a null result,
        // meaning all content was taken, reports true; a partial or untouched remainder reports
        // false.
        if (ViewCompat.performReceiveContent(
                target as View,
                content
            ) == null
        ) {
            handled = true
        }
        return handled
    }

    override fun onComplete(task: Task<Any?>) {
        // Tag 10 ignores the task's outcome and reads disable_game and the versioning JSON from
        // the current remote-config values. It stores both on the manager and then notifies the
        // manager's listeners.
        when (this.tag) {
            10 -> {
                val disabled =
                    Firebase.remoteConfig.getBoolean("disable_game")
                val manager: RemoteConfigManager = target as RemoteConfigManager
                manager.gameDisabled = disabled
                manager.versioning = Gson().fromJson(
                    Firebase.remoteConfig.getString("versioning"),
                    Versioning::class.java
                )
                manager.listeners.iterate(PlayerLambda(13))
            }

            else -> {
                // Any other tag mirrors the task into the target deferred, checking in this order:
                // an exception completes it exceptionally, then a cancelled task cancels it,
                // otherwise the task result completes it. Example: a cancelled task with no
                // exception ends in deferred.cancel() and never reaches complete.
                val exception: Exception? = task.exception
                val deferred = target as CompletableDeferred<Any?>
                when (exception) {
                    null -> {
                        if (task.isCanceled) {
                            deferred.cancel()
                            return
                        }
                        deferred.complete(task.result)
                    }

                    else -> deferred.completeExceptionally(exception)
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Both branches invoke the target as a one-argument function with the result, so the tag
        // has no effect here.
        when (this.tag) {
            13 -> (target as (Any?) -> Unit).invoke(result)
            else -> (target as (Any?) -> Unit).invoke(result)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.tag) {
            // Tag 6: on success it deletes the report file and returns true whether or not the
            // delete worked; on failure it returns false.
            6 -> {
                target as app.installation.K_2
                if (task.isSuccessful) {
                    val result: h8.v_2 = task.result as h8.v_2
                    val reportFile: File = result.reportFile
                    if (reportFile.delete()) {
                        reportFile.path
                    } else {
                        reportFile.path
                    }
                    return true
                }
                task.exception
                return false
            }

            // Tag 7 releases one count of the target latch whatever the task's outcome and returns
            // null.
            7 -> {
                (target as CountDownLatch).countDown()
                return null
            }

            // Tag 8 runs the target and returns an already-completed task with a null result, so
            // the chain continues at once.
            8 -> {
                (target as Runnable).run()
                return Tasks.forResult(null as Void?)
            }

            else -> {
                // Any other tag chains tasks. A successful result goes to the target
                // SuccessContinuation and that call's task is returned. A failure is passed on as
                // a failed task, and a task that failed without an exception is passed on as
                // cancelled.
                val nextTask: Task<*>
                if (task.isSuccessful) {
                    val result: Any? = task.result
                    nextTask = (target as SuccessContinuation<Any?, Any?>).then(result)
                } else {
                    if (task.exception != null) {
                        nextTask = Tasks.forException<Any>(task.exception!!)
                    } else {
                        nextTask = Tasks.forCanceled<Any>()
                    }
                }
                return nextTask
            }
        }
    }
}
