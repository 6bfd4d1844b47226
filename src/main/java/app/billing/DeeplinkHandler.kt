/*
 * Turns deeplink strings that start with the app's custom scheme into in-app navigation. Each link
 * has the prefix and one trailing slash stripped, then its path is matched by prefix, in a fixed
 * order, against the companion constants. A link that arrives before it can run is kept in a
 * single pending slot by setPendingDeeplink, which also notifies the registered listeners;
 * executePendingDeeplink later runs it against a MainActivity and clears it. Teasers take a
 * separate route through handleTeaser, which handles video details, audio details and game links
 * itself and passes every other path to the same matcher with no home callback.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.Deeplink
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import navigation.AppDestination
import billing.DeeplinkResult as HomeNavigation
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.iterate
import app.gamedetails.GameDetailsBottomSheet
import app.navigation4.ProgramNavigator
import app.profile3.ProfileSessionManager
import app.usecase.GetGameUseCase
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.LivePlayerContent
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import kotlinx.coroutines.launch

/**
 * Centralized handler for deeplinks
 * Stores incoming deeplinks until they can be executed
 */
class DeeplinkHandler(
    val context: Context,
    private val launcher: MediaLauncher,
    private val sessionManager: ProfileSessionManager,
    internal val getGameById: GetGameUseCase,
    private val pianoAnalyticsManager: PianoAnalytics
) {
    /**
     * Path prefixes are compared after DEEPLINK_PREFIX is removed. The ones ending in a slash
     * expect an id or tag after them: "video/seriemere/" matches "video/seriemere/42".
     */
    companion object {
        const val DEEPLINK_PREFIX = "gullireplay://"
        const val PATH_SOLREVEX_MAX = "zennemex"
        const val PATH_PARENTAL = "parental"
        const val PATH_GAME_DETAILS = "game/"
        const val PATH_VIDEO_DETAILS = "video/seriemere/"
        const val PATH_VIDEO_EPISODE_DETAILS = "video/episode/"
        const val PATH_VIDEO_PLAYLIST = "video/playlist/"
        const val PATH_AUDIO_DETAILS = "audio/seriemere/"
        const val PATH_AUDIO_EPISODE_DETAILS = "audio/episode/"
        const val PATH_AUDIO_PLAYLIST = "audio/playlist/detail/"

        const val PATH_AUDIO_PROGRAM_LIST = "audio/program_list/"
        const val PATH_VIDEO_PROGRAM_LIST = "video/program_list/"

        const val PATH_LIVE = "live"

        const val PATH_AVATAR = "avatar"
        const val PATH_SEARCH = "search"

        const val PATH_HOME_VIDEO = "home/video"
        const val PATH_HOME_AUDIO = "home/audio"
        const val PATH_HOME_GAME = "home/game"
        const val PATH_HOME_PROFILE = "home/profile"

        const val PATH_PERSONALIZATION = "personalization"
        const val PATH_AGE_SELECTOR = "age_selector"
    }

    /**
     * Only one link is held, so a second setPendingDeeplink call before execution replaces the
     * first.
     */
    private var pendingDeeplink: String? = null
    /**
     * A plain list, so the same listener added twice is notified twice for each link, and
     * removeListener drops only one of those entries.
     */
    private val listeners = mutableListOf<DeeplinkListener>()

    private fun handleDeeplink(mainActivity: MainActivity, deeplink: String, callback: ((HomeNavigation) -> Unit)?) {
        if (deeplink.startsWith(DEEPLINK_PREFIX)) {
            // The click is tracked before any path matching, so every prefixed link is reported,
            // including links that no branch below handles.
            val clickEvent = PianoTrackClickEvent(
                eventClick = ClickContext.DEEPLINK,
                click = PianoAnalytics.ParcelableValue.ParcelableCustom(deeplink),
                generalPlacement = ClickArea.BODY,
                detailedPlacement = Deeplink
            )
            pianoAnalyticsManager.trackClickEvent(clickEvent)

            val path = deeplink.removePrefix(DEEPLINK_PREFIX).removeSuffix("/")
            if (path.startsWith(PATH_VIDEO_DETAILS)) {
                // The id is the last path segment, so "video/seriemere/a/42" also yields "42".
                val programId = path.substringAfterLast("/")
                mainActivity.navigateTo(
                    AppDestination.DETAILS_VIDEO, bundleOf(
                        "programId" to programId
                    )
                )
            } else if (path.startsWith(PATH_VIDEO_EPISODE_DETAILS)) {
                val episodeId = path.substringAfterLast("/")
                mainActivity.navigateTo(
                    AppDestination.DETAILS_EPISODE, bundleOf(
                        "KEY_EPISODE_ID" to episodeId,
                        "KEY_EPISODE_IS_VIDEO" to true
                    )
                )
            } else if (path.startsWith(PATH_AUDIO_DETAILS)) {
                val programId = path.substringAfterLast("/")
                mainActivity.navigateTo(
                    AppDestination.DETAILS_AUDIO, bundleOf(
                        "programId" to programId
                    )
                )
            } else if (path.startsWith(PATH_AUDIO_EPISODE_DETAILS)) {
                val episodeId = path.substringAfterLast("/")
                mainActivity.navigateTo(
                    AppDestination.DETAILS_EPISODE, bundleOf(
                        "KEY_EPISODE_ID" to episodeId,
                        "KEY_EPISODE_IS_VIDEO" to false
                    )
                )
            } else if (path.startsWith(PATH_GAME_DETAILS)) {
                // Fetching the game suspends, so it runs in the activity's lifecycleScope and is
                // cancelled if the activity is destroyed first; this branch returns before the
                // game has been found.
                mainActivity.lifecycleScope.launch {
                    openGameDeeplink(path, mainActivity)
                }
            } else if (path.startsWith(PATH_PARENTAL)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_AGE_GATE, bundleOf(
                        "withDestination" to PelneFenDestination.PARENTAL
                    )
                )
            } else if (path.startsWith(PATH_SOLREVEX_MAX)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_AGE_GATE, bundleOf(
                        "withDestination" to PelneFenDestination.SOLREVEX_MAX
                    )
                )
            } else if (path.startsWith(PATH_VIDEO_PROGRAM_LIST)) {
                // The tag is everything after the prefix, slashes included:
                // "video/program_list/a/b" gives the tag "a/b".
                mainActivity.navigateTo(
                    AppDestination.GO_TO_PROGRAM_LIST, bundleOf(
                        "tag" to path.removePrefix(PATH_VIDEO_PROGRAM_LIST),
                        "contentType" to ContentType.VIDEO
                    )
                )
            } else if (path.startsWith(PATH_AUDIO_PROGRAM_LIST)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_PROGRAM_LIST, bundleOf(
                        "tag" to path.removePrefix(PATH_AUDIO_PROGRAM_LIST),
                        "contentType" to ContentType.AUDIO
                    )
                )
            } else if (path.startsWith(PATH_VIDEO_PLAYLIST)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_PLAYLIST_VIDEO, bundleOf(
                        "linkMore" to path.removePrefix(PATH_VIDEO_PLAYLIST)
                    )
                )
            } else if (path.startsWith(PATH_AUDIO_PLAYLIST)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_PLAYLIST_AUDIO, bundleOf(
                        "code" to path.removePrefix(
                            PATH_AUDIO_PLAYLIST
                        )
                    )
                )
            } else if (path.startsWith(PATH_HOME_PROFILE)) {
                // Home tabs are switched by the caller through the callback rather than by
                // navigateTo.
                callback?.invoke(HomeNavigation.GO_TO_PROFILE)
            } else if (path.startsWith(PATH_HOME_VIDEO)) {
                callback?.invoke(HomeNavigation.GO_TO_VIDEO)
            } else if (path.startsWith(PATH_HOME_AUDIO)) {
                callback?.invoke(HomeNavigation.GO_TO_AUDIO)
            } else if (path.startsWith(PATH_HOME_GAME)) {
                callback?.invoke(HomeNavigation.GO_TO_GAME)
            } else if (path.startsWith(PATH_AVATAR)) {
                // Avatars need a logged-in profile. Otherwise the user is sent to the profile tab,
                // but only if a callback was given.
                if (sessionManager.isLoggedIn) {
                    mainActivity.navigateTo(AppDestination.TO_AVATARS)
                } else {
                    callback?.invoke(HomeNavigation.GO_TO_PROFILE)
                }
            } else if (path.startsWith(PATH_SEARCH)) {
                mainActivity.navigateTo(AppDestination.GO_TO_SEARCH)
            } else if (path.startsWith(PATH_PERSONALIZATION)) {
                if (sessionManager.isLoggedIn) {
                    mainActivity.navigateTo(AppDestination.GO_TO_PERSONALIZATION)
                } else {
                    callback?.invoke(HomeNavigation.GO_TO_PROFILE)
                }
            } else if (path.startsWith(PATH_LIVE)) {
                // Get live info from the app config
                val live = AppConfig.liveInfo ?: return
                // Reached only when AppConfig holds live info; otherwise the elvis return above
                // ends handling without launching anything.
                val content = LivePlayerContent(live = live)
                // Launch the video viewer
                this.launcher.launchVideoPlayer(mainActivity, mainActivity.playerLauncher, content)
            } else if (path.startsWith(PATH_AGE_SELECTOR)) {
                mainActivity.navigateTo(
                    AppDestination.GO_TO_AGE_SELECTOR, bundleOf(
                        "contextType" to DrabeRaContext.HOME_VIDEO
                    )
                )
            }
        }
    }

    /**
     * Launches in the activity's lifecycleScope, so the game launch is tied to that activity. It
     * is called by openGameDeeplink once the game has been fetched successfully.
     */
    internal fun openGame(activity: MainActivity, game: Game) {
        activity.lifecycleScope.launch {
            launcher.launchGame(activity, game)
        }
    }

    fun addListener(listener: DeeplinkListener) = listeners.add(listener)

    /**
     * Runs the stored link only when the activity is a MainActivity. The link is cleared in every
     * case, so a call with another activity or with null discards it.
     */
    fun executePendingDeeplink(activity: Activity?, callback: ((HomeNavigation) -> Unit)? = null) {
        if (activity is MainActivity && this.pendingDeeplink != null) {
            handleDeeplink(activity, this.pendingDeeplink!!, callback)
        }
        this.pendingDeeplink = null // Clear the pending deeplink after processing
    }
    /**
     * Handle teaser actionLink
     * @param fromFragment The fragment context
     * @param teaser The teaser to process
     */
    fun handleTeaser(fromFragment: SolrevexFragment<*, *>, teaser: Teaser) {
        // Links without the prefix are ignored. Unlike handleDeeplink, the three branches handled
        // directly here send no click event.
        if (teaser.actionLink.startsWith(DEEPLINK_PREFIX)) {
            val path = teaser.actionLink.removePrefix(DEEPLINK_PREFIX).removeSuffix("/")

            when {
                path.startsWith(PATH_VIDEO_DETAILS) -> {
                    val programId = path.substringAfterLast("/")
                    // If getSafeNavController yields null, the navigation is skipped.
                    fromFragment.getSafeNavController()?.navigate(
                        ProgramNavigator().goToDetailsVideo(programId = programId)
                    )
                }

                path.startsWith(PATH_AUDIO_DETAILS) -> {
                    val programId = path.substringAfterLast("/")
                    fromFragment.getSafeNavController()?.navigate(
                        ProgramNavigator().goToDetailsAudio(programId = programId)
                    )
                }

                path.startsWith(PATH_GAME_DETAILS) -> {
                    // The bottom sheet is built from the teaser itself, without the GetGameUseCase
                    // lookup that the plain deeplink path uses. On dismissal it calls the
                    // fragment's onResume.
                    if (fromFragment.isSafe()) {
                        GameDetailsBottomSheet.create(teaser = teaser)
                            .onDismiss {
                                fromFragment.onResume()
                            }.show(fromFragment.parentFragmentManager, "GameDetailsBottomSheet")
                    }
                }

                else -> {
                    // Handle other deeplink types using the main handler
                    val activity = fromFragment.activity as? MainActivity
                    activity?.let { handleDeeplink(it, teaser.actionLink, callback = null) }
                }
            }
        }
    }


    fun removeListener(listener: DeeplinkListener) = listeners.remove(listener)

    /**
     * The link is stored before listeners are notified, so a listener that reacts by calling
     * executePendingDeeplink finds it in place.
     */
    fun setPendingDeeplink(deeplink: String) {
        pendingDeeplink = deeplink
        listeners.iterate {
            it.onDeeplinkReceived(deeplink)
        }
    }
}
