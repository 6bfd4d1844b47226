/*
 * Program view event that identifies its program only by a string id.
 */
package app.theme

data class InitById(
    val programId: String,
) : ProgramViewEvent
