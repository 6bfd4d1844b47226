/*
 * Runnable that packs three untyped slots and an integer kind, so one class can carry many
 * different deferred actions. run() switches on kind and casts owner, argument and extra to the
 * types that branch expects. The caller must pair each kind with matching objects, because a wrong
 * type fails with ClassCastException only when the task runs, not when it is built. Branches
 * complete an intent task, deliver async call results, finish fragment view transitions, load
 * resized images, forward media and SDK events, fan events out to observers, show a favourite
 * tutorial, settle tracked work and start emoji font loading.
 */
package app.tasks

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.H0_2
import androidx.fragment.app.U0_2
import androidx.fragment.app.f_2
import androidx.fragment.app.p_2
import androidx.work.WorkerParameters
import app.adapter.TaskSource
import app.async2.AsyncCall
import app.async2.AsyncCallback
import app.async2.AsyncResponse
import app.billing.AppConfig
import app.concurrency.ClickOnPlaylistContentCoroutine
import app.concurrency.ConcurrentTask
import app.concurrency.TaskArgument
import app.dispatch.FragmentComponentBuilderImpl
import app.emoji.EmojiLoadTask
import app.emoji.FontLoadCallback
import app.emoji.FontProviderFactory
import app.emojiinit.EmojiInitializer
import app.events.Event
import app.events.EventKey
import app.events.EventObserver
import app.events.EventTarget
import app.events.EventType
import app.events.ListenerGroup
import app.ext2.ImageUrlLoader
import app.futures.FutureHolder
import app.solrevex.ui.ProgramDetailsFragment
import app.solrevex.ui.TutorialDismissListener
import app.installations.FrcConfig
import app.installations.ResultPayload
import app.personalization.DispatchingAction
import app.playback.HolderTask
import app.remoteconfig.PayloadConsumer
import app.tutorial.TopRightTutorialFragment
import app.tutorial.TutorialCache
import app.tutorial.TutorialStep
import app.work.ExecutionListener
import app.work.StartStopToken
import app.work.WorkLauncher
import app.work.WorkSpecRef
import app.work.WorkTracker
import app.worklog.Logger
import app.workspec.WorkSpecIds
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.ldf.gulli.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexLottieButton
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * owner, argument and extra have no fixed meaning; their types are set per kind in run(). Kinds 0
 * through 20 each select a branch, and every other value falls through to the emoji font loader.
 */
