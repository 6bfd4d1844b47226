/*
 * Runs a timed speech-recognition session on the platform SpeechRecognizer, exposes start, stop,
 * pause and resume through ShakeDetectable, and reports each transition to a weakly held
 * ShakeListener. start destroys any earlier recognizer, creates a new one when recognition is
 * available, and begins listening. pause and resume stop and restart listening on that same
 * recognizer. Each listening stretch is timed with uptimeMillis and subtracted from totalDuration.
 * A pair of flags keeps the start and stop beeps alternating. stop also posts a delayed
 * DispatchRunnable on the main looper.
 */
package app.speech

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.detection.ShakeListener
import app.detector.ShakeDetectable
import app.permissions.PermissionChecker
import app.playback.DispatchRunnable
import java.lang.ref.WeakReference

class SpeechRecognitionSession(
    private val context: Context?,
    private val language: String,
    initialDurationMs: Long,
    startTimeMs: Long?,
    private val playStartBeep: Boolean,
    private val playStopBeep: Boolean
) : ShakeDetectable {

    private var recognizer: SpeechRecognizer? = null
    private var startBeepPlayed: Boolean = false
    private var stopBeepPlayed: Boolean = false
    /**
     * Remaining budget in milliseconds, reduced by each listening stretch and clamped at zero; for
     * example, 10000 minus a 3500 ms stretch leaves 6500.
     */
    internal var totalDuration: Long = initialDurationMs
    /**
     * Set only while listening and cleared by stopListening, so a second stop without a start
     * subtracts nothing.
     */
    internal var startTimestamp: Long? = null

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    internal val recognitionListener: RecognitionListener = AlphabetListener(this)

    /**
     * Held weakly so the session does not keep the listener alive; callbacks are skipped once the
     * listener is collected.
     */
    override var listener: WeakReference<ShakeListener>? = null

    override fun pause() {
        stopListening()
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        startListening()
        listener?.get()?.onResume(this)
    }

    override fun start() {
        // Destroys any recognizer left from an earlier start, so at most one is live.
        cleanup()
        // With a null context or no recognition service, recognizer stays null; startListening
        // still runs, but its recognizer call is skipped.
        if (context != null && SpeechRecognizer.isRecognitionAvailable(context)) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(context)
            recognizer?.setRecognitionListener(recognitionListener)
        }

        startListening()
        listener?.get()?.onStart(this)
    }

    override fun stop() {
        stopListening()
        // The runnable runs SPEECH_PROCESSING_DELAY later on the main looper, so the onStop call
        // below reaches the listener first.
        mainHandler.postDelayed(DispatchRunnable(this, 15), SPEECH_PROCESSING_DELAY)

        listener?.get()?.onStop(this)
    }

    fun startListening() {
        if (context != null) {
            // Without RECORD_AUDIO the listener gets an insufficient-permissions error and nothing
            // else changes; with a null context this check is skipped.
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED
            ) {
                listener?.get()?.onError(this, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS)
                return
            }
        }

        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // Asks for up to ten alternative transcriptions in the configured language.
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            putExtra(
                "android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES",
                arrayOf(language)
            )
        }

        // A start beep plays only if no start has happened since the last stop, so repeated
        // startListening calls beep once.
        if (!startBeepPlayed) {
            if (playStartBeep) {
                playBeepSoundIfNeeded()
            }
            startBeepPlayed = true
            stopBeepPlayed = false
        }

        recognizer?.startListening(speechIntent)
        // The timestamp is taken even when recognizer is null, so the budget still counts down.
        startTimestamp = SystemClock.uptimeMillis()
    }

    fun stopListening() {
        recognizer?.stopListening()

        if (!stopBeepPlayed) {
            if (playStopBeep) {
                playBeepSoundIfNeeded()
            }
            stopBeepPlayed = true
            startBeepPlayed = false
        }

        // For example, a start at uptime 20000 and a stop at 23500 take 3500 off totalDuration.
        startTimestamp?.let { start ->
            totalDuration -= SystemClock.uptimeMillis() - start
            if (totalDuration < 0) {
                totalDuration = 0
            }
        }
        startTimestamp = null
    }

    fun cleanup() {
        recognizer?.destroy()
        recognizer = null
    }

    /** Plays the bundled beep sound when the notification stream is muted. */
    internal fun playBeepSoundIfNeeded() {
        if (context != null) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
                // getIdentifier returns 0 when no raw beep_sound resource exists, and null
                // resources make soundId null; either value is still written into the URI.
                val soundId: Int? = context.resources?.getIdentifier(
                    "beep_sound",
                    "raw",
                    context.packageName
                )

                // MediaPlayer.create returns null when it cannot prepare the URI, and then nothing
                // plays.
                MediaPlayer.create(
                    context,
                    Uri.parse("android.resource://" + context.packageName + "/" + soundId)
                )?.apply {
                    // Releases the player when playback finishes, since no field keeps a reference
                    // to it.
                    setOnCompletionListener { it.release() }
                    start()
                }
            }
        }
    }

    companion object {
        const val SPEECH_PROCESSING_DELAY: Long = 5000L

        /**
         * The listener is told before the recognizer is destroyed.
         */
        fun notifyCleanup(session: SpeechRecognitionSession) {
            session.listener?.get()?.onCleanup(session)
            session.cleanup()
        }
    }
}
