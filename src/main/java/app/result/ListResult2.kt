package app.result

import com.ldf.solrevex.view.domain.model.Error

sealed class ListResult2 {
    data class Success(val data: Any?) : ListResult2()
    /**
     * A failure may hold several errors, or null when none are given.
     */
    data class Exception(val errors: List<Error>? = null) : ListResult2()
}
