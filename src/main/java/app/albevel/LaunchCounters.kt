package app.albevel

import app.download.AlbeVelStore
import com.ldf.solrevex.view.domain.model.Screen

/**
 * Counts the visits of one screen in the AlbeVelStore; the tutorials read these counts
 * (ShouldShowProfileManagementTutorial waits for two parent space visits, ResetProfileLaunchCount
 * caps the profile's).
 */
abstract class ScreenLaunchCounter(
    private val albeVelCountRepository: AlbeVelStore,
    private val screen: Screen
) {
    fun execute() {
        // Stores the current count plus one, so 2 becomes 3.
        albeVelCountRepository.setAlbeVelCount(screen, albeVelCountRepository.getAlbeVelCount(screen) + 1)
    }
}

class ProgramAudioLaunchCounter(albeVelCountRepository: AlbeVelStore) :
    ScreenLaunchCounter(albeVelCountRepository, Screen.PROGRAM_AUDIO)

class ProgramVideoLaunchCounter(albeVelCountRepository: AlbeVelStore) :
    ScreenLaunchCounter(albeVelCountRepository, Screen.PROGRAM_VIDEO)

class ProfileLaunchCounter(albeVelCountRepository: AlbeVelStore) :
    ScreenLaunchCounter(albeVelCountRepository, Screen.PROFILE)

class ParentSpaceLaunchCounter(albeVelCountRepository: AlbeVelStore) :
    ScreenLaunchCounter(albeVelCountRepository, Screen.PARENT_SPACE)
