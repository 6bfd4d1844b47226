/*
 * Pairs a number with a literal string and is parcelable for passing between Android components.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildSecurity(val number:Int,val literal:String): Parcelable
