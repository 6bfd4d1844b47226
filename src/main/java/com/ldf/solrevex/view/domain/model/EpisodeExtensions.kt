/*
 * Extension helpers on Episode turn its raw fields into values for the view: list filtering by
 * program id, an audio or video content type, day counts and expiry labels measured against the
 * current clock, and duration and numbering text.
 */
package com.ldf.solrevex.view.domain.model

import android.annotation.SuppressLint
import com.ldf.gulli.view.domain.enums.ContentType
import app.ext2.twoDigits
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Drops every episode whose programId appears in exclusions. An empty exclusion list returns all
 * episodes, and each episode costs one linear scan of the list.
 */
fun List<Episode>.filterExcluded(exclusions: List<String>): List<Episode> {
    return this.filterNot { episode ->
        exclusions.contains(episode.programId)
    }
}

val Episode.contentType: ContentType
    get() = if(this.itemType == "audio_episode") ContentType.AUDIO else ContentType.VIDEO

@SuppressLint("SimpleDateFormat")
fun Episode.getRemainingDays() : Int {
    return try {
        val today = Date().time
        // The end date is parsed in the device's default time zone, and toDays truncates, so an
        // end 2.5 days ahead gives 2; an unparseable end gives -1.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .parse(end)?.time?.let { endDate->
                TimeUnit.MILLISECONDS.toDays(endDate - today).toInt()
            } ?: -1
    } catch (e: ParseException) {
        -1
    }
}

@SuppressLint("SimpleDateFormat")
fun Episode.getDownloadRemainingTimeFormatted() : String? {
    return try {
        if (expirationTimestamp > 0) {
            val timeBeforeExpiration = expirationTimestamp - System.currentTimeMillis()
            // Exactly 24 hours left still takes the hours branch ("Expire dans 24h"), while 36
            // hours left gives "Expire dans 1j".
            return if (timeBeforeExpiration > TimeUnit.DAYS.toMillis(1)) "Expire dans ${TimeUnit.MILLISECONDS.toDays(timeBeforeExpiration)}j" else "Expire dans ${TimeUnit.MILLISECONDS.toHours(timeBeforeExpiration)}h"
        } else {
            null
        }
    } catch (e: ParseException) {
        null
    }
}

inline val Episode.isUnitContent: Boolean get() =
    this.programId.contains("SMUVOD", false)


inline val Episode.durationInMs: Int get() = (durationInSeconds.toInt())*1000

inline val Episode.formattedDurationInMinutes: String get() = "${durationInSeconds.toInt()/60} min"
inline val Episode.formattedDurationClock: String get() = "${(durationInSeconds.toInt()/60).twoDigits()}:${(durationInSeconds.toInt()%60).twoDigits()}"
inline val Episode.formattedEpisode: String get() = "Ep.${number.twoDigits()} - "
inline val Episode.formattedSeasonAndEpisode: String get() = "S.${season.twoDigits()} Ep.${number.twoDigits()}"
