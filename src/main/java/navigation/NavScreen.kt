package navigation

import com.ldf.gulli.view.R

/**
 * The home tabs, each under the id of its destination in home_graph (the ids of the bottom menu's
 * items and of the profile tab's two screens).
 */
enum class NavScreen(val destinationId: Int) {
    HOME_VIDEO(R.id.homeFragment),
    HOME_AUDIO(R.id.nav_home_audio),
    HOME_GAME(R.id.nav_home_game),
    HOME_PROFILE_CONNECTED(R.id.nav_home_profile_connected),
    HOME_PROFILE_NOT_CONNECTED(R.id.nav_home_profile_not_connected);

    val id: Int
        get() = destinationId
}
