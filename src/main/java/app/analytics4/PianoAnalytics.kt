/*
 * Wraps the Piano Analytics SDK and its AV Insights media tracker. init builds both trackers, sets
 * the collect domain and site id, and sets which events and properties the "exempt" privacy mode
 * keeps. setProperties builds one shared map of page, device, user, theme and profile-limit values
 * for later events. The track methods build one map per event and send it by name. Nested sealed
 * classes carry the string values used as page, chapter, click and placement names, and the
 * playback methods pass positions in seconds to the media tracker. init must run before any other
 * call, because every other call reads its lateinit trackers and the first-launch flag it sets.
 */
package app.analytics4

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.billing.PreferenceKey
import app.billing.PreferenceStore
import app.billing.ThemeManager
import app.ext2.formatForTracking
import app.ext2.isTablet
import app.profile3.ProfileSessionManager
import environment.AppEnvironment
import com.ldf.solrevex.view.domain.model.godModeEnabled
import com.ldf.solrevex.view.domain.model.todayLimitTime
import com.ldf.solrevex.view.domain.model.tousModeEnabled
import com.ldf.solrevex.view.domain.model.isStar
import io.piano.analytics.Configuration.Builder as ConfigurationBuilder
import io.piano.analytics.Configuration.ConfigurationKey as ConfigKey
import io.piano.analytics.Event as PianoEvent
import io.piano.analytics.avinsights.Media as MediaTracker

/**
 * Reads session, theme and profile state fresh on every call, so each map reflects that state at
 * call time, not at init.
 */
