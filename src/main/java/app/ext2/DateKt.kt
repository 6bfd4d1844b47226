/*
 * Derives a count of years from the gap between this date and now.
 */
package app.ext2

import java.util.Calendar
import java.util.Date

fun Date.getAge(): Int {
    val c = Calendar.getInstance()
    c.setTime(Date(this.getTime() - Date().time))
    return 1970 - (c.get(Calendar.YEAR) + 1)
}