class BackgroundTask(
    val owner: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val intent = argument as Intent
                val taskSource = extra as TaskSource<String?>
                val handler = owner as IntentHandler
                // The finally completes taskSource with null even when handleIntent throws, so
                // anything waiting on that task is released; the exception still propagates out of
                // run().
                try {
                    handler.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            1 -> {
                val call = (owner as HolderTask<*, *>).second as AsyncCall
                val callback = argument as AsyncCallback
                // For a cancelled call this branch never delivers the response; the callback gets
                // an IOException with the message "Canceled" instead.
                if (call.delegate.isCanceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    val response = extra as AsyncResponse
                    callback.onResponse(call, response)
                }
            }
            2 -> {
                // Failure path: the throwable in extra goes straight to the callback, with no
                // cancellation check.
                val call = (owner as HolderTask<*, *>).second as AsyncCall
                val callback = argument as AsyncCallback
                val t = extra as Throwable
                callback.onFailure(call, t)
            }
            3 -> {
                val charset: Charset = FrcConfig.FRC_BYTE_ARRAY_ENCODING
                (owner as PayloadConsumer).accept(argument as String, extra as ResultPayload)
            }
            4 -> {
                val container = owner as ViewGroup
                val view = argument as View
                val operation = extra as f_2

                // The container's view transition is ended before the operation's effect is
                // reported complete, so completion handling runs after the view has left the
                // transition.
                container.endViewTransition(view)
                operation.c.a_7.completeEffect(operation)
            }
            5 -> {
                val pair = extra as p_2
                val callback = argument as U0_2.c_2
                H0_2.callSharedElementStartEnd(
                    (owner as U0_2.c_2).c,
                    callback.c,
                    pair.o,
                    pair.n,
                    false,
                )
            }
            6 -> {
                val view = extra as ImageView
                // Width and height are read when the task runs, not when it was posted. Before
                // layout both are 0, and getResizedImageUrl then receives 0 by 0.
                val optimalWidth = view.width
                val optimalHeight = view.height
                val resizedImageUrl = AppConfig.getResizedImageUrl(
                    argument as String,
                    optimalWidth,
                    optimalHeight,
                )
                (owner as ImageUrlLoader).invoke(resizedImageUrl)
            }
            7 -> {
                // Kinds 7 to 14, 17 and 20 only unpack the slots and forward them, in the same
                // order, to another method. They add no logic of their own.
                com.batch.android.p.f_2.b(
                    owner as com.batch.android.p.f_2,
                    argument as com.batch.android.c1.d_2,
                    extra as String,
                )
            }
            8 -> {
                com.batch.android.q.a_2.a(
                    owner as com.batch.android.q.a_2,
                    argument as Context,
                    extra as com.batch.android.v0.c_2,
                )
            }
            9 -> {
                AudioRendererEventListener.EventDispatcher.d(
                    owner as AudioRendererEventListener.EventDispatcher,
                    argument as Format,
                    extra as DecoderReuseEvaluation,
                )
            }
            10 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    owner as DrmSessionEventListener.EventDispatcher,
                    argument as DrmSessionEventListener?,
                    extra as Exception,
                )
            }
            11 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    owner as MediaSourceEventListener.EventDispatcher,
                    argument as MediaSourceEventListener?,
                    extra as MediaLoadData,
                )
            }
            12 -> {
                Util.e(
                    owner as ClickOnPlaylistContentCoroutine?,
                    argument as ConcurrentTask?,
                    extra as TaskArgument?,
                )
            }
            13 -> {
                Util.c(
                    owner as ConcurrentTask?,
                    argument as Runnable?,
                    extra,
                )
            }
            14 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    owner as VideoRendererEventListener.EventDispatcher,
                    argument as Format,
                    extra as DecoderReuseEvaluation,
                )
            }
            15 -> {
                val builder = owner as FragmentComponentBuilderImpl
                val type = argument as EventType?
                val group = (builder.eventMap as EnumMap<*, *>)[type] as ListenerGroup?
                if (group != null) {
                    val listeners = builder.listeners as ArrayList<EventObserver>
                    val event = extra as Event
                    val context = builder.context as Context
                    // Observers are visited in list order. For group kinds 1 and 2, a false return
                    // from accept stops delivery to the rest; the other kinds always reach every
                    // observer. Example: with kind 1 and observers A, B, C where B returns false,
                    // C is skipped.
                    for (observer in listeners) {
                        when (group.kind) {
                            1 -> if (!observer.accept(event)) break
                            2 -> if (!observer.accept(context, event)) break
                            3 -> observer.process(event)
                            4 -> observer.deliver(event)
                            0 -> observer.handle(event)
                            else -> observer.publish(event)
                        }
                    }
                }
            }
            16 -> {
                val builder = owner as FragmentComponentBuilderImpl
                val event = Event()
                // Every observer collects into the same Event instance, so later observers see
                // values added by earlier ones.
                for (observer in builder.listeners as ArrayList<EventObserver>) {
                    observer.collect(event)
                }
                (event.values as Map<*, *>)[extra as EventKey]
                argument as EventTarget
                throw NullPointerException()
            }
            17 -> {
                Didomi.a(
                    owner as DidomiInitializeParameters?,
                    argument as Didomi?,
                    extra as Application?,
                )
            }
            18 -> {
                TutorialCache.captureView(owner as View)
                val fragment = argument as ProgramDetailsFragment
                // requireContext throws if the fragment is not attached, so this branch is meant
                // to run while the fragment is alive.
                TutorialCache.viewOfTutorialDrawable = fragment.requireContext().getDrawable(R.drawable.ic_favorite_white)
                val fragmentManager = fragment.activity?.supportFragmentManager
                // Without an activity the cache is still updated, but no tutorial is shown.
                if (fragmentManager != null) {
                    val tutorialFragment = TopRightTutorialFragment.newInstance(TutorialStep.TutorialFavorite(fragment.screenType))
                    // Clicks in the tutorial go through a DispatchingAction that holds the
                    // fragment and the button from extra, which may be null.
                    tutorialFragment.clickAction = DispatchingAction(6, fragment, extra as SolrevexLottieButton?)
                    tutorialFragment.dismissListener = TutorialDismissListener(fragment, 1)
                    tutorialFragment.show(fragmentManager, null)
                }
            }
            19 -> {
                val tracker = owner as WorkTracker
                val futureHolder = argument as FutureHolder<Boolean>
                val workerRef = extra as WorkSpecRef
                var succeeded = true
                try {
                    // get() blocks this runnable until the future is done; only an interruption or
                    // execution failure leaves succeeded at its default.
                    succeeded = futureHolder.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // the result stays true when it cannot be read
                } catch (e: ExecutionException) {
                    // the result stays true when it cannot be read
                }
                // Removal and listener notification happen under the tracker lock, so no other
                // code holding the same lock interleaves between them.
                synchronized(tracker.lock) {
                    val id = WorkSpecIds.generationalId(workerRef.workSpec)
                    val workSpecId = id.workSpecId
                    // This is an identity check. The entry is removed only if the tracker still
                    // maps this id to this exact reference, so a different worker registered under
                    // the same id is left in place.
                    if (tracker.findWorker(workSpecId) === workerRef) {
                        tracker.removeWorker(workSpecId)
                    }
                    Logger.get()
                    // Every execution listener is told the generational id and the outcome,
                    // whether or not a removal happened.
                    for (listener in tracker.executionListeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(id, succeeded)
                    }
                }
            }
            20 -> {
                (owner as WorkLauncher).processor.startWork(
                    argument as StartStopToken,
                    extra as WorkerParameters.RuntimeExtras,
                )
            }
            else -> {
                val callback = argument as FontLoadCallback
                val executor = extra as ThreadPoolExecutor
                val initializer = owner as EmojiInitializer
                try {
                    // A missing provider config is thrown as a RuntimeException and handled by the
                    // catch below like any other failure.
                    val config = FontProviderFactory.create(initializer.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    config.setLoadingExecutor(executor)
                    config.metadataLoader.load(EmojiLoadTask(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
        }
    }
}
