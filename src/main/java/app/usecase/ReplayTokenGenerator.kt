/*
 * Produces a day-bound replay token by hashing a fixed salt joined with the local calendar date.
 */
package app.usecase

import app.ui3.HashUtils
import java.util.Calendar
import java.util.GregorianCalendar

class ReplayTokenGenerator {

    // SHA-1 of the salt followed by today's date as yyyyMMdd
    fun execute(): String {
        val today = GregorianCalendar()
        // Calendar months start at zero, hence the +1, so month index 2 and day 7 give 03 and 07.
        val ymd = today.get(Calendar.YEAR).toString() +
                (today.get(Calendar.MONTH) + 1).toString().padStart(2, '0') +
                today.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')
        return HashUtils.sha1("REPLAY_SALT_PLACEHOLDER$ymd")
    }

    companion object
}
