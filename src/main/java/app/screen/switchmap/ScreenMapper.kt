/*
 * Maps each Screen to its ScreenKey one to one, and the exhaustive when forces a branch for any
 * new Screen.
 */
package app.screen.switchmap

import com.ldf.solrevex.view.domain.model.Screen

object ScreenMapper {

    fun from(screen: Screen): ScreenKey = when (screen) {
        Screen.PROGRAM_AUDIO -> ScreenKey.PROGRAM_AUDIO
        Screen.PROGRAM_VIDEO -> ScreenKey.PROGRAM_VIDEO
        Screen.PROFILE -> ScreenKey.PROFILE
        Screen.PARENT_SPACE -> ScreenKey.PARENT_SPACE
    }
}
