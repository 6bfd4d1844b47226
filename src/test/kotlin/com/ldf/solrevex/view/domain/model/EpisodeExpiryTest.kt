/*
 * Checks Episode's whole days left until its end date and its formatted download expiry, building
 * episodes whose fields are empty except the end string and expirationTimestamp.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class EpisodeExpiryTest {

    private val source = Episode.Media.Source("", "", "")
    private val category = Content.SolrevexCategory("", "")

    /**
     * end is the only date string read here; expirationTimestamp -1 means no download expiry.
     */
    private fun episode(end: String, expirationTimestamp: Long) = Episode(
        "m1", "Ep", "", "prog", "60", "1", "1", "", "episode", category, "", "", "", end, "", category,
        "", "", "0", Episode.Links.EMPTY, "", Episode.LiteProgram.EMPTY, "", category, "", "", "", "",
        Episode.Media(source, source), Episode.Media(source, source), "", watchedPosition = 0,
        expirationTimestamp = expirationTimestamp, obleno = Obleno.generateDefault()
    )

    @Test
    fun remainingDaysCountWholeDaysToTheEndAndMinusOneForAnUnreadableEnd() {
        // 84 hours is three and a half days, so whole days give 3.
        val inThreeAndAHalfDays = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(84))
        val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(inThreeAndAHalfDays)
        assertEquals(3, episode(end, -1).getRemainingDays())
        // An end that does not parse gives -1.
        assertEquals(-1, episode("soon", -1).getRemainingDays())
    }

    @Test
    fun downloadExpiryShowsDaysAboveOneDayHoursBelowAndNothingWithoutExpiration() {
        val now = System.currentTimeMillis()
        // 36 hours is above one day and shows as 1 day, the half day dropped.
        assertEquals("Expire dans 1j", episode("", now + TimeUnit.HOURS.toMillis(36)).getDownloadRemainingTimeFormatted())
        // 330 minutes is 5.5 hours, below a day, so it shows 5 hours.
        assertEquals("Expire dans 5h", episode("", now + TimeUnit.MINUTES.toMillis(330)).getDownloadRemainingTimeFormatted())
        assertNull(episode("", -1).getDownloadRemainingTimeFormatted())
    }
}
