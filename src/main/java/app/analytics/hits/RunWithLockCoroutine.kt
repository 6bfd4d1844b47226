package app.analytics.hits

// Runs the block, then releases the mutex the caller already holds
public suspend fun runWithLockCoroutine(block: suspend () -> Unit) {
    try {
        block()
    } finally {
        // The unlock sits in finally, so a failing or cancelled block still releases the mutex.
        HitsSender.mutex.unlock()
    }
}
