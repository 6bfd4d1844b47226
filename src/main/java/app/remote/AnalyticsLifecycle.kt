package app.remote

import app.errors.ErrorSource
import com.ldf.solrevex.view.domain.model.Error
import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * Reads the error body of a failed call as the given ErrorSource class and answers its errors.
 */
object AnalyticsLifecycle {
    private val moshi: Moshi = Moshi.Builder().build()

    fun toErrorResult(ex: HttpException, clazz: Class<*>?): List<Error>? {
        if (clazz == null) return null
        val body = ex.response()?.errorBody()?.string() ?: return null
        return try {
            (moshi.adapter<Any>(clazz).fromJson(body) as? ErrorSource)?.toErrorList()
        } catch (e: java.lang.Exception) {
            null
        }
    }
}
