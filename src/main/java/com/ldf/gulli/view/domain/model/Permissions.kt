/*
 * Holds one Int per weekday, Monday through Sunday. A generated Moshi adapter reads it from JSON,
 * and it can travel as a Parcelable.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class Permissions(
    val monday: Int,
    val tuesday: Int,
    val wednesday: Int,
    val thursday: Int,
    val friday: Int,
    val saturday: Int,
    val sunday: Int,
) : Parcelable
