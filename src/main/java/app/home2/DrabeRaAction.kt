package app.home2

import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext

// Opens the age selector, provided the current profile may change its age view.
fun AgeGatedFragment<*, *>.openDrabeRa() {
    // Does nothing when the host activity is not a MainActivity.
    runIfAgeViewAllowed {
        (activity as? MainActivity)?.navigateTo(
            AgeNavigationFactory.goToDrabeRa(DrabeRaContext.HOME_VIDEO, sessionManager.currentProfile)
        )
    }
}
