package navigation

import com.ldf.gulli.view.R

/**
 * The global actions of the navigation graphs that the app reaches from outside a screen
 * (deep links, the home tabs), each under its action id.
 */
enum class AppDestination(val actionId: Int) {
    DETAILS_AUDIO(R.id.go_to_details_audio),
    DETAILS_EPISODE(R.id.go_to_details_episode),
    DETAILS_VIDEO(R.id.go_to_details_video),
    GO_TO_AGE_GATE(R.id.go_to_age_gate),
    GO_TO_AGE_SELECTOR(R.id.go_to_age_selector),
    GO_TO_LOGIN_FROM_APP(R.id.go_to_login_from_app),
    GO_TO_NEW_EXPERIENCE(R.id.goToNewExperience),
    GO_TO_PERSONALIZATION(R.id.goToPersonalization),
    GO_TO_PLAYLIST_AUDIO(R.id.go_to_playlist_audio),
    GO_TO_PLAYLIST_VIDEO(R.id.go_to_playlist_video),
    GO_TO_PROGRAM_LIST(R.id.go_to_program_list),
    GO_TO_SEARCH(R.id.goToSearch),
    TO_AVATARS(R.id.go_to_avatars)
}
