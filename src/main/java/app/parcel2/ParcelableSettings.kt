/*
 * Holds a label, mode, order and enabled flag and writes them to a Parcel as numbered fields
 * through SafeParcelWriter. writeToParcel opens the object, writes enabled as field 1, label as 2,
 * mode as 3 and order as 4, then closes it with the returned start position. The field numbers
 * must match what CREATOR reads back.
 */
package app.parcel2

import a.MapUtils
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.s_2
import s6.AbstractSafeParcelable
import s6.SafeParcelWriter

class ParcelableSettings(
    label: String?,
    mode: Int,
    order: Int,
    enabled: Boolean,
) : AbstractSafeParcelable(0) {

    @JvmField
    val enabled: Boolean = enabled

    @JvmField
    val label: String? = label

    @JvmField
    val mode: Int = MapUtils.normalize(mode) - 1

    @JvmField
    val order: Int = s_2.k0(order) - 1

    fun getLabel() = label
    fun isEnabled() = enabled
    fun getOrder() = s_2.k0(order)
    fun getMode() = MapUtils.normalize(mode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val startPos = SafeParcelWriter.a(parcel, 20293)
        SafeParcelWriter.c(parcel, 1, 4)
        // The Boolean is written as the int 1 or 0.
        parcel.writeInt(if (enabled) 1 else 0)
        SafeParcelWriter.writeString(parcel, 2, label, false)
        SafeParcelWriter.c(parcel, 3, 4)
        parcel.writeInt(mode)
        SafeParcelWriter.c(parcel, 4, 4)
        parcel.writeInt(order)
        SafeParcelWriter.finishObjectHeader(parcel, startPos)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSettings> = FlagPreference(0)
    }
}
