/*
 * Runs one of many unrelated short tasks, picked by kind, with target and arg cast to the types
 * that kind expects; a mismatched type throws ClassCastException only when run. Most kinds forward
 * to a single call. The others do small bounded work: waiting on a future before cleaning up a
 * client, stamping or clearing view tags, completing a task source or future from a blocking call,
 * running a command before advancing its queue, enqueueing and draining a dispatch queue, setting
 * thread priority and StrictMode policy before a runnable, and starting a circular reveal. Every
 * kind outside 1 to 28, including 0 and negatives, falls to the NetworkTypeObserver branch.
 */
package app.profile

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewAnimationUtils
import androidx.work.multiprocess.RemoteWorkManagerClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.ldf.gulli.view.databinding.FragmentPersonalizationSetupBinding
import com.ldf.gulli.view.databinding.VideoPlayerControlsBinding
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls
import app.adapter.ItemGameHorizontalInflater
import app.adapter.TaskSource
import app.async.ValueHolder
import app.components.PendingResults
import app.components.ProviderSlot
import app.concurrent.ScheduledResultFuture
import app.concurrent.ThreadFactoryConfig
import app.config.RemoteConfigChange
import app.context.ObjectRefHolder
import app.database.RoomDatabaseTracker
import app.database.SerialRunnableQueue
import app.events.Event
import app.events.EventHandler
import app.font.FontRetrievalListener
import app.futures.SettableResult
import app.inject.ResultHolder
import app.lock.ItemGameInflater
import app.personalization.SetupAnimationListener
import app.tasks.DownloadTask
import app.tasks.TaskIntentHandler
import app.ui.gone
import app.ui.visible
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import kotlin.math.hypot

/**
 * The kinds of the decompiler-merged [DispatchingRunnable] that ran inside libraries (ConstraintLayout
 * motion helper, WorkManager multiprocess, font retrieval, Room invalidation tracker, lifecycle
 * dispatch queue, Firebase components and executors, Batch, ExoPlayer) or for screens of another
 * version (personalization setup reveal, video controls' ad info, game inflaters). Nothing in the
 * app creates these kinds; the profile tab's tutorial (kind 0) stays in DispatchingRunnable.
 */