class PianoAnalytics(
    private val context: Context,
    private val environment: AppEnvironment,
    private val session: ProfileSessionManager,
    private val themeManager: ThemeManager,
    private val preferenceManager: PreferenceStore,
) {
    /**
     * Assigned only in init; using it earlier throws UninitializedPropertyAccessException, so
     * every send path needs init to have run.
     */
    private lateinit var tracker: io.piano.analytics.PianoAnalytics

    /**
     * Bound to tracker in init; every playback method below goes through it.
     */
    private lateinit var mediaTracker: MediaTracker

    /**
     * Computed once in init and reported as first_connexion; it stays fixed for the life of this
     * instance, even across midnight.
     */
    private var firstLaunch: Boolean = false

    /**
     * Event names included for the "exempt" privacy mode; the av.* names cover the media-tracker
     * calls made below.
     */
    private val includedEvents = arrayOf(
        "av.backward",
        "av.buffer.start",
        "av.error",
        "av.forward",
        "av.pause",
        "av.play",
        "av.rebuffer.start",
        "av.resume",
        "av.seek.start",
        "av.start",
        "av.stop",
        "internal_search_result.click",
        "internal_search_result.display",
    )

    /**
     * Property keys included for the "exempt" privacy mode; a newly tracked key that must be kept
     * in that mode has to be added here too.
     */
    private val includedProperties = arrayOf(
        "app_color",
        "app_papier_peint",
        "app_theme",
        "av_broadcasting_type",
        "av_content",
        "av_content_duration",
        "av_content_genre",
        "av_content_id",
        "av_episode",
        "av_show",
        "av_language",
        "av_channel",
        "av_show_season",
        "avatar",
        "event_d_placement",
        "event_g_placement",
        "goal_type",
        "is_limit_time",
        "is_limit_time_week",
        "is_limit_time_weekend",
        "is_limit_age",
        "ise_click_rank",
        "ise_keyword",
        "ise_page",
        "limit_time",
        "limit_time_week",
        "limit_time_weekend",
        "site_level2",
        "type_vision",
        "user_category",
        "user_id",
        "user_login",
    )

    /**
     * Sent as device_id by later setProperties calls; while null, that key is left out.
     */
    private var advertisingId: String? = null

    fun init() {
        // Loads the SDK instance from the named config asset; the configuration built next then
        // sets the collect domain and the site id.
        tracker = io.piano.analytics.PianoAnalytics.getInstance(context, "piano-analytics-config.json")
        mediaTracker = MediaTracker(tracker)
        val pianoSiteId = environment.PIANO_SITE_ID
        tracker.setConfiguration(
            ConfigurationBuilder().apply {
                set(ConfigKey.COLLECT_DOMAIN, "logs1412.xiti.com")
                withSite(pianoSiteId)
            }.build()
        )

        // Registers the allow-lists only for the "exempt" mode; the other modes keep their SDK
        // rules.
        tracker.privacyIncludeEvents(includedEvents, arrayOf("exempt"))
        tracker.privacyIncludeProperties(includedProperties, arrayOf("exempt"), null)

        // The first launch of the day is flagged and its time stored
        if (DateUtils.isToday(preferenceManager.getLong(PreferenceKey.PIANO_LAST_LAUNCH))) {
            firstLaunch = false
        } else {
            firstLaunch = true
            // Stores the time only on the day's first launch, so a later launch on the same day
            // finds isToday true and reports "no".
            preferenceManager.setLong(PreferenceKey.PIANO_LAST_LAUNCH, System.currentTimeMillis())
        }
    }

    /**
     * Can be called before or after init; it only affects maps built by later setProperties calls.
     */
    fun setAdvertisingId(id: String?) {
        advertisingId = id
    }

    /**
     * Gathers screen, device, session, theme and profile values into one map. It passes true and
     * null to the SDK, so the values are kept and added to later events until a new call replaces
     * them.
     */
    fun setProperties(pianoSetProperties: PianoSetProperties) {
        val page = pianoSetProperties.page.value
        val pageChapter1 = pianoSetProperties.pageChapter1?.value
        val pageChapter2 = pianoSetProperties.pageChapter2?.value
        val pageChapter3 = pianoSetProperties.pageChapter3
        val typeVision = pianoSetProperties.typeVision

        val siteLevel2 = if (context.isTablet()) "android_tablette" else "android_smartphone"
        // A missing user id is sent as an empty string, never left out.
        val userId = session.userId ?: ""
        val userCategory = if (session.isPremium) "max" else "gratuit"
        val userLogin = if (session.isLoggedIn) "logged" else "unlogged"

        val data = mutableMapOf<String, Any>()

        data["page"] = page
        // Only chapter 1 is dropped when null; chapters 2 and 3 are always sent, as empty strings
        // when absent.
        if (pageChapter1 != null) {
            data["page_chapter1"] = pageChapter1
        }
        data["page_chapter2"] = pageChapter2 ?: ""
        data["page_chapter3"] = pageChapter3 ?: ""
        data["site_level2"] = siteLevel2
        // With no type_vision from the caller, falls back to the age of the session's current age
        // view.
        data["type_vision"] = typeVision ?: session.currentAgeView.age.toString()
        data["user_id"] = userId
        data["user_category"] = userCategory
        // A null theme counts as classic, and the wallpaper and colour fall back to "default".
        data["app_theme"] = if (themeManager.currentTheme?.isStar() == true) "star" else "classic"
        data["app_papier_peint"] = themeManager.currentTheme?.name?.formatForTracking() ?: "default"
        data["app_color"] = themeManager.classicThemeColor?.id?.formatForTracking() ?: "default"
        data["user_login"] = userLogin
        // True when the current profile has no daily time limit (-1)
        val isLimitTime = session.currentProfile?.todayLimitTime == -1
        // Worked values: todayLimitTime -1 gives is_limit_time false and no limit_time; 45 gives
        // true and limit_time 45; a null profile gives true with limit_time 0.
        data["is_limit_time"] = !isLimitTime
        // A null profile or flag is reported as "locked".
        data["age_access"] = if (session.currentProfile?.godModeEnabled == true) "unlocked" else "locked"
        if (!isLimitTime) {
            data["limit_time"] = session.currentProfile?.todayLimitTime ?: 0
        }
        // True only when a profile exists and its tousModeEnabled is false; a null profile gives
        // false.
        data["is_limit_age"] = session.currentProfile?.tousModeEnabled == false
        data["platform_code"] = "gulligroup_android"
        data["auth_method"] = "mail"
        // Before init has run, firstLaunch is still false, so "no" is sent.
        data["first_connexion"] = if (firstLaunch) "yes" else "no"

        advertisingId?.let {
            data["device_id"] = it
        }

        tracker.setProperties(
            data,
            true,
            null,
        )
    }

    /**
     * Sends page.display with only the given map and adds no keys of its own; with
     * shouldSendScreen false nothing is sent. The default map is new on each call.
     */
    fun trackScreen(
        properties: MutableMap<String, Any> = mutableMapOf(),
        shouldSendScreen: Boolean = true,
    ) {
        if (shouldSendScreen) {
            tracker.sendEvent(PianoEvent("page.display", properties))
        }
    }

    /**
     * Writes keys in a fixed order: customProperties overwrite click and both placements. The
     * theme fields, position and profile-limit keys are written afterwards, so they overwrite any
     * custom key with the same name.
     */
    fun trackClickEvent(
        pianoTrackClickEvent: PianoTrackClickEvent,
    ) {
        val name = pianoTrackClickEvent.eventClick.value
        val click = pianoTrackClickEvent.click.value
        val gPlacement = pianoTrackClickEvent.generalPlacement.value
        val dPlacement = pianoTrackClickEvent.detailedPlacement.value
        val customProperties = pianoTrackClickEvent.customProperties

        val data = mutableMapOf<String, Any>()
        data["click"] = click
        data["event_g_placement"] = gPlacement
        data["event_d_placement"] = dPlacement
        data.putAll(customProperties)
        pianoTrackClickEvent.appTheme?.let {
            data["app_theme"] = it
        }
        pianoTrackClickEvent.appWallpaper?.let {
            data["app_papier_peint"] = it
        }
        pianoTrackClickEvent.appColor?.let {
            data["app_color"] = it
        }
        // A null position is sent as 0.
        data["position"] = pianoTrackClickEvent.position?.toInt() ?: 0

        // True when the current profile has no daily time limit (-1)
        val isLimitTime = session.currentProfile?.todayLimitTime == -1
        data["is_limit_time"] = !isLimitTime
        if (!isLimitTime) {
            data["limit_time"] = session.currentProfile?.todayLimitTime ?: 0
        }
        data["is_limit_age"] = session.currentProfile?.tousModeEnabled == false
        data["age_access"] = if (session.currentProfile?.godModeEnabled == true) "unlocked" else "locked"

        // The map is built even when isSend is false; only the send is skipped.
        if (pianoTrackClickEvent.isSend) {
            tracker.sendEvent(PianoEvent(name, data))
        }
    }

    fun trackSearch(
        nameEvent: SearchEvent,
        keyword: String? = null,
        clickRank: String? = null,
        page: Int? = null,
        searchType: SearchType? = null,
    ) {
        // Each null argument leaves its key out, so with only nameEvent the event carries an empty
        // map. searchType sends its string value.
        val name = nameEvent.value
        val data = mutableMapOf<String, Any>()
        keyword?.let { data["ise_keyword"] = it }
        clickRank?.let { data["ise_click_rank"] = it }
        page?.let { data["ise_page"] = it }
        searchType?.let { data["ise_search_type"] = it.value }
        tracker.sendEvent(PianoEvent(name, data))
    }

    /**
     * Sends one event whose only property is goal_type.
     */
    fun trackGoalType(nameEvent: EventName, goalType: EventClick) {
        val data = mutableMapOf<String, Any>()
        data["goal_type"] = goalType.value
        tracker.sendEvent(PianoEvent(nameEvent.value, data))
    }

    /**
     * Passes the mode the SDK reports on to listener; tracker must already be set by init.
     */
    fun getPrivacyMode(listener: Function1<Any?, Any?>) {
        tracker.privacyGetMode { listener.invoke(it) }
    }

    /*
     * One hierarchy under several spellings: a page (Screen, OnboardingScreen, Name,
     * ParcelableName), a click (ParcelableValue, Destination), a detailed placement
     * (ContentDestination, SimpleValue) and a page chapter (Chapter, ParcelableLabel,
     * PageChapterType). Each spelling is a subclass of its kind's root, so a value of one spelling
     * goes wherever its kind is taken. Only the string value is sent.
     */

    /** A detailed placement of a click: the "event_d_placement" property. */
    sealed class ContentDestination(val value: String) {
        /** A placement named at run time (an avatar category, for instance). */
        data class Custom(val customValue: String) : ContentDestination(customValue)
    }

    /**
     * Placement spelling: any SimpleValue is also a ContentDestination, so it can fill the
     * detailed placement.
     */
    sealed class SimpleValue(value: String) : ContentDestination(value) {
        data class SimpleCustom(val customValue: String) : SimpleValue(customValue)
    }

    /** A page: the "page" property of setProperties. */
    sealed class Screen(val value: String)

    /**
     * Makes the page kind Parcelable, so each concrete subclass below must write and read its own
     * value.
     */
    sealed class OnboardingScreen(value: String) : Screen(value), Parcelable

    sealed class Name(value: String) : OnboardingScreen(value) {
        /**
         * Parcels only customValue; createFromParcel reads it back with !!, so a parcel holding a
         * null string throws NullPointerException.
         */
        data class Custom(val customValue: String) : Name(customValue) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(customValue)
            }

            /**
             * As a companion named CREATOR it is exposed as the static CREATOR field that
             * Android's Parcelable contract looks up.
             */
            companion object CREATOR : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    return Custom(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Custom?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Second parcelable page spelling; its custom value is parcelled the same way as Name.Custom.
     */
    sealed class ParcelableName(value: String) : OnboardingScreen(value) {
        data class ParcelableNameCustom(val customValue: String) :
            ParcelableName(customValue) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(customValue)
            }

            companion object CREATOR : Parcelable.Creator<ParcelableNameCustom> {
                override fun createFromParcel(parcel: Parcel): ParcelableNameCustom {
                    return ParcelableNameCustom(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ParcelableNameCustom?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /** A page chapter: the "page_chapter1" property of setProperties. */
    sealed class Chapter(val value: String)

    /**
     * Makes the chapter kind Parcelable; Custom parcels just its string.
     */
    sealed class ParcelableLabel(value: String) : Chapter(value), Parcelable {
        data class Custom(val customValue: String) :
            ParcelableLabel(customValue) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(customValue)
            }

            companion object CREATOR : Parcelable.Creator<Custom> {
                override fun createFromParcel(parcel: Parcel): Custom {
                    return Custom(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Custom?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Sealed chapter spelling; each of its subclasses is a ParcelableLabel and a Chapter, so it
     * goes wherever those kinds are taken.
     */
    sealed class PageChapterType(value: String) : ParcelableLabel(value)

    /** A click target: the "click" property of a click event. */
    sealed class ParcelableValue(val value: String) : Parcelable {
        /**
         * Writes one string and reads it back with !!, so a null string in the parcel throws.
         */
        data class ParcelableCustom(val customValue: String) : ParcelableValue(customValue) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(customValue)
            }

            companion object CREATOR : Parcelable.Creator<ParcelableCustom> {
                override fun createFromParcel(parcel: Parcel): ParcelableCustom {
                    return ParcelableCustom(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ParcelableCustom?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Click spelling; any Destination goes wherever a ParcelableValue click is taken.
     */
    sealed class Destination(value: String) : ParcelableValue(value)

    /**
     * Playback methods narrow the Long position with toInt, which keeps only the low 32 bits, so
     * only values within Int range pass through unchanged.
     */
    fun playbackStart(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.playbackStart(positionInSeconds.toInt(), properties)
    }

    fun play(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.play(positionInSeconds.toInt(), properties)
    }

    fun playbackPaused(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.playbackPaused(positionInSeconds.toInt(), properties)
    }

    fun playbackResumed(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.playbackResumed(positionInSeconds.toInt(), properties)
    }

    fun playbackStopped(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.playbackStopped(positionInSeconds.toInt(), properties)
    }

    fun bufferStart(positionInSeconds: Long, properties: Map<String, Any>) {
        mediaTracker.bufferStart(positionInSeconds.toInt(), properties)
    }

    /**
     * Passes the message and properties on, with no playback position.
     */
    fun error(message: String, properties: Map<String, Any>) {
        mediaTracker.error(message, properties)
    }

    fun adClick(properties: Map<String, Any>) {
        mediaTracker.adClick(properties)
    }

    /**
     * The Float target is truncated by toInt, so 12.9 becomes 12.
     */
    fun seek(positionInSeconds: Long, newPositionInSeconds: Float, properties: Map<String, Any>) {
        mediaTracker.seek(positionInSeconds.toInt(), newPositionInSeconds.toInt(), properties)
    }

    fun seekBackward(
        positionInSeconds: Long,
        seekBackwardInSeconds: Long,
        properties: Map<String, Any>,
    ) {
        // Target is position minus step: 120 and 10 give 110. Nothing clamps it, so 5 and 10 give
        // -5.
        mediaTracker.seekBackward(
            positionInSeconds.toInt(),
            (positionInSeconds - seekBackwardInSeconds.toInt()).toInt(),
            properties,
        )
    }

    fun seekForward(positionInSeconds: Long, seekForwardInSeconds: Long, properties: Map<String, Any>) {
        // Target is position plus step: 120 and 15 give 135, with no upper bound applied.
        mediaTracker.seekForward(
            positionInSeconds.toInt(),
            (positionInSeconds + seekForwardInSeconds).toInt(),
            properties,
        )
    }

    fun heartbeat(positionInSeconds: Long, properties: Map<String, Any>) {
        // Forwards the position with false for the SDK's boolean argument.
        mediaTracker.heartbeat(positionInSeconds.toInt(), false, properties)
    }

    /**
     * Sends only the given string map and adds no profile or limit keys, unlike trackClickEvent.
     */
    fun sendGenericEvent(name: String, data: Map<String, String> = emptyMap()) {
        tracker.sendEvent(PianoEvent(name, data))
    }
}
