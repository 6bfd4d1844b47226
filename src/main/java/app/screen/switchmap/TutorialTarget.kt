package app.screen.switchmap

import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

/** The preference keys of the tutorial steps already shown; the key is the constant's name. */
enum class TutorialTarget {
    DISCOVER,
    FAVORITE,
    AGE,
    DOWNLOAD,
    NAVIGATION_AUDIO,
    NAVIGATION_GAME,
    NAVIGATION_PROFILE,
    PROFILE_PARENT_SPACE,
    PROFILE_CHANGE_AVATAR,
    PROFILE_CHANGE_PROFILE,
    PROFILE_THEME_CUSTOMIZATION,
    PROFILE_MANAGEMENT;

    companion object {
        fun from(screen: TutorialScreen): TutorialTarget = TutorialScreenMapper.from(screen)
    }
}
