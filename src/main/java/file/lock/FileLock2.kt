/*
 * Pairs a per-name in-process ReentrantLock, shared through the companion map, with an optional OS
 * file lock on "<name>.lck" inside the given directory. lock() always takes the thread lock first
 * and then, when asked, the file lock. Any IOException, including a null directory, leaves channel
 * null so that only the thread lock is held. unlock() closes the channel, which releases the file
 * lock, and then releases the thread lock, so each lock() needs one matching unlock() on the same
 * thread.
 */
package file.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock2(name: String, file: File?, private val lockByDefault: Boolean) {
    private val threadLock: Lock = getThreadLock(name)

    private val lockFile: File? = file?.let { File(file, "$name.lck") }
    private var channel:FileChannel? = null

    fun lock(lock: Boolean = lockByDefault) {
        threadLock.lock()

        if (lock) {
            try {
                lockFile?.let {
                    it.parentFile?.mkdirs()
                    val lockChannel = FileOutputStream(it).channel
                    try {
                        // Blocks until an exclusive lock is granted; on failure the channel is
                        // closed before rethrowing so its stream is not left open.
                        lockChannel.lock()
                    } catch (e: IOException) {
                        lockChannel.close()
                        throw e
                    }
                    channel = lockChannel
                } ?: run {
                    throw IOException("No lock directory was provided.")
                }
            } catch (ex: IOException) {
                // The error is swallowed: the caller still holds the thread lock and must still
                // call unlock().
                channel = null
            }
        }
    }

    fun unlock() {
        try {
            channel?.close()
        }
        catch (error: IOException) {
            //ignore
        }
        threadLock.unlock()
    }

    companion object {

        private val threadLocksMap = HashMap<String, Lock>()

        // One in-process lock per name, shared by all instances.
        private fun getThreadLock(key: String): Lock = synchronized(threadLocksMap) {
            threadLocksMap.getOrPut(key) { ReentrantLock() }
        }
    }

}
