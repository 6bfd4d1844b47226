/*
 * Describes an ad slot with up to three zone ids, a maximum ad duration and an insert count for
 * each pressure, carried across Parcel and JSON. AdPressure.fromDuration classifies content
 * length, and getOblenoAdZonesForPressure then takes the matching count of zones from the front of
 * zoneIds. generateDefault has no zones and zero counts, so it yields no zones for any pressure.
 */
package com.ldf.solrevex.view.domain.model.obleno

import android.os.Parcel
import android.os.Parcelable
import com.obleno.core.adFetcher.OblenoAdZone
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSlot(
    val zoneId1: String? = null,
    val zoneId2: String? = null,
    val zoneId3: String? = null,
    val maxAdDuration: Int,
    val shortPressure: Int,
    val mediumPressure: Int,
    val longPressure: Int,
    var state: Obleno.State = Obleno.State.WAITING
) : Parcelable {

    /**
     * Recomputed on each access, this keeps the order of the three ids and drops nulls; zoneId1 =
     * null, zoneId2 = "b", zoneId3 = "c" gives ["b", "c"].
     */
    val zoneIds: List<String>
        get() = listOfNotNull(zoneId1, zoneId2, zoneId3)

    /**
     * Zone ids may come back null, and the fields are read in exactly the order that writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        Obleno.State.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zoneId1)
        dest.writeString(zoneId2)
        dest.writeString(zoneId3)
        dest.writeInt(maxAdDuration)
        dest.writeInt(shortPressure)
        dest.writeInt(mediumPressure)
        dest.writeInt(longPressure)
        dest.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdSlot> {
            override fun createFromParcel(parcel: Parcel): AdSlot = AdSlot(parcel)
            override fun newArray(size: Int): Array<AdSlot?> = arrayOfNulls(size)
        }

        fun generateDefault(): AdSlot {
            return AdSlot(
                zoneId1 = null,
                zoneId2 = null,
                zoneId3 = null,
                maxAdDuration = 32,
                shortPressure = 0,
                mediumPressure = 0,
                longPressure = 0,
            )
        }
    }

    enum class AdPressure(val slug: String) {
        SHORT("short"),   // Content up to 10 minutes
        MEDIUM("medium"), // Content over 10 and up to 20 minutes
        LONG("long");     // Content over 20 minutes

        companion object {
            fun fromDuration(durationInSeconds: Long): AdPressure {
                // Bounds are in seconds: 600 gives SHORT, 601 and 1200 give MEDIUM, and 1201 gives
                // LONG.
                return when (durationInSeconds) {
                    in 0L until 601L -> SHORT
                    in 601L until 1201L -> MEDIUM
                    else -> LONG
                }
            }
        }
    }

    /**
     * Get the OblenoAdZones according to the given [pressure].
     */
    fun getOblenoAdZonesForPressure(pressure: AdPressure): Set<OblenoAdZone> {
        val maxInserts = when (pressure) {
            AdPressure.SHORT -> shortPressure
            AdPressure.MEDIUM -> mediumPressure
            AdPressure.LONG -> longPressure
        }
        // The right side reads the zoneIds property, not this local. The count is capped at the
        // number of ids, so longPressure = 5 with three ids takes all three, and longPressure = 2
        // takes the first two.
        val zoneIds = zoneIds.subList(0, maxInserts.coerceAtMost(zoneIds.size))
        return zoneIds.map { OblenoAdZone(it, 1) }.toSet()
    }
}
