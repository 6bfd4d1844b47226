package app.mapper

import com.ldf.solrevex.view.data.remote.dto.AdSlotDTO
import com.ldf.solrevex.view.data.remote.dto.OblenoDTO
import com.ldf.solrevex.view.domain.model.obleno.AdBreak
import com.ldf.solrevex.view.domain.model.obleno.AdSlot
import com.ldf.solrevex.view.domain.model.obleno.Obleno

/**
 * An episode's ad plan. Ad breaks arrive as seconds in strings; one that is not a number is
 * dropped. A missing slot takes AdSlot's defaults.
 */
fun OblenoDTO.toMobile(): Obleno = Obleno(
    adBreaks = adBreaks.orEmpty().mapNotNull { it.trim().toIntOrNull()?.let(::AdBreak) },
    preRoll = preRoll.toMobile(),
    midRoll1 = midRoll1.toMobile(),
    midRoll2 = midRoll2.toMobile(),
    postRoll = postRoll.toMobile(),
)

fun AdSlotDTO?.toMobile(): AdSlot {
    val default = AdSlot.generateDefault()
    return AdSlot(
        zoneId1 = this?.zoneId1,
        zoneId2 = this?.zoneId2,
        zoneId3 = this?.zoneId3,
        maxAdDuration = this?.maxAdDuration?.toIntOrNull() ?: default.maxAdDuration,
        shortPressure = this?.shortPressure?.toIntOrNull() ?: default.shortPressure,
        mediumPressure = this?.mediumPressure?.toIntOrNull() ?: default.mediumPressure,
        longPressure = this?.longPressure?.toIntOrNull() ?: default.longPressure,
    )
}
