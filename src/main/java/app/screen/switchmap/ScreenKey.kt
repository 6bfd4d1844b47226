package app.screen.switchmap

import com.ldf.solrevex.view.domain.model.Screen

/** The preference keys of the screens whose visits are counted; the key is the constant's name. */
enum class ScreenKey {
    PROGRAM_AUDIO,
    PROGRAM_VIDEO,
    PROFILE,
    PARENT_SPACE;

    companion object {
        fun from(screen: Screen): ScreenKey = ScreenMapper.from(screen)
    }
}
