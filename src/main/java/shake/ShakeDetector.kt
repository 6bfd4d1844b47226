package shake

import algorithm.ShakeAlgorithm
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.annotation.VisibleForTesting
import detector.ShakeDetectable
import listener.ShakeListener
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import java.lang.ref.WeakReference

/**
 * [ShakeDetectable] that detects device shaking.
 */
internal class ShakeDetector(shakeDetectorSettings: ShakeDetectorSettings, context: Context?) : ShakeDetectable, SensorEventListener {

    /**
     * The ShakeListener associated with this ShakeDetector
     */
    override var listener: WeakReference<ShakeListener>? = null

    /**
     * Accelerometer instance
     */
    @VisibleForTesting
    internal var accelerometer: Sensor? = null

    /**
     * Device sensitivity (shaking force)
     */
    var sensitivity: Int = SENSITIVITY_MEDIUM

    /**
     * Shake algorithm that represents the core functionality of the shake-detection
     */
    private val shakeAlgorithm = ShakeAlgorithm(shakeDetectorSettings)

    /**
     * An Android sensor manager instance to collect sensor data
     */
    private val sensorManager: SensorManager? = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    /**
     * A flag to remember if the detector can be used or not
     */
    private var active = false

    /**
     * {@inheritDoc}
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // do nothing.
    }

    /**
     * {@inheritDoc}
     */
    override fun onSensorChanged(event: SensorEvent) {

        var isOverThreshold = false
        val values = event.values
        // Events with fewer than three values are still added, as below-threshold samples.
        if (values.size >= 3) {
            // squared magnitude of the acceleration vector
            val accelerationMagnitude: Double =
                (values[0] * values[0] + values[1] * values[1] + values[2] * values[2]).toDouble()
            // if the input is higher than the threshold we check if we're shaking
            val sensitivityFactor = sensitivity
            // Compares squared values to skip a square root. With MEDIUM (13) the bar is 169, so a
            // reading of (10, 8, 5) gives 189 and counts.
            val overThreshold = accelerationMagnitude > sensitivityFactor * sensitivityFactor
            isOverThreshold = overThreshold
        }

        val sensorEventEpoch = event.timestamp
        // apply raw input as a sample to the algorithm
        shakeAlgorithm.add(sensorEventEpoch, isOverThreshold)
        // The state is cleared on every detection, even while paused, so a shake seen while paused
        // is not reported after resume.
        if (shakeAlgorithm.isShaking) {
            // reset the algorithm state so that it starts gathering again samples from scratch
            shakeAlgorithm.clear()
            // if we have already detected we won't invoke listener onDetected multiple times
            if (active) {
                listener?.get()?.onDetected(this, null)
                AdLogger.log(LogLevel.d, "ShakeAlgorithm", "Detected")
                // A detection is reported only once per start. stop() nulls the accelerometer so
                // start() can register again.
                stop()
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun pause() {
        // The sensor stays registered, so samples keep arriving, but detections are not reported.
        active = false
        listener?.get()?.onPause(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun resume() {
        active = true
        listener?.get()?.onResume(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun start() {
        // do not start if the accelerometer has already been initialized
        if (accelerometer != null) {
            // start() does nothing while registered.
            return
        }

        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer == null) {
            // This is also reached when the context was null and there is no sensor manager.
            listener?.get()?.onError(this, "Accelerometer cannot be initialized")
        } else {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            active = true

            listener?.get()?.onStart(this)

            AdLogger.log(LogLevel.d, "ShakeAlgorithm", "Started")
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun stop() {
        if (accelerometer != null) {
            shakeAlgorithm.clear()
            sensorManager?.unregisterListener(this, accelerometer)
        }
        // This runs even if nothing was registered, so listeners always get onStop and onCleanup.
        accelerometer = null
        active = false
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    companion object {
        /**
         * The thresholds are in m/s² and all sit above gravity (about 9.8), so a resting device
         * never passes.
         */
        val SENSITIVITY_LIGHT = 11
        val SENSITIVITY_MEDIUM = 13
        val SENSITIVITY_HARD = 15
    }

}
