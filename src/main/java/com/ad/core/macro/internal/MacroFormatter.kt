/*
 * Substitutes ad-tracking macros in a string and turns macro values into URL-safe text.
 * replaceMacros finds names in square brackets, written either literally or as %5B…%5D, and
 * resolves each one through ClientInfo.fromString. It then gets the value from the optional
 * MacroContext and renders it with the macroValue overloads below, which format durations, dates,
 * numbers and wrapper types and percent-encode the result.
 */
package com.ad.core.macro.internal

import android.net.Uri
import androidx.annotation.Keep
import macro.MacroTag
import macro.ClientInfo
import macro.ValueFormatter
import app.adplayer.data.PlayerCapability
import app.adplayer.data.PlayerStatusFlag
import errorcodes.VastErrorCode
import macro.MacroContext
import macro.MacroCount
import macro.MacroIndex
import macro.MacroSample
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong

@Keep
fun String.replaceMacros(macroContext: MacroContext? = null): String {
    var stringContent = this
    var match =
        "\\[[a-zA-Z]*\\]|%5B[a-zA-Z]*%5D".toRegex().find(stringContent)
    var position = 0
    while (match != null) {
        val macroStringTemp = stringContent.substring(match.range)
        val macroString: String
        var macro: ClientInfo?
        try {
            // URL-decoding turns %5BNAME%5D into [NAME], so both spellings resolve the same way;
            // if decoding throws, the raw matched text is looked up instead.
            macroString = URLDecoder.decode(macroStringTemp, "UTF-8")
            macro = ClientInfo.fromString(macroString)
        } catch (ex: Exception) {
            macro = ClientInfo.fromString(macroStringTemp)
        }
        if (macro != null) {
            // A recognised macro that has no value in the context is replaced by the literal -1.
            val macroValue =
                macro.contextGeneratedValue(macroContext)?.macroValue() ?: "-1"
            stringContent = stringContent.replaceRange(
                match.range.first..match.range.last,
                macroValue
            )
            // The search resumes just after the inserted value, so inserted text is never
            // rescanned: "a[X]b" with value "12" becomes "a12b" and the search restarts at index
            // 3.
            position = match.range.first + macroValue.length
        } else {
            // An unrecognised macro is left in place, and the search moves past it.
            position = match.range.last + 1
        }
        match = "\\[[a-zA-Z]*\\]|%5B[a-zA-Z]*%5D".toRegex().find(stringContent, position)
    }
    return stringContent
}

internal fun Double.macroValue(): String {
    // Seconds become HH:MM:SS.mmm, and hours are not capped: 3725.5 gives 3725500 ms, which
    // formats as 01:02:05.500 before encoding.
    val totalMillis = (this * 1000).roundToLong()
    val seconds = (totalMillis / 1000) % 60
    val minutes = (totalMillis / 60000) % 60
    val hours = totalMillis / 3600000
    val duration =
        String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, totalMillis % 1000)
    return duration.macroValue()
}

internal fun Int.macroValue(): String = this.toString().macroValue()

internal fun MacroTag.macroValue(): String = this.value.macroValue()

internal fun MacroCount.macroValue(): String = this.value.toString().macroValue()

internal fun MacroIndex.macroValue(): String = this.value.toString().macroValue()

internal fun PlayerCapability.macroValue(): String = this.value.macroValue()

internal fun PlayerStatusFlag.macroValue(): String = this.value.macroValue()

internal fun VastErrorCode.macroValue(): String = this.toInt().toString().macroValue()

/**
 * Dispatches on the runtime type to the matching overload; any other type yields an empty string.
 */
internal fun Any.macroValue(): String = when (this) {
    is String -> macroValue()
    is Date -> macroValue()
    is Int -> macroValue()
    is Double -> macroValue()
    is MacroCount -> macroValue()
    is MacroIndex -> macroValue()
    is VastErrorCode -> macroValue()
    is PlayerCapability -> this.value.macroValue()
    is PlayerStatusFlag -> this.value.macroValue()
    is MacroTag -> this.value.macroValue()
    is MacroSample -> macroValue()
    is List<*> -> macroValue()
    else -> ""
}

internal fun String.macroValue(): String {
    return try {
        // Any exception from encoding yields an empty string instead of propagating.
        Uri.encode(this)
    } catch (ex: Exception) {
        ""
    }
}

internal fun Date.macroValue(): String {
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone =
                TimeZone.getTimeZone("GMT+00:00")
        }
    return simpleDateFormat.format(this).macroValue()
}

internal fun List<*>.macroValue(): String {
    // Each element is formatted by ValueFormatter and the results are comma-joined; the joined
    // text is not percent-encoded here.
    return joinToString(separator = ",", transform = ValueFormatter::format)
}

internal fun MacroSample.macroValue(): String {
    return value.toString().macroValue()
}
