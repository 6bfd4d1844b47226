package app.billing

import android.content.Context
import com.batch.android.Batch
import com.ldf.solrevex.view.domain.model.Bookmark
import com.ldf.solrevex.view.domain.model.User
import environment.AppEnvironment

/**
 * Sends the app's events and user attributes to Batch. Nothing is sent until the user has opted in
 * ([FlagPreference.BATCH_OPT_IN], set from the consent screen); [init] is run again after each change.
 */
class BatchManager(
    private val context: Context,
    private val environment: AppEnvironment,
    private val preferenceManager: PreferenceStore,
) {

    /** An event with its tracked name and, where it has one, its label. */
    open class BatchEvent(val name: String, val label: String? = null) {
        class Bookmark(type: BatchEventType) : BatchEvent(type.value)
        class Event(type: BatchEventType) : BatchEvent(type.value)
        class OpenParentalEvent(type: BatchEventType) : BatchEvent(type.value)
        class SelectThemeEvent(type: BatchEventType) : BatchEvent(type.value)
        class SelectThemeColor(type: BatchEventType) : BatchEvent(type.value)
        class GameLoaded(gameName: String) : BatchEvent("game_loaded", gameName)
        class GamesTrackEvent(category: EventCategory) : BatchEvent("screen_view", category.value)
        class ScreenView(category: EventCategory) : BatchEvent("screen_view", category.value)
        class VideoProgress(contentName: String, type: PlaybackType, seasonNumber: String, episodeNumber: String) :
            BatchEvent("${type.name.lowercase()}_progress", "$contentName S$seasonNumber E$episodeNumber")
        class VideoEnded(programName: String, type: MediaType, seasonNumber: String, episodeNumber: String) :
            BatchEvent("${type.name.lowercase()}_ended", "$programName S$seasonNumber E$episodeNumber")
    }

    /** Screen events, named after the screen's section. */
    object Event {
        class Screen(category: EventCategory) : BatchEvent("screen_view", category.value)
        class HomeViewed(section: HomeSection) : BatchEvent("home_viewed", section.name.lowercase())
    }

    /** A user attribute, saved on the Batch installation. */
    sealed class Attribute(val key: String, val value: String) {
        class Age(age: Int) : Attribute("age", age.toString())
        class ProfileId(id: String) : Attribute("profile_id", id)
    }

    private var enabled = false

    init {
        init()
    }

    /** Reads the opt-in again; Batch gets nothing while it is off. */
    fun init() {
        enabled = preferenceManager.isEnabled(FlagPreference.BATCH_OPT_IN)
        if (enabled) Batch.optIn(context) else Batch.optOut(context)
    }

    fun trackEvent(event: BatchEvent) {
        if (enabled) Batch.User.trackEvent(event.name, event.label)
    }

    fun trackAttribute(attribute: Attribute) {
        if (enabled) Batch.User.editor().setAttribute(attribute.key, attribute.value).save()
    }

    /** The number of bookmarks is kept as an attribute, for the campaigns about favourites. */
    fun trackBookmarks(bookmarks: List<Bookmark>) {
        if (enabled) Batch.User.editor().setAttribute("bookmarks", bookmarks.size.toString()).save()
    }

    fun setBatchUserId(user: User) {
        if (enabled) Batch.User.editor().setIdentifier(user.id).save()
    }

    fun logout() {
        if (enabled) Batch.User.editor().setIdentifier(null).save()
    }
}

/** The names of the events that carry only their type. */
enum class BatchEventType(val value: String) {
    ADD_BOOKMARK("add_bookmark"),
    REMOVE_BOOKMARK("remove_bookmark"),
    OPEN_PARENTAL("open_parental"),
    SELECT_AGE("select_age"),
    SELECT_THEME("select_theme"),
    SELECT_THEME_COLOR("select_theme_color"),
}

/** The section a screen event is counted under. */
enum class EventCategory(val value: String) {
    ACCOUNT("account"),
    GAMES("games"),
    VIDEOS("videos"),
}

/** The home tabs. */
enum class HomeSection {
    VIDEO,
    AUDIO,
    GAME,
}

/** What played, for the progress event. */
enum class PlaybackType {
    VIDEO,
    AUDIO,
}

/** What ended, for the end event. */
enum class MediaType {
    VIDEO,
    AUDIO,
}

/** Singleton event with no payload; the string is its tracked name. */
data object LoginSuccessEvent : BatchManager.BatchEvent("login_success")

/** Singleton event with no payload; the string is its tracked name. */
data object CompleteAccountCreation : BatchManager.BatchEvent("complete_account_creation")
