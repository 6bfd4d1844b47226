/*
 * Checks Profile's daily limit, usage and play rule, built from a Permissions whose Monday and
 * Wednesday values vary while the other five days are fixed.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.Gender
import com.ldf.gulli.view.domain.model.Permissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ProfileRulesTest {

    /**
     * Positional Permissions: monday, then 11, wednesday, then 13 to 16.
     */
    private fun profile(monday: Int, wednesday: Int, remaining: Int) = Profile(
        id = "p1", birthdate = "01/01/2018",
        customisation = Customisation(emptyList(), emptyList(), "", false, "", false, "classic_default", "classic_color_green"),
        firstName = "Léa", gender = Gender.FEMALE, image = "", lastName = "", nickname = "",
        permissions = Permissions(monday, 11, wednesday, 13, 14, 15, 16),
        todayWatchRemainingTime = remaining
    )

    @Test
    fun todayLimitUsesTheWednesdayLimitOnWednesdayAndTheWeekendAndMondaysOtherwise() {
        // The result depends on the day the test runs, so the expectation is computed the same
        // way.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val expected = if (day in setOf(Calendar.WEDNESDAY, Calendar.SATURDAY, Calendar.SUNDAY)) 45 else 30
        val p = profile(monday = 30, wednesday = 45, remaining = 10)
        assertEquals(expected, p.todayLimitTime)
        // Usage is limit minus remaining: 45 - 10 = 35 on Wednesday or weekend, otherwise 30 - 10
        // = 20.
        assertEquals(expected - 10, p.todayVideoUsage)
    }

    @Test
    fun canPlayContentOnlyWithTimeLeftUnlessTheDayHasNoLimit() {
        assertTrue(profile(30, 30, remaining = 5).canPlayContent())
        assertFalse(profile(30, 30, remaining = 0).canPlayContent())
        // -1 is "no limit": playing is allowed with no time left, and no usage is counted.
        val unlimited = profile(-1, -1, remaining = 0)
        assertTrue(unlimited.canPlayContent())
        assertEquals(0, unlimited.todayVideoUsage)
    }
}
