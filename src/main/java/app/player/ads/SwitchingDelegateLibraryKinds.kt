/*
 * Implements many callback interfaces in one class, and picks each method's behaviour from the
 * kind passed to the constructor and a target object that the chosen branch casts to the type it
 * needs. Some methods switch on kind. apply, for example, either POSTs a gzip-compressed JSON body
 * over HttpURLConnection and turns the reply into a TransportResponse, or encodes a session event
 * as UTF-8 bytes. Other methods ignore kind and always cast target the same way. The Condition
 * members compose: negate wraps this instance in kind 21, whose test inverts the wrapped
 * condition. A kind paired with a target of the wrong type fails with ClassCastException at the
 * first cast.
 */
package app.player.ads

import accessibility.TouchExplorationListener
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.Display
import android.view.MenuItem
import androidx.work.multiprocess.RemoteListenableDelegatingWorker
import app.player2.AdSlotCheckTask
import backend.BackendResponse
import backend.JsonParser
import cct.BackendRequest
import cct.CctBackend
import cct.TransportResponse
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import com.ldf.solrevex.view.presentation.ui.player.video.VideoPlayerController
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls
import conditions.Condition
import conditions.Conditions
import encoding.DataEncodingException
import guard.CriticalSection
import solnenia.HandlerFactory
import solnenia.WorkerHandler
import handlerconfig.HandlerConfig
import logging.Logging
import messaging.IntentTaskHelper
import messaging.PendingResult
import androidx.navigation.NavController
import navmenu.NavigationItemListener
import navui.NavMenuHelper
import parcel.InterruptRequest
import parcel.Parcels
import app.installations.ResultValue
import persistence.EventStore
import remote.ListenableWorkerService
import remote.RemoteCall
import remote.RemoteCallback
import retries.RequestFunction
import sessions.SessionEvent
import sessions.SessionEvents
import slider.ValueLabelFormatter
import app.adapter.DataTask
import tasks.SuccessTaskContinuation
import app.adapter.TaskCompleteListener
import app.adapter.TaskContinuation
import tasks.TaskResults
import textfield.DropdownEndIconHandler
import transform.ValueTransformer
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import upload.ContextLoader
import upload.MetricsOwner
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Timer
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The kinds of the decompiler-merged [SwitchingDelegate] that ran inside libraries (the
 * datatransport CCT backend and its uploader, Firebase messaging and sessions, Play services tasks,
 * work-multiprocess, Navigation UI, Material's search bar and text field, ExoPlayer's cast
 * extension, FLAC seeker, track selection and frame release helper, Batch internals), with the
 * FreeWheel ad-event kind and the audio label kind of other versions of VideoPlayerController and
 * AudioPlayerActivity. The app uses the real libraries and its own listeners; nothing in the app
 * creates these kinds.
 */
