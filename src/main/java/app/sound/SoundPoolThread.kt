/*
 * A background thread drains a blocking queue of load, play, unload and cancel commands and drives
 * a SoundPool from it. loadedIds maps each resource sound id to the sample id that SoundPool.load
 * returned. play and unload act only on ids present in that map, and a second load of the same id
 * is ignored. Callers may queue loads before start(), but play commands are dropped until the
 * thread is alive. Processing cancel ends the loop, clears the map and releases the pool.
 */
package app.sound

import android.content.Context
import android.media.SoundPool
import java.util.LinkedHashMap
import java.util.concurrent.LinkedBlockingQueue

class SoundPoolThread(private val context: Context, maxStreams: Int): Thread() {

    @Volatile
    private var running = false
    /**
     * Unbounded, so put never waits for space; it is also the only channel from callers to the
     * worker.
     */
    private val commands = LinkedBlockingQueue<SoundCommand>()
    /**
     * Written only by the worker, but guarded by its own lock because unloadAll reads it from
     * other threads.
     */
    private val loadedIds = LinkedHashMap<Int, Int>()
    private val soundPool = SoundPool.Builder().setMaxStreams(maxStreams).build()

    fun play(soundId: Int, volume: Float = 1f, priority: Int = 0) {
        // Play requests are dropped before start() and after the thread ends, while load, unload
        // and cancel are queued in any state.
        if (!isAlive) {
            return
        }

        try {
            commands.put(SoundCommandFactory.play(soundId, volume, priority))
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun cancel() {
        try {
            commands.put(SoundCommandFactory.cancel())
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)

        try {
            // running turns true only when a cancel command is taken, which stops this loop.
            while (!running) {
                val event = commands.take()
                // types: 1 = load, 2 = play, 3 = unload, 4 = cancel
                when {
                    event.type == 4 -> {
                        running = true
                        break
                    }

                    else -> synchronized(loadedIds) {
                        // Despite its name, streamId holds the sample id stored at load time, or
                        // null if that id has not been loaded.
                        loadedIds[event.soundId]
                    }.let { streamId ->
                        when {
                            event.type == 1 && streamId == null -> {
                                val sampleId = soundPool.load(context, event.soundId, 1)
                                synchronized(loadedIds) {
                                    loadedIds[event.soundId] = sampleId
                                }
                            }
                            event.type == 2 && streamId != null -> {
                                // The sample plays with the same volume on both channels at normal
                                // rate.
                                soundPool.play(streamId, event.volume, event.volume, 0, event.priority, 1f)
                            }
                            event.type == 3 && streamId != null -> {
                                soundPool.unload(streamId)
                                synchronized(loadedIds) {
                                    loadedIds.remove(event.soundId)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // After cancel or an interrupt, the map is cleared and the pool is released; any commands
        // still queued are never processed.
        synchronized(loadedIds) {
            loadedIds.clear()
        }
        soundPool.release()
    }

    /**
     * load sound
     */
    fun load(soundId: Int) {
        try {
            commands.put(SoundCommandFactory.load(soundId))
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * unload sound with soundId
     */
    fun unload(soundId: Int) {
        try {
            commands.put(SoundCommandFactory.unload(soundId))
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * unload all loaded sound
     */
    fun unloadAll() {
        // Keys are copied under the lock so the unloads are queued without holding it; ids whose
        // load is still waiting in the queue are not in the map yet and are not unloaded.
        synchronized(loadedIds) { loadedIds.keys.toList() }.forEach {
            unload(it)
        }
    }

}
