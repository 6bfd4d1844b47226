/*
 * Lists the program list's row layouts; their ordinals serve as adapter view types.
 */
package programlist

enum class ProgramViewType {
    PROGRAM, AUDIO_PROGRAM, AUDIO_PLAYLIST
}
