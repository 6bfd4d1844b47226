/*
 * Parcelable pair of colours, the start and end colours, both held as strings.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GradientColors(val startColor:String, val endColor:String): Parcelable
