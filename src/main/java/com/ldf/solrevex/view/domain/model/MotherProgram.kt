/*
 * A program model of six required strings and a ContentType. It is not Parcelable and is read from
 * JSON by its generated adapter.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.ContentType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MotherProgram(
    val id:     String,
    val type:   ContentType,
    val name:   String,
    val image:  String,
    val startColor:  String,
    val endColor:  String,
    val sticker: String
)
