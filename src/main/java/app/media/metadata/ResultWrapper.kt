package app.media.metadata

/**
 * Wraps a result posted to a LiveData (the connection and network error results of
 * PlaybackController).
 */
class ResultWrapper<out T>(val content: T)
