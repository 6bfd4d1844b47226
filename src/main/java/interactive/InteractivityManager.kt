/*
 * Builds interactive sessions and extended ads for an ad by parsing its URI-encoded parameter
 * string into an EventContainer, then pairing each event's method with actions keyed for later
 * lookup. Speech events can be enriched with up-next keywords from a zero-config EventContainer
 * that initialize parses once from the configuration. Speech events flagged through i and m are
 * turned into standalone ExtendedAdData instead of sessions, and media assets of immediate actions
 * are pre-cached when the player asks for it. The object holds global state, so initialize must
 * run before the zero config is available, and uninitialize cleans up sessions, empties every map
 * and list and restores the default configuration.
 */
package interactive

import ad.action.ActionBuilder
import ad.action.AdAction
import ad.action.ImmediateAction
import adbase.AdBaseManager
import ads.InteractiveSession
import ads.InteractiveSessionListener
import ads.player.PreCacheManager
import android.net.Uri
import app.analytics5.AnalyticsLevel
import app.defaults.ExtendedAdData
import com.ad.core.analytics.defaultAnalyticsParams
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.interactivead.config.ConfigInteractiveAd
import com.obleno.interactivead.internal.model.Event
import com.obleno.interactivead.internal.model.EventContainer
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.MultipleKeyWordParams
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.internal.model.helper.ActionAdapter
import com.obleno.interactivead.internal.model.helper.DataToStringAdapter
import com.obleno.interactivead.internal.model.helper.MethodAdapter
import detector.DetectorMethod
import errors.AdError
import inapp.InAppNotificationMethod
import interactivity.InteractivityListener
import interactivity.InteractivityModuleConnector
import app.stream.sink.O_2
import app.stream.sink.S_2
import app.stream.sink.t_2
import obleno.common.logging.LogLevel
import logging.Logger
import methods.MethodBuilder
import modules.AdBaseManagerForModules
import modules.AdData
import modules.CommonContext
import modules.ConfigPlugin
import modules.ModuleConnector
import modules.ModuleRegistry
import player.events.AnalyticsListener
import player.events.AnalyticsRegistry
import speech.SpeechMethod
import trigger.TriggerMethod
import types.MethodType
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

/**
 * This class handles interactive events in the Ad Manager and the communication for interactive events.
 */

object InteractivityManager : CommonContext, AnalyticsListener {
    override val moduleId: String = "interactiveAd"
    /**
     * Names the configuration type the module expects, which initialize and validatedConfiguration
     * both cast to.
     */
    override val configClass: KClass<ConfigInteractiveAd> = ConfigInteractiveAd::class

    /**
     * Set at the start of initialize and cleared in uninitialize, so repeated calls to either do
     * nothing beyond invoking the completion.
     */
    private var initialized: Boolean = false
    /**
     * Replaced by initialize and reset to a fresh default by uninitialize, so reads after teardown
     * see default values.
     */
    internal var configInteractiveAd: ConfigInteractiveAd = ConfigInteractiveAd()
    /**
     * Stays null until initialize parses configInteractiveAd.e, and also when e is empty or
     * parsing threw t_2; extractInteractivesAndExtendedAds reads its speech events to add up-next
     * keywords.
     */
    private var zeroConfigContainer: EventContainer? = null
    /**
     * The three adapters registered here are used both when reading EventContainer JSON and when
     * writing it back in constructExtendedAd, so parsing and serialization share one set of
     * conversions.
     */
    private val moshi: S_2 = S_2(O_2().apply {
        add(ActionAdapter())
        add(MethodAdapter())
        add(DataToStringAdapter())
    })
    /**
     * A CopyOnWriteArrayList lets onUpdateProcessState remove entries while iterating without a
     * concurrent modification failure.
     */
    internal var backgroundActionsList = CopyOnWriteArrayList<AdAction>()

