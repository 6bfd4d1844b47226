/*
 * Helpers that read an asset file into a string, run a callback after a delay, and wrap strings
 * and bitmaps as Coil memory-cache keys and values.
 */
package app.ext2

import android.content.res.AssetManager
import android.graphics.Bitmap
import coil.memory.MemoryCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AssetManager.readAssetsFile(fileName: String): String {
    return open(fileName).bufferedReader().use { it.readText() }
}

fun executeAfterDelay(
    delay: Long,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
    toExecute: () -> Unit
): Job {
    // Each call makes a fresh scope tied to no lifecycle, so only the returned Job can cancel the
    // pending callback.
    return CoroutineScope(coroutineDispatcher).launch {
        delay(delay)
        toExecute()
    }
}

fun cacheKey(key: String) = MemoryCache.Key(key)
fun cacheValue(bitmap: Bitmap) = MemoryCache.Value(bitmap)
