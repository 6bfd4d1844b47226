/*
 * Gathers the app's shared navigation actions as factory functions that each return a
 * NavDirections. Most delegate to MainDirections; goToZenneMex, goToDetailsVideo,
 * goToDetailsAudio, goToChooseProfile and goToRegister instead build their direction objects
 * directly. Default arguments let callers omit optional ids, flags and titles.
 */
package app.navigation4

import androidx.navigation.NavDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

/**
 * The private constructor leaves only the companion functions usable; no instance can be created
 * from outside.
 */
class SharedDirections private constructor() {
    // Global actions, all resolved through MainDirections
    companion object {
        fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections = MainDirections.goToDrabeRa(contextType = contextType, profile = profile)

        fun goToDownloadedProgram(program: DownloadedProgram): NavDirections = MainDirections.goToDownloadedProgram(program = program)

        fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

        /**
         * Unlike its neighbours this passes arguments by position; called without values it opens
         * avatars with HOME_PROFILE and a null profileId.
         */
        fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): NavDirections = MainDirections.goToAvatars(contextType, profileId)

        fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore = linkMore)

        fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

        fun goToZenneMex(fromRegister: Boolean = false): NavDirections = GoToZenneMexDirections(fromRegister)

        /**
         * Both parameters default to null, so goToDetailsVideo() yields a GoToDetailsVideo whose
         * Bundle holds null for program and programId.
         */
        fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections = GoToDetailsVideo(program = program, programId = programId)

        fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

        fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections = GoToDetailsAudio(program = program, programId = programId)

        fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params = params)

        /**
         * Calling with just a content type passes the title "Programmes" and an empty tag on to
         * MainDirections.
         */
        fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections = MainDirections.goToProgramList(contentType = contentType, tag = tag, title = title)

        fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections = GoToChooseProfileDirections(withCloseButton)

        fun goToRegister(fromApp: Boolean = false): NavDirections = GoToRegisterDirections(fromApp)

        fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code = code)
    }
}
