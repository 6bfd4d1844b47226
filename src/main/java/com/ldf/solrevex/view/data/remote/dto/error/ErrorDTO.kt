/*
 * Models an error response body that Moshi reads through ErrorDTOJsonAdapter and that is turned
 * into domain errors by toErrorList. Only the nested "errors" array feeds that conversion, and the
 * top-level "error" and "error_description" lists are not read here.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.solrevex.view.domain.model.Error
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.errors.ErrorSource
import text.TextMessage

@JsonClass(generateAdapter = true)
data class ErrorDTO(
    @Json(name = "error") val error: List<String>? = null,
    @Json(name = "error_description") val errorDescription: List<String>? = null,
    @Json(name = "errors") val errors: List<SubErrorDTO>? = null
) : ErrorSource() {
    @JsonClass(generateAdapter = true)
    data class SubErrorDTO(
        @Json(name = "code") val code: Int,
        @Json(name = "error") val error: String,
        @Json(name = "error_description") val errorDescription: String,
        @Json(name = "error_user_description") val errorUserDescription: String
    )

    /**
     * Returns null when "errors" was absent. Each entry keeps its code and error key, its
     * user-facing description becomes a plain message, and its errorDescription is dropped.
     */
    override fun toErrorList(): List<Error>? {
        return errors?.map {
            ApiError(it.code, it.error, TextMessage.Plain(it.errorUserDescription))
        }?.toList()
    }
}