class DispatchingRunnableLibraryKinds(
	val kind: Int,
	val target: Any,
	val arg: Any,
) : Runnable {

	override fun run() {
		// The kind alone decides the casts; for example kind 12 with a RoomDatabaseTracker target
		// and arrayOf("a", "b") as arg notifies the observers of those two tables.
		when (kind) {
			1 -> deleteOnExecutorStop()
			2 -> {
				val helper = target as androidx.constraintlayout.motion.widget.b_2
				@Suppress("UNCHECKED_CAST")
				val views = arg as Array<View>
				// -1 disables a key: with p set, every view gets the current nanoTime under key p;
				// with q set, each view's tag under q is cleared. Both can apply in the same run.
				if (helper.p != -1) {
					for (view in views) {
						view.setTag(helper.p, System.nanoTime())
					}
				}
				if (helper.q != -1) {
					for (view in views) {
						view.setTag(helper.q, null)
					}
				}
			}
			3 -> (target as TaskIntentHandler).handle(arg as Intent)
			4 -> {
				@Suppress("UNCHECKED_CAST")
				val source = arg as TaskSource<Any?>
				val download = target as DownloadTask
				// Exceptions from the blocking download are stored in the source instead of
				// escaping run(), so anyone waiting on the source sees the failure.
				try {
					source.setResult(download.blockingDownload())
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			5 -> (target as FontRetrievalListener).onFontRetrieved(arg as Typeface)
			6 -> startRevealAnimation()
			7 -> ObjectRefHolder.applyRef(target as ObjectRefHolder, arg as kotlin.jvm.internal.N_2)
			8 -> {
				@Suppress("UNCHECKED_CAST")
				(target as ProducerScope<RemoteConfigChange>).trySendBlocking(arg as RemoteConfigChange)
			}
			9 -> {
				val binding = target as VideoPlayerControlsBinding
				binding.adsInfo.gone()
				(arg as VideoPlayerControls).adsInfoVisible = false
			}
			10 -> (target as ItemGameHorizontalInflater).handle(arg as ItemGameInflater)
			11 -> (target as JobInfoSchedulerService).jobFinished(arg as JobParameters, false)
			12 -> {
				val tracker = target as RoomDatabaseTracker
				@Suppress("UNCHECKED_CAST")
				val tables = arg as Array<String>
				tracker.invalidationTracker.notifyObserversByTableNames(*tables)
			}
			13 -> {
				val command = target as Runnable
				val queue = arg as SerialRunnableQueue
				try {
					// The finally step advances the queue even if the command throws, so one
					// failing command does not stall the commands queued after it.
					command.run()
				} finally {
					queue.scheduleNext()
				}
			}
			14 -> {
				val dispatchQueue = target as androidx.lifecycle.u_2
				val runnable = arg as Runnable
				// If offer on d refuses the runnable, an IllegalStateException is thrown and no
				// drain happens.
				if (!dispatchQueue.d.offer(runnable)) {
					throw IllegalStateException("cannot enqueue any more runnables")
				}
				dispatchQueue.drainQueue()
			}
			15 -> provideOnce()
			16 -> deliverResult()
			17 -> ((target as Map.Entry<*, *>).key as EventHandler).handle(arg as Event)
			18 -> {
				val config = target as ThreadFactoryConfig
				// Priority and policy are set on the running thread before the runnable, so its
				// whole body runs under them; a null policy leaves the thread's current StrictMode
				// policy.
				Process.setThreadPriority(config.threadPriority)
				val policy = config.threadPolicy
				if (policy != null) {
					StrictMode.setThreadPolicy(policy)
				}
				(arg as Runnable).run()
			}
			19 -> {
				val callable = target as Callable<*>
				val future = (arg as ValueHolder).value as ScheduledResultFuture
				try {
					// The callable's value or exception completes the future, so callers of the
					// future get an outcome instead of the thread swallowing it.
					future.set(callable.call())
				} catch (e: Exception) {
					future.setException(e)
				}
			}
			20 -> com.batch.android.e.v_2.b(target as Context, arg as com.batch.android.y0.c_2)
			21 -> com.batch.android.j0.a_2.a(target as com.batch.android.j0.a_2, arg as Context)
			22 -> com.batch.android.l0.f_2.j(target as com.batch.android.l0.f_2, arg as Context)
			23 -> com.batch.android.l0.f_2.i(target as com.batch.android.l0.f_2, arg as com.batch.android.v.d_2)
			24 -> com.batch.android.l0.j_2.l(target as com.batch.android.l0.j_2, arg as ArrayList<*>)
			25 -> com.batch.android.l0.j_2.n(target as com.batch.android.l0.j_2, arg as Context)
			26 -> com.batch.android.q.a_2.c(target as com.batch.android.q.a_2, arg as Context)
			27 -> AudioRendererEventListener.EventDispatcher.c(target as AudioRendererEventListener.EventDispatcher, arg as String)
			28 -> DefaultAudioSink.a(target as AudioTrack, arg as ConditionVariable)
			else -> NetworkTypeObserver.a(target as NetworkTypeObserver, arg as NetworkTypeObserver.Listener)
		}
	}

	private fun deleteOnExecutorStop() {
		val future = arg as SettableResult
		val client = target as RemoteWorkManagerClient

		try {
			// Blocks the running thread until the future completes; a normal completion leaves the
			// client untouched.
			future.get()
		} catch (e: ExecutionException) {
			// A failed or interrupted wait releases the client's session
			client.cleanUp()
		} catch (e: InterruptedException) {
			client.cleanUp()
		}
	}

	private fun startRevealAnimation() {
		val fragment = target as PersonalizationSetupFragment
		val binding = arg as FragmentPersonalizationSetupBinding
		// Unset coordinates (-1) fall back to the centre of the background
		val centerX = if (fragment.revealCenter().x != -1) {
			fragment.revealCenter().x
		} else {
			binding.background.width / 2
		}
		val centerY = if (fragment.revealCenter().y != -1) {
			fragment.revealCenter().y
		} else {
			binding.background.height / 2
		}
		// The radius is the distance from the centre to the top-left corner. For a 400x300
		// background with an unset centre: centre (200, 150), hypot gives 250, and the reveal
		// grows from 0 to 500 px.
		val radius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
		val animator = ViewAnimationUtils.createCircularReveal(binding.background, centerX, centerY, 0.0f, radius * 2.0f)
		animator.duration = 500L
		binding.background.visible()
		animator.start()
		animator.addListener(SetupAnimationListener(binding, fragment))
	}

	private fun provideOnce() {
		val slot = target as ProviderSlot
		val provider = arg as ResultHolder
		// A slot whose delegate has already been replaced throws, so the second call to provide()
		// fails before touching the handler.
		if (slot.delegate !== ProviderSlot.EMPTY) {
			throw IllegalStateException("provide() can be called only once.")
		}
		// The pending handler is taken and cleared under the slot's lock together with the
		// delegate assignment, and called only after the lock is released.
		val handler = synchronized(slot) {
			val pendingHandler = slot.handler
			slot.handler = null
			slot.delegate = provider
			pendingHandler
		}
		handler.handle(provider)
	}

	private fun deliverResult() {
		val pendingResults = target as PendingResults
		val resultHolder = arg as ResultHolder
		synchronized(pendingResults) {
			val results = pendingResults.results
			// Until the results set exists, holders are queued and resolved later
			if (results == null) {
				pendingResults.pending.add(resultHolder)
			} else {
				// Once the results set exists, the holder is resolved right away with get()
				// instead of being queued.
				results.add(resultHolder.get())
			}
		}
	}
}
