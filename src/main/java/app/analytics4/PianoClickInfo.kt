/*
 * Carries the details of one click; position is -1 when none is passed.
 */
package app.analytics4

data class PianoClickInfo(
    val position: Int = -1,
    val detailedPlacement: String,
    val isSearchBlockType: Boolean = false
)
