/*
 * Program view event carrying the season as a plain string value.
 */
package app.theme

data class SwitchSeason(
    val season: String
) : ProgramViewEvent
