/*
 * Buffers roughly one second of accelerometer samples per axis, in three parallel arrays plus
 * timestamps. When the window is full, the detector either reports a detection and stops or
 * compacts the window to make room. start sizes the buffers from the sensor's minimum delay and
 * registers the listener. stop unregisters, and listener callbacks report each lifecycle step.
 */
package sensor

import app.util.TapState
import detection.ShakeDetectable
import shake.ShakeListener
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

class TapDetector(context: Context?) : ShakeDetectable, SensorEventListener {
	override var listener: WeakReference<ShakeListener>? = null
	private val sensorManager: SensorManager? = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
	private var sensor: Sensor? = null
	private var windowSize = 0
	private var writeIndex = 0
	/**
	 * One buffer per axis; axes missing from an event are stored as 0.0.
	 */
	private val sampleBuffers = arrayOf(DoubleArray(0), DoubleArray(0), DoubleArray(0))
	private var timestamps = LongArray(0)
	private var state = TapState.INITIALIZED
	private var pendingState = TapState.INITIALIZED

	override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
	override fun onSensorChanged(event: SensorEvent) {
		if (writeIndex < windowSize) {
			for (axis in sampleBuffers.indices) {
				sampleBuffers[axis][writeIndex] = if (axis < event.values.size) {
					event.values[axis].toDouble()
				} else {
					0.0
				}
			}
			timestamps[writeIndex] = event.timestamp
			writeIndex++
			return
		}
		// A full window reports a detection only when both state fields are DONE_TRUE. stop then
		// unregisters, so no further samples arrive.
		if (state == TapState.DONE_TRUE && pendingState == TapState.DONE_TRUE) {
			listener?.get()?.onDetected(this, null)
			stop()
		} else {
			// Window is full: drop the oldest 45 % and shift the rest to the front
			val keep = (windowSize * 0.45).toInt()
			for (buf in sampleBuffers) {
				System.arraycopy(buf, keep, buf, 0, timestamps.size - keep)
			}
			System.arraycopy(timestamps, keep, timestamps, 0, timestamps.size - keep)
			// With a 200-sample window, keep is 90, the 110 newest samples move to the front, and
			// writing resumes at index 110.
			writeIndex = timestamps.size - keep
		}
	}

	override fun pause() {
		listener?.get()?.onPause(this)
	}

	override fun start() {
		// A set sensor means the detector is already running, so repeated starts do nothing.
		if (sensor != null) return
		val accelerometer: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
		sensor = accelerometer?.takeIf { it.minDelay != 0 }
		if (accelerometer != null) {
			if (accelerometer.minDelay != 0) {
				// minDelay is in microseconds, so this is the number of samples in one second. For
				// example, 5000 gives 200, and 3003 gives 333, which is rounded up to the even
				// value 334.
				windowSize = 1000000 / accelerometer.minDelay
				if (windowSize % 2 == 1) windowSize++
				writeIndex = 0
				state = TapState.INITIALIZED
				pendingState = TapState.INITIALIZED
				for (axis in sampleBuffers.indices) sampleBuffers[axis] = DoubleArray(windowSize)
				timestamps = LongArray(windowSize)
				sensorManager?.registerListener(this, accelerometer, accelerometer.minDelay)
				listener?.get()?.onStart(this)
				return
			}
		}
		// Reached when there is no SensorManager, no accelerometer, or a minDelay of zero.
		listener?.get()?.onError(this, "Accelerometer cannot be initialized")
	}

	override fun resume() {
		listener?.get()?.onResume(this)
	}

	override fun stop() {
		sensor?.let { sensorManager?.unregisterListener(this, it) }
		// Clearing sensor lets a later start register again; onStop is sent before onCleanup.
		sensor = null
		listener?.get()?.onStop(this)
		listener?.get()?.onCleanup(this)
	}

	companion object {
		const val DEVICE_FREQUENCY_MIN = 180
		const val TAP_FREQUENCY_MIN = 50
		const val TAP_FREQUENCY_MAX = 150
		const val MIN_INTERVAL_BETWEEN_TAPS = 1.15e8
		const val MAX_INTERVAL_BETWEEN_TAPS = 5e8

		init {
			// A failure to load the native library is swallowed, so class initialisation still
			// succeeds.
			try {
				System.loadLibrary("kiss-fft-lib")
			} catch (e: Throwable) {
			}
		}
	}
}