class SwitchingDelegateLibraryKinds(
    val target: Any,
    val kind: Int,
) : TouchExplorationListener,
    RemoteCall,
    HandlerFactory,
    TaskCompleteListener,
    TaskContinuation,
    CriticalSection,
    SuccessTaskContinuation,
    NavigationItemListener,
    ValueLabelFormatter,
    RequestFunction,
    IEventListener,
    ValueTransformer,
    Condition,
    com.batch.android.y0.f_2,
    ListenerSet.Event<Player.Listener>,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener {

    /**
     * Kind 22 passes target and the event to one static method, and every other kind uses a
     * different one, so target must match the class cast in the branch that runs.
     */
    override fun a(event: com.batch.android.y0.e_2) {
        when (kind) {
            22 -> com.batch.android.l0.i_2.k(target as com.batch.android.l0.i_2, event)
            else -> com.batch.android.l0.j_2.m(target as com.batch.android.l0.j_2, event)
        }
    }

    /**
     * Builds a combined condition with this instance as the left operand, so the result follows
     * whatever test this kind performs.
     */
    override fun and(other: Condition): Condition = Conditions.and(this, other)

    override fun apply(input: Any?): Any? {
        when (kind) {
            8 -> {
                val request = input as BackendRequest
                val backend = target as CctBackend
                Logging.info("CctTransportBackend", "Making request to: %s", request.url)
                // Kind 8 sends one POST; the connect timeout is fixed at 30 seconds while the read
                // timeout comes from the backend.
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed, so 301, 302 and 307 reach the status check below and
                // the Location target can go back to the caller.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only the body upload is inside the try; a failure there returns at once with no
                // redirect and a zero wait.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.dataEncoder.encode(
                                request.requestBody,
                                BufferedWriter(OutputStreamWriter(stream))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    Logging.error("CctTransportBackend")
                    return TransportResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.error("CctTransportBackend")
                    return TransportResponse(500, null, 0L)
                } catch (e: DataEncodingException) {
                    Logging.error("CctTransportBackend")
                    return TransportResponse(400, null, 0L)
                } catch (e: IOException) {
                    Logging.error("CctTransportBackend")
                    return TransportResponse(400, null, 0L)
                }
                // The status is read outside the try, so an IOException raised here reaches the
                // caller instead of becoming a response.
                val responseCode = connection.responseCode
                Logging.info("CctTransportBackend", "Status Code: %d", responseCode)
                Logging.debug(
                    "CctTransportBackend", "Content-Type: %s",
                    connection.getHeaderField("Content-Type")
                )
                Logging.debug(
                    "CctTransportBackend", "Content-Encoding: %s",
                    connection.getHeaderField("Content-Encoding")
                )
                // Any code that is neither a redirect nor 200, for example 404, is returned as is
                // with no redirect URL and no wait.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return TransportResponse(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val responseStream: InputStream =
                            if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                                GZIPInputStream(inputStream)
                            } else {
                                inputStream
                            }
                        responseStream.use { stream ->
                            val nextRequestWaitMillis = (JsonParser.fromJson(
                                BufferedReader(InputStreamReader(stream))
                            ) as BackendResponse).nextRequestWaitMillis
                            return TransportResponse(responseCode, null, nextRequestWaitMillis)
                        }
                    }
                }
                // Redirects carry the new target in the Location header
                val headerField = connection.getHeaderField("Location")
                // For 301, 302 or 307 the Location value is parsed into a URL that the caller can
                // send the request to next.
                return TransportResponse(responseCode, URL(headerField), 0L)
            }
            else -> {
                // Every kind other than 8 treats input as a session event and returns its encoded
                // string as UTF-8 bytes.
                val value = input as SessionEvent
                val s: String = SessionEvents.SESSION_EVENT_ENCODER.encode(value)
                return s.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Ignores the configuration and returns target itself as the handler.
     */
    override fun create(configuration: HandlerConfig): WorkerHandler = target as WorkerHandler

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Delegates to a static method of the random selection factory held in target, so every
        // adaptive definition gets the selection that factory builds.
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    @Throws(RemoteException::class)
    override fun execute(service: Any?, callback: RemoteCallback) {
        // Asks the remote service to interrupt the worker: a string and a flag read from the
        // worker are marshalled into one byte array, which is sent along with the callback.
        val workerService = service as ListenableWorkerService
        val worker = target as RemoteListenableDelegatingWorker
        val id = worker.h.a.toString()
        val stop = worker.e.get()
        val bytes = Parcels.marshall(InterruptRequest(id, stop))
        workerService.interrupt(bytes, callback)
    }

    /**
     * Kind 12 formats the slider value with the audio player's time format, and every other kind
     * uses the video controls' duration format; toLong drops the fraction, so 59.9 is formatted as
     * 59.
     */
    override fun getFormattedValue(value: Float): String = when (kind) {
        12 -> AudioPlayerActivity.formatTime(value.toLong())
        else -> VideoPlayerControls.formatDuration(value.toLong())
    }

    override fun invoke(listener: Player.Listener) {
        when (kind) {
            // Replays one stored value to a listener: kind 24 uses a PlaybackParameters target, 25
            // a MediaItem target, and any other kind a Timeline target.
            24 -> CastPlayer.m(target as PlaybackParameters, listener)
            25 -> CastPlayer.o(target as MediaItem, listener)
            else -> CastPlayer.c(target as Timeline, listener)
        }
    }

    /**
     * Both branches wrap this instance in kind 21, whose test returns the opposite of this one's;
     * negating twice gives two nested wrappers, not the original object.
     */
    override fun negate(): Condition = when (kind) {
        20 -> SwitchingDelegateLibraryKinds(this, 21)
        else -> SwitchingDelegateLibraryKinds(this, 21)
    }

    /**
     * Kind 4 completes the intent held in target, and kind 5 sets a null result, which
     * trySetResult ignores if a result is already set; other kinds cancel the scheduled future
     * without interrupting a run already in progress.
     */
    override fun onComplete(task: Task<*>) {
        when (kind) {
            4 -> IntentTaskHelper.completeIntent(target as Intent)
            5 -> (target as PendingResult).completionSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) =
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, defaultDisplay)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavMenuHelper.onNavDestinationSelected(item, target as NavController)
    }

    /**
     * Kind 0 lets the search bar take focus in touch mode only while touch exploration is enabled.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            0 -> (target as SearchBar).setFocusableInTouchMode(enabled)
            else -> {
                val delegate = target as DropdownEndIconHandler
                val editText = delegate.autoCompleteTextView
                // With no text field, or when this check on it holds, accessibility importance is
                // left as it is.
                if (editText == null || kotlin.jvm.internal.s_2.F(editText)) {
                    return
                }

                // While touch exploration is on, the end icon is hidden from accessibility (2 = no, 1 = yes).
                val importantForAccessibility = if (enabled) 2 else 1
                delegate.accessibilityDelegate.setImportantForAccessibility(
                    importantForAccessibility
                )
            }
        }
    }

    override fun or(other: Condition): Condition = Conditions.or(this, other)

    /**
     * Picks a branch by comparing event.type with constants from the controller; if the controller
     * has no constants, each comparison is against null.
     */
    override fun run(event: IEvent) {
        val type = event.type
        val controller = target as VideoPlayerController
        if (type == controller.adConstants?.EVENT_REQUEST_COMPLETE()) {
            val success = event.data[controller.adConstants?.INFO_KEY_SUCCESS()]
            // success is judged by its text, so only a value that reads as "true" in any letter
            // case counts; any other value, or none, falls through to resuming content playback.
            if (success != null && success.toString().toBoolean()) {
                controller.adContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)
                    ?.let { controller.prerollSlots.addAll(it) }
                val midrollSlots = controller.midrollSlots
                // Postroll and midroll slots are added only when the controller is not preroll
                // only and the position is at most half the duration; with 600 seconds of content,
                // 300 qualifies and 301 does not.
                if (!controller.prerollOnly && controller.getCurrentPosition() <= controller.contentDuration() / 2) {
                    controller.adContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL)
                        ?.let { controller.postrollSlots.addAll(it) }
                    controller.adContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL)
                        ?.let { midrollSlots.addAll(it) }
                }
                val listener = controller.adEventListener
                // One listener is registered for the slot started, slot ended and impression
                // events.
                controller.adContext?.addEventListener(controller.adConstants?.EVENT_SLOT_STARTED(), listener)
                controller.adContext?.addEventListener(controller.adConstants?.EVENT_SLOT_ENDED(), listener)
                controller.adContext?.addEventListener(controller.adConstants?.EVENT_SLOT_IMPRESSION(), listener)
                controller.playPrerolls()
                // A timer is created only when midroll slots exist; it checks them every 500 ms
                // after a first 500 ms delay and is kept on the controller.
                if (midrollSlots.size > 0) {
                    val timer = Timer()
                    controller.midrollTimer = timer
                    timer.scheduleAtFixedRate(AdSlotCheckTask(controller), 500L, 500L)
                }
                return
            }
            // A failed ad request skips all slots and starts content playback.
            controller.player?.playWhenReady = true
        } else if (type == controller.adConstants?.EVENT_SLOT_STARTED()) {
            val customId = event.data[controller.adConstants?.INFO_KEY_SLOT_CUSTOM_ID()] as String?
            val slot = controller.adContext?.getSlotByCustomId(customId)
            // Display slots do not replace the slot currently playing
            if (slot?.slotTimePositionClass != IConstants.TimePositionClass.DISPLAY) {
                controller.currentSlot = slot
            }
            // AdStarted is emitted for every slot start, display slots included, and carries the
            // current adIndex.
            controller.emit(VideoPlayerController.PlayerEvent.AdStarted(controller.adIndex))
        } else if (type == controller.adConstants?.EVENT_SLOT_ENDED()) {
            val customId = event.data[controller.adConstants?.INFO_KEY_SLOT_CUSTOM_ID()] as String?
            val slot = controller.adContext?.getSlotByCustomId(customId)
            // An unknown slot id changes nothing; for a known slot, a preroll calls playPrerolls
            // again, midrolls and postrolls go to their own handlers, and adIndex is reset to 0.
            if (slot != null) {
                when (slot.slotTimePositionClass) {
                    IConstants.TimePositionClass.PREROLL -> controller.playPrerolls()
                    IConstants.TimePositionClass.MIDROLL -> controller.onMidrollEnded()
                    IConstants.TimePositionClass.POSTROLL -> controller.onPostrollEnded()
                    else -> {}
                }
                controller.adIndex = 0
            }
        }
    }

    override fun test(value: Any?): Boolean = when (kind) {
        // Kind 20 checks equality with target through equals; other kinds return the opposite of
        // the condition held in target, which is how negate works.
        20 -> target == value
        else -> !(target as Condition).test(value)
    }

    override fun then(task: Task<*>): Any? {
        when (kind) {
            3 -> {
                // Kind 3 reads a Bundle: registration_id wins, then unregistered. With neither, an
                // error of RST becomes INSTANCE_ID_RESET, any other error string is thrown as the
                // message, and no error gives SERVICE_NOT_AVAILABLE, as a null bundle does.
                val result = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        result.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
            else -> return (target as DataTask).getResult()
        }
    }

    /**
     * Converts microseconds to a sample number from the stream metadata, so the binary search runs
     * in sample units.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long = (target as FlacStreamMetadata).getSampleNumber(timeUs)

    override fun execute(): Any? {
        when (kind) {
            // Kinds 16, 17 and 18 load client metrics, reset client metrics through the owner's
            // store and return null, or clean up the event store.
            16 -> return (target as EventStore).loadClientMetrics()
            17 -> {
                ((target as MetricsOwner).eventStore as EventStore).resetClientMetrics()
                return null
            }
            18 -> return (target as EventStore).cleanUp()
            else -> {
                val loader = target as ContextLoader
                // Any other kind schedules each active context the store loads, passing 1 with
                // each, and returns null.
                for (context in (loader.eventStore as EventStore).loadActiveContexts()) {
                    loader.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Ignores the value and returns a completed task whose result is target.
     */
    override fun then(value: Any?): Task<*> = TaskResults.forResult(target as ResultValue)
}