    // Modules
    internal val interactiveMatrix: MutableMap<AdBaseManagerForModules, MutableMap<AdData, MutableList<InteractiveSession>>> =
        LinkedHashMap()
    /**
     * Keyed by manager and then by ad; uninitialize clears it together with interactiveMatrix.
     */
    internal val extendedAdMatrix: MutableMap<AdBaseManagerForModules, MutableMap<AdData, MutableList<AdData>>> =
        LinkedHashMap()
    /**
     * Values are weak references so this map never keeps a listener alive; cleanupListenerMap
     * drops entries whose referent has been collected.
     */
    internal val interactivityListener: MutableMap<AdBaseManager, WeakReference<EndedState>> =
        LinkedHashMap()
    /**
     * A single listener instance is shared by every session built here, each session holding it
     * through its own weak reference.
     */
    internal val interactiveListener: InteractiveSessionListener = InteractivityListener()
    internal val moduleConnector: ModuleConnector = InteractivityModuleConnector()

    // Constants
    const val MAX_MIC_OPEN_MIN: Double = 5.0
    /**
     * Together with MAX_MIC_OPEN_MIN this bounds the value validatedConfiguration clamps c into.
     */
    const val MAX_MIC_OPEN_MAX: Double = 30.0

    // Actions
    fun cacheAssets(adBaseManager: AdBaseManagerForModules, actions: LinkedHashMap<Any?, AdAction>, adData : AdData){
        // Nothing is cached unless the player reports the hint as true; a null player also skips
        // caching.
        if(adBaseManager.player?.getCacheAssetsHint() == true) {
            for (action in actions.values) {
                if (action is ImmediateAction) {
                    // Only immediate actions carrying PlayMediaFileParams are considered; each one
                    // with a null or empty url logs one precache-error analytics event instead of
                    // caching.
                    if (action.adAction.b as? PlayMediaFileParams != null) {
                        val url = (action.adAction.b as PlayMediaFileParams).a
                        if (!url.isNullOrEmpty()) {
                            PreCacheManager.addAssetToCache(url)
                        } else {
                            logPrecacheFailedAnalyticsEvent(adData,adBaseManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns interactive sessions and extended ads derived from one ad; when the parameter string
     * is null or empty, or parsing throws, it returns whatever was collected so far, possibly two
     * empty lists.
     */
    private fun extractInteractivesAndExtendedAds(
        adBaseManagerForModules: AdBaseManagerForModules,
        adData: AdData
    ): Pair<List<InteractiveSession>, List<ExtendedAdData>> {
        val interactiveSessions = ArrayList<InteractiveSession>()
        val extendedAds = ArrayList<ExtendedAdData>()
        val adParametersString = adData.adParametersString
        if (adParametersString != null && adParametersString.isNotEmpty()) {
            // Example: "a+b%20c\n" loses its plus signs to become "ab%20c\n", is decoded to "ab
            // c\n" and ends as "ab c"; since decoding runs first, encoded newlines such as %0A are
            // stripped too.
            val replacedIt = adParametersString.replace("+", "")
            val json = Uri.decode(replacedIt).replace("\n", "")
            try {
                val eventContainer = moshi.adapter(EventContainer::class.java).fromJson(json)
                if (eventContainer != null) {
                    // An exception in any event ends the loop, but sessions and extended ads added
                    // for earlier events remain in the returned lists.
                    for (event in eventContainer.a) {
                        var method = MethodBuilder().build(event.a)
                        val action = ActionBuilder().build(event.b)
                        println("InteractivityManager:: ${method?.methodTypeData?.a} / ${action?.actionTypeData?.a}")
                        // Keys depend on the method: single-action methods store their action
                        // under 0, in-app notifications key by each button's a, and speech keys by
                        // each keyword's a, which may add to the one stored under 0.
                        val actions = LinkedHashMap<Any?, AdAction>()
                        var speechParams: SpeechParams? = null
                        when (method) {
                            is DetectorMethod -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                            }
                            is InAppNotificationMethod -> {
                                (event.a.b as? InAppNotificationParams)?.h?.forEach { button ->
                                    ActionBuilder().build(button.d)?.let { actions[button.a] = it }
                                }
                            }
                            is SpeechMethod -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                                val speech = event.a.b as? SpeechParams
                                if (speech != null) {
                                    var revisedSpeech: SpeechParams = speech
                                    val zeroConfigEvents = zeroConfigContainer?.a
                                    // Zero-config keywords are merged only for ordinary ads; an
                                    // ExtendedAdData already carries its own revised speech.
                                    if (zeroConfigEvents != null && zeroConfigEvents.isNotEmpty() && adData !is ExtendedAdData) {
                                        // speech events of the zero config whose id matches this event's up-next id
                                        val upNextEvents = speech.f?.let { upNextId ->
                                            zeroConfigContainer?.a?.filter { zeroEvent ->
                                                zeroEvent.a.a == MethodType.SPEECH &&
                                                    (zeroEvent.a.b as? SpeechParams)?.f?.equals(upNextId, ignoreCase = true) == true
                                            }
                                        } ?: emptyList()
                                        // The merged keyword list starts with the event's own
                                        // keywords, then appends one entry per matching up-next
                                        // event that has both an action and a non-null d.
                                        if (upNextEvents.isNotEmpty()) {
                                            val keywords = ArrayList<MultipleKeyWordParams>()
                                            speech.e?.let { keywords.addAll(it) }
                                            for (upNextEvent in upNextEvents) {
                                                val upNextSpeech = upNextEvent.a.b as? SpeechParams
                                                val upNextAction = upNextEvent.b
                                                if (upNextAction != null && upNextSpeech != null) {
                                                    upNextSpeech.d?.let {
                                                        keywords.add(MultipleKeyWordParams(b = it, c = upNextAction))
                                                    }
                                                }
                                            }
                                            // A new SpeechParams is built rather than changing
                                            // speech, and the method is rebuilt from it so the
                                            // session sees the merged keywords.
                                            revisedSpeech = SpeechParams(
                                                speech.d,
                                                keywords,
                                                speech.f,
                                                speech.g,
                                                speech.h,
                                                speech.i,
                                                speech.j,
                                                speech.k,
                                                speech.l,
                                                speech.m
                                            )
                                            method = MethodBuilder().build(
                                                MethodTypeData(event.a.a, revisedSpeech, event.a.c, event.a.d)
                                            )
                                        }
                                    }
                                    // Keyword actions come from the revised params, so merged
                                    // up-next keywords also get entries in actions.
                                    revisedSpeech.e?.forEach { keyword ->
                                        ActionBuilder().build(keyword.c)?.let { actions[keyword.a] = it }
                                    }
                                    speechParams = revisedSpeech
                                }
                            }
                            is TriggerMethod -> {
                                if (action != null) {
                                    actions[0] = action
                                }
                            }
                        }

                        if (method != null) {
                            // Events whose method resolved but produced no actions create neither
                            // a session nor an extended ad.
                            if (actions.values.isEmpty()) {
                                continue
                            }
                            if (method is SpeechMethod && speechParams != null) {
                                // A speech event with i true and m false becomes an extended ad;
                                // constructExtendedAd sets both i and m to true, so parsing that
                                // extended ad later yields a session instead of another extended
                                // ad.
                                if (speechParams.i == true && !speechParams.m) {
                                    extendedAds.add(constructExtendedAd(adData, speechParams, event))
                                    continue
                                }
                            }
                            // Pre-caching runs only for events that reach this point, so skipped
                            // events never trigger asset downloads.
                            cacheAssets(adBaseManagerForModules, actions, adData)
                            val session = InteractiveSession(adBaseManagerForModules, adData, method, actions)
                            session.listener = WeakReference(interactiveListener)
                            interactiveSessions.add(session)
                        }
                    }
                }
            } catch (e: Exception) {
                // A null exception message is logged as an empty string.
                Logger.log(LogLevel.ERROR, "InteractivityManager", e.message ?: "")
            }
        }
        return Pair(interactiveSessions, extendedAds)
    }

    private fun notifyInteractivityEvent(
        adBaseManagerForModules: AdBaseManagerForModules,
        adData: AdData,
        event: InteractivityEvent
    ) {
        cleanupListenerMap()
        if (interactivityListener[adBaseManagerForModules]?.get() != null) {
            // a registered listener never has the type expected here
            throw ClassCastException()
        }
    }

    // Analytics
    internal fun logPrecacheFailedAnalyticsEvent(
        adData : AdData,
        adBaseManagerForModules: AdBaseManagerForModules
    ): Unit? {
        val parameters: MutableMap<String, Any?> = mutableMapOf()
        // Default parameters come first so the two keys below override any defaults with the same
        // names.
        parameters.putAll(adBaseManagerForModules.defaultAnalyticsParams(adData,null))
        parameters["precacheEnabled"] = true
        parameters["error"] = "${AdError.AdErrorType.MISSING_URL.value}"
        val event = AnalyticsEvent(
            "interactive-manager-schedule-precache-error",
            "IADS", AnalyticsLevel.ERROR, parameters, adBaseManagerForModules.analyticsLifecycle?.current?.use?.toSortedMap()
        )
        // Returns null when no event hub is registered, in which case nothing is logged.
        return AnalyticsRegistry.eventHub?.log(event)
    }

    // AnalyticsListener
    override fun onUpdateProcessState(isForeground: Boolean) {
        if(isForeground){
            // Iteration runs over a snapshot. Actions added during the loop stay queued and are
            // not removed here.
            for(action in backgroundActionsList){
                // Each action is started before it is removed; if start throws, that action and
                // the rest stay queued.
                action.start()
                backgroundActionsList.remove(action)
            }
        }
    }

    // CommonContext
    override fun initialize(configuration: ConfigPlugin, completion: (() -> Unit)?) {
        // The cast fails with an exception for any configuration that is not a
        // ConfigInteractiveAd.
        initialize(configuration as ConfigInteractiveAd, completion)
    }

    fun initialize(configuration: ConfigInteractiveAd?, completion: (() -> Unit)?) {
        // Already initialized: the completion still runs, so callers can rely on it being invoked.
        if (initialized) {
            completion?.invoke()
            return
        }
        // Set before the zero config is parsed, so even if parsing throws something other than
        // t_2, a later call returns early instead of retrying.
        initialized = true
        configInteractiveAd = configuration ?: ConfigInteractiveAd()

        if (configInteractiveAd.e.isNotEmpty()) {
            try {
                // Only t_2 is caught here, leaving zeroConfigContainer null so speech events get
                // no up-next keywords.
                zeroConfigContainer = moshi.adapter(EventContainer::class.java).fromJsonValue(configInteractiveAd.e)
            } catch (e: t_2) {
                println ("expected 'speech' data in zero config does not match model ${e}")
            }
        }

        // Registration order is mirrored in reverse by uninitialize.
        ModuleRegistry.add(moduleConnector)
        AnalyticsRegistry.addListener(this)

        completion?.invoke()
    }

    override fun defaultConfiguration(): ConfigInteractiveAd = ConfigInteractiveAd()

    override fun validatedConfiguration(config: Any): ConfigInteractiveAd {
        (config as? ConfigInteractiveAd)?.let {
            // c is clamped into the range 5.0 to 30.0: 2.0 becomes 5.0, 45.0 becomes 30.0 and 12.0
            // stays as is; the other fields pass through unchanged.
            return ConfigInteractiveAd(
                it.a,
                it.b,
                it.c.coerceAtLeast(MAX_MIC_OPEN_MIN).coerceAtMost(MAX_MIC_OPEN_MAX),
                it.d,
                it.e
            )
        }
        // Any input that is not a ConfigInteractiveAd, including null, yields the default
        // configuration.
        return ConfigInteractiveAd()
    }

    override fun uninitialize() {
        if (initialized) {
            initialized = false
            AnalyticsRegistry.removeListener(this)
            ModuleRegistry.remove(moduleConnector)
            // Sessions are copied into a flat list before cleanup so the maps can be cleared
            // afterwards without iterating them while sessions are torn down.
            val sessions = interactiveMatrix.values.flatMap { it.values.flatten() }.toList()
            for (session in sessions) {
                session.cleanup()
            }
            interactiveMatrix.clear()
            extendedAdMatrix.clear()
            interactivityListener.clear()
            backgroundActionsList.clear()
            zeroConfigContainer = null
            configInteractiveAd = ConfigInteractiveAd()
        }
    }

    override fun activityOnDestroy() {
        // Ignore
    }

    /**
     * Sets the interactivity listener for the given {@link AdBaseManager}; passing null removes it.
     *
     *@param adBaseManager The ad base manager for which to set a listener.
     *@param interactivityListener Interactivity listener
     */

    fun setInteractivityListener(
        adBaseManager: AdBaseManager,
        interactivityListener: EndedState?
    ) {
        // Stale entries are pruned first so the map does not grow with managers whose listeners
        // were collected.
        cleanupListenerMap()
        if (interactivityListener != null) {
            this.interactivityListener[adBaseManager] = WeakReference(interactivityListener)
        } else {
            this.interactivityListener.remove(adBaseManager)
        }
    }

    private fun cleanupListenerMap() {
        // Iterates over a copy of the keys because removing from a LinkedHashMap while iterating
        // its own key set would fail.
        for (adBaseManager in interactivityListener.keys.toList()) {
            val ws = interactivityListener[adBaseManager]
            if (ws?.get() != null) {
                // entries whose listener is still alive are kept
                continue
            }
            interactivityListener.remove(adBaseManager)
        }
    }


    /**
     * Builds a one-event ExtendedAdData whose speech params set g and k to 0 and i and m to true,
     * keeping everything else from the source event and copying companion data from adData.
     */
    fun constructExtendedAd(
        adData : AdData,
        speech: SpeechParams,
        event: Event
    ): ExtendedAdData {
        // Revise the speech params
        val newSpeech = SpeechParams(
            speech.d,
            speech.e,
            speech.f,
            0L,
            speech.h,
            true,
            speech.j,
            0L,
            speech.l,
            true
        )

        val revisedMethod = MethodTypeData(
            event.a.a,
            newSpeech,
            event.a.c,
            event.a.d
        )

        val revisedEvent = Event(
            revisedMethod,
            event.b
        )
        // Build the extended ad that carries the revised event
        val id = (adData.id ?: "") + "-VLT"
        // The id gets a "-VLT" suffix, so an ad with id "ad42" produces "ad42-VLT" and a null id
        // produces "-VLT".
        val container = EventContainer(listOf(revisedEvent))
        var extendedAdData: String? = null

        try {
            // The JSON is URI-encoded, the form extractInteractivesAndExtendedAds decodes when
            // reading adParametersString.
            extendedAdData = Uri.encode(moshi.adapter(EventContainer::class.java).toJson(container))
        } catch (e: Exception) {
            // the interactive data stays empty when serialization fails
        }

        // interactiveData is null when serialization threw, since the failure is swallowed.
        val extendedAd = ExtendedAdData(
            id = id,
            interactiveData = extendedAdData,
            companionResource = adData.companionResource,
            companionResourceType = adData.companionResourceType,
            selectedCompanionVast = adData.selectedCompanionVast,
            selectedCreativeForCompanion = adData.selectedCreativeForCompanion,
            hasFoundCompanion = adData.hasFoundCompanion,
            allCompanions = adData.allCompanions
        )

        println("InteractivityManager: constructExtendedAd: extendedAdData = $extendedAdData")

        return extendedAd
    }
}
