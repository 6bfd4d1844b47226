/*
 * Turns a profile's daily limit and remaining time, in seconds, into hour and minute parts and a
 * singular or plural choice, all fixed at construction. A limit of -1 means unlimited and shows
 * 100 for both values.
 */
package app.blocks

import android.content.Context
import app.layout.ViewType
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.StringType
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.todayLimitTime
import kotlin.math.roundToInt

data class RemainingTimeItemView(
    val profile: Profile,
    val viewType: ViewType,
    val isMock: Boolean = false,
    val color: Int?,
) : TypedItem(viewType.value, BlockType.UNKNOWN) {
    override val id: String
        get() = "remaining_time_${profile.id}"

    val isUnlimited = profile.todayLimitTime == -1

    // Temps illimité : 100 ; en mode mock : temps restant tiré au hasard
    val todayLimitTime: Int = if (isUnlimited) 100 else profile.todayLimitTime
    val todayRemainingTime: Int = when {
        isUnlimited -> 100
        // Mock mode picks a value from 0 to the limit, both ends included.
        isMock -> (0..todayLimitTime).random()
        else -> profile.todayWatchRemainingTime
    }

    val totalLimitTimeHours = todayLimitTime / 3600
    val totalLimitTimeMinutes = (todayLimitTime / 60) % 60
    /**
     * Remaining time rounds to the nearest minute before splitting, while the limit truncates:
     * 3599 s gives 1 h 0 min remaining but a 0 h 59 min limit.
     */
    val remainingTimeHours = (todayRemainingTime / 60f).roundToInt() / 60
    val remainingTimeMinutes =
        (todayRemainingTime / 60f).roundToInt() % 60
    /**
     * Under 90 s rounds to at most one minute, and 3570 to 3659 s shows one hour, so both read as
     * singular.
     */
    val stringType = if (todayRemainingTime in 0..89 || todayRemainingTime in 3570..3659) {
        StringType.SINGULAR
    } else {
        StringType.PLURAL
    }

    fun formatTime(context: Context, hours: Int, minutes: Int): String {
        return when {
            // With no whole hour, only the minutes are formatted.
            hours > 0 -> context.getString(2132018016, hours, minutes)
            else -> context.getString(2132018011, minutes)
        }
    }
}
