/*
 * Models a form-validation error body in which "user.form" maps field keys to sub-errors;
 * toErrorList flattens that map into domain errors.
 */
package com.ldf.solrevex.view.data.remote.dto.error

import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.solrevex.view.domain.model.Error
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.errors.ErrorSource
import text.TextMessage

@JsonClass(generateAdapter = true)
data class FormErrorDTO(
    @Json(name = "user") val user: UserError? = null
) : ErrorSource() {
    @JsonClass(generateAdapter = true)
    data class UserError(
        @Json(name = "error_key") val errorKey: String? = null,
        @Json(name = "form") val form: Map<String, SubError>
    )

    @JsonClass(generateAdapter = true)
    data class SubError(
        @Json(name = "error_key") val errorKey: String? = null,
        @Json(name = "error_message") val error_message: String? = null
    )

    /**
     * Every entry gets status 400 and is keyed by its own error_key, or by the map key when that
     * is null. Its message is empty when none is given, and a null user yields null.
     */
    override fun toErrorList(): List<Error>? {
        return user?.form?.map { (key, error) ->
            ApiError(400, error.errorKey ?: key, TextMessage.Plain(error.error_message ?: ""))
        }?.toList()
    }
}
