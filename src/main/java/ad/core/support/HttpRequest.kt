/*
 * Wraps one HTTP call over HttpURLConnection and reports its outcome as a Result. execute and
 * executeForApiResponse launch a coroutine on the main dispatcher and run executeSuspendingCall on
 * Dispatchers.IO. They then hand the outcome to the completion back on the main thread, and they
 * keep the launched job so cancel can stop it.
 */
package ad.core.support

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdkcore.Clock.HttpVerb
import java.net.HttpURLConnection
import java.net.URL

class HttpRequest {
    /**
     * Holds only the most recent launch, so cancel stops that one and not earlier calls on the
     * same instance.
     */
    private var job: Job? = null
    val urlString: String
    val body: ByteArray?
    val headers: Map<String, String>?
    val httpMethod: HttpVerb
    /**
     * Milliseconds used for both the connect and read timeouts; null leaves the connection's own
     * defaults.
     */
    val timeout: Int?

    @JvmOverloads
    constructor(urlString: String, httpMethod: HttpVerb = HttpVerb.GET, headers: Map<String, String>? = null, body: ByteArray? = null, timeout: Int? = 60000) {
        this.urlString = urlString
        this.httpMethod = httpMethod
        this.headers = headers
        this.body = body
        this.timeout = timeout
    }

    @Suppress("InjectDispatcher")
    fun execute(completion: ((ByteArray?, Throwable?) -> Unit)? = null) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val result = executeSuspendingCall(Dispatchers.IO)
            // On failure, success is null, so the callback receives null data together with the
            // exception.
            completion?.invoke(result.success as? ByteArray, result.failure)
        }
    }

    @Suppress("InjectDispatcher")
    fun executeForApiResponse(completion: (suspend (Result) -> Unit)? = null) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val result = executeSuspendingCall(Dispatchers.IO)
            completion?.invoke(result)
        }
    }

    @Suppress("InjectDispatcher")
    suspend fun executeSuspendingCall(dispatcher: CoroutineDispatcher = Dispatchers.Default): Result {
        return withContext(dispatcher) {
            try {
                val connection = URL(urlString).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = httpMethod.name
                    timeout?.let {
                        connection.connectTimeout = it
                        connection.readTimeout = it
                    }
                    headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                    body?.let { bytes ->
                        connection.doOutput = true
                        connection.outputStream.use { it.write(bytes) }
                    }
                    val response = connection.inputStream.use { it.readBytes() }
                    Result.Success(response)
                } finally {
                    connection.disconnect()
                }
            } catch (exception: Exception) {
                Result.Failure(exception)
            }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
