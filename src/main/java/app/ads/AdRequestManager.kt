/*
 * Runs one ad request described by an AdRequest. requestAds logs a start event and passes a fresh
 * MacroContext to the advertising-settings lookup. retrieveAds checks the request host and starts
 * an AdNode tree in which retrieveAdNode fetches each node's URL through the shared AdFetcher,
 * with a Phaser counting the pending fetches around the LaunchAdTask that receives the tree.
 * processFinalAdTree turns a finished tree into inline ads with their wrapper chains and per-ad
 * error URLs, and fires the error URLs along every failed branch. Failures become AnalyticsEvents
 * through logRequestConnectionErrors, carrying responseTime when it is set.
 */
package app.ads

import addata.Ad
import admanager.AdManager
import ads2.AdMetadataCallback
import ads2.AdNode
import ads2.AdPhaser
import ads2.AdResult
import ads2.AdCategoryMacros
import ads2.LaunchAdTask
import ads2.ResponseErrorLambda
import ads2.ResultForwarder
import ads2.VastParseCallback
import app.analytics5.AnalyticsLevel
import client.ClientInfo
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.macro.internal.replaceMacros
import com.obleno.common.analytics.AnalyticsEvent
import errorcodes.VastErrorCode
import errors.AdError
import errors.AdError.AdErrorType
import fetcher.AdFetcher
import fetcher.AdFetcherManagerApi
import java.net.URL
import java.util.UUID
import java.util.concurrent.Phaser
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import macro.MacroContext
import player.events.AdvertisingSettingsProvider
import player.events.AnalyticsRegistry
import vast.FetchParams
import vast.VastAd

public class AdRequestManager(val adRequest: AdRequest) {

    /**
     * The maximum number of ad to request.
     */
    public val maxAds: Int = adRequest.maxAds
    /**
     * Timeout, in seconds.
     * Ajust timeout value, no less than 3 seconds
     *
     * @param value given timeout value in seconds
     */
    public var timeout: Double = DEFAULT_TIMEOUT
        set(value) {
            // Values under three seconds are raised: 1.5 becomes 3.0, while 10.0 is kept; the
            // default is also 3.0.
            field = max(value, 3.0)
        }

    /**
     * Current managing entity for [AdFetcherManagerApi].
     */
    internal var adFetcherManager: AdFetcherManagerApi = AdFetcher()

    /**
     * List of host managed to request vast ad
     */
    private val trustedHosts: List<String> = listOf("adhost.example", "radio.example", "musicservice.example", "localhost")

    internal var responseTime: Long? = null

    /**
     * Cancels through the concrete AdFetcher, so adFetcherManager must hold an AdFetcher when this
     * is called.
     */
    public fun cancelAll() {
        (adFetcherManager as AdFetcher).cancelAll()
    }

    public fun requestAds(responseHandler: (List<Ad>?, Map<Int, List<String>>?, Error?, String?, MacroContext) -> Unit) {

        // A new random UUID per call fills the random macro, so each request expands its URLs with
        // a different value.
        val uid = UUID.randomUUID().toString()
        val macroContext = MacroContext(random = uid,)

        // toMutableMap takes a copy, so later changes to the lifecycle context do not alter the
        // logged event; the result is null when there is no context.
        val copiedContextParams: Map<String, Any?>?     = adRequest.analyticsLifecycle.context?.params?.toMutableMap()
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(null, null, macroContext))
            // adsLifecycleId links this event to the other events logged with the same AdRequest
            // lifecycle.
            put("adsLifecycleId", adRequest.analyticsLifecycle.id)
        }

        val event = AnalyticsEvent(
            "request-ads",
            "ADRET",
            AnalyticsLevel.INFO,
            params,
            copiedContextParams,
        )
        // Logging is skipped when no eventHub is registered.
        AnalyticsRegistry.eventHub?.log(event)

        // The request goes on inside AdMetadataCallback, which is given this manager, the macro
        // context and the caller's handler; nothing else runs in this method after the lookup
        // starts.
        AdvertisingSettingsProvider.getAdvertisingSettings(AdMetadataCallback(this,macroContext,responseHandler) )
    }


    internal fun requestAdsList(macroContext: MacroContext, responseHandler: (List<Ad>?, Map<Int, List<String>>?, Error?, String?) -> Unit) {
        // ResultForwarder adapts the caller's handler, whose last argument is a String, to the
        // retrieveAds callback, whose last argument is a pair.
        retrieveAds(macroContext,ResultForwarder(responseHandler))

    }

    /**
     * Logs ad-manager-created with default params built from the given AdManager; unlike the
     * request events it carries no adsLifecycleId.
     */
    private fun logAdManagerCreated(adManager: AdManager) {
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(adManager, null, null))
            responseTime?.let { put("responseTime", it) }
        }
        val copiedContextParams: Map<String, Any?>? = adRequest.analyticsLifecycle.context?.params?.toMutableMap()

        val event = AnalyticsEvent(
            "ad-manager-created",
            "ADRET",
            AnalyticsLevel.INFO,
            params,
            copiedContextParams,
        )
        AnalyticsRegistry.eventHub?.log(event)
    }

    /**
     * Collects the inline ads and the wrapper error URLs of the finished tree, fires the error
     * URLs of the failed nodes and hands the result over on the main dispatcher.
     */
    internal fun processFinalAdTree(tree: AdNode, responseHandler: (List<Ad>?, Map<Int, List<String>>?, Error?, Pair<String?, Map<String, List<String>>?>?) -> Unit) {
        // Keys are ad positions in the ads list; LinkedHashMap keeps them in the order they were
        // first added.
        val errorTrackingUrls = LinkedHashMap<Int, MutableList<String>>()
        val ads = ArrayList<Ad>()
        // index is the position of the last collected ad, so -1 means none has been collected yet.
        var index = -1
        for (node in tree.nodes()) {
            var ad: Ad? = null
            val response = node.response
            if (response != null) {
                val errorUrls = response.errors
                if (errorUrls != null && !errorUrls.isEmpty()) {
                    // A node's error URLs go under the position the next collected ad will take:
                    // before any ad they are stored under 0, after the first ad under 1, so the
                    // grouping follows the order nodes() returns.
                    val nextIndex = index + 1
                    if (errorTrackingUrls[nextIndex] == null) {
                        errorTrackingUrls[nextIndex] = ArrayList()
                    }
                    // These URLs are always expanded with the no-VAST-response-after-wrapper error
                    // code, whatever actually failed.
                    val errorContext = MacroContext(errorCode = VastErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER)
                    for (url in errorUrls) {
                        errorTrackingUrls[nextIndex]?.add(url.replaceMacros(errorContext))
                    }
                }
            }
            // An ad is kept only for a node without children whose AdResult holds a VastAd with
            // extensions; every other node only contributes error URLs.
            if (node.children == null && response is AdResult) {
                val vastAd = response.ad
                if (vastAd != null && vastAd.extensions != null) {
                    // Ancestors are gathered nearest first up to the root; those whose response is
                    // not an AdResult with an ad are left out of the wrappers list.
                    val ancestors = ArrayList<AdNode>()
                    var parent = node.parent
                    while (parent != null) {
                        ancestors.add(parent)
                        parent = parent.parent
                    }
                    val wrappers = ArrayList<VastAd>()
                    for (ancestor in ancestors) {
                        val wrapper = (ancestor.response as? AdResult)?.ad
                        if (wrapper != null) {
                            wrappers.add(wrapper)
                        }
                    }
                    // index grows only when an ad is built, so it always equals that ad's position
                    // in ads.
                    index++
                    ad = Ad(vastAd.id, vastAd, wrappers)
                }
            }
            if (ad != null) {
                ads.add(ad)
            }
        }

        // The leaves are read once and also handed to ResponseErrorLambda.
        val leaves = tree.leaves()
        for (leaf in leaves) {
            val error = leaf.error
            if (error != null) {
                // A failure that is not an AdError leaves the error code null in the macro
                // context.
                val errorCode = (error as? AdError)?.errorType?.vastErrorCode()
                val errorContext = MacroContext(errorCode = errorCode)
                // The chain starts at the failing leaf and climbs to the root, so each ancestor's
                // fetchParams error URLs are fired with the leaf's error code; two failing leaves
                // under one ancestor fire its URLs twice.
                val chain = mutableListOf(leaf)
                val ancestors = ArrayList<AdNode>()
                var parent = leaf.parent
                while (parent != null) {
                    ancestors.add(parent)
                    parent = parent.parent
                }
                chain.addAll(ancestors)
                for (node in chain) {
                    val response = node.response
                    if (response is AdResult) {
                        response.ad?.fetchParams?.errorUrls?.let { urls ->
                            for (url in urls) {
                                (adFetcherManager as AdFetcher).eventFetch(url, errorContext, null)
                            }
                        }
                    }
                }
            }
        }

        // The wrapper error URLs gathered above are not fired here; they go to ResponseErrorLambda
        // with the ads on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch(block = ResponseErrorLambda(ads, errorTrackingUrls, responseHandler, tree, leaves))
    }

    internal fun updateXPaidValue(nodes: List<AdNode>?, response: Pair<*, Map<String, List<String>>?>?) {
        try {
            // Reads the pair's second element as a map of header value lists and looks up
            // XPAID_HEADER_KEY; a missing map or key leaves the stored value unchanged.
            val headerValues = response?.second?.get(XPAID_HEADER_KEY)
            if (headerValues != null && headerValues.size > 0) {
                // The first header value is stored only if at least one node carries an ad with
                // extensions; any exception is swallowed and the previous value stays.
                val inlineNodes = nodes?.filter { it.response?.ad?.extensions != null }
                if (inlineNodes != null && inlineNodes.size > 0) {
                    AnalyticsRegistry.xpaidHeader = headerValues[0]
                    println("Setting new xpaid header: " + AnalyticsRegistry.xpaidHeader)
                }
            }
        } catch (e: Exception) {
            // errors while reading the header are ignored
        }
    }

    /**
     * Requests the ad of the given [AdNode], following its wrapper URL if it has one.
     *
     * @param currentAd node to request
     * @param timeout Timeout, expressed in seconds
     * @param phaser tracks the pending fetches
     * @param macroContext context used to expand the URL macros
     */
    internal fun retrieveAdNode(
        currentAd: AdNode,
        timeout: Double,
        phaser: Phaser,
        macroContext: MacroContext
    ) {

        // Stays null unless the node's ad gives a fetch URL; errorType records which error to
        // report if the URL proves invalid.
        var requestUrl: String? = null
        var errorType: AdError.AdErrorType = AdError.AdErrorType.BAD_VAST_WRAPPER_URL

        when (val response = currentAd.response) {
            is AdResult -> {
                val ad = response.ad
                val fetchParams: FetchParams? = ad?.fetchParams

                // A node whose ad has fetchParams is fetched at fetchParams.url, but only after
                // the parent and depth checks below.
                if (fetchParams != null) {
                    requestUrl = fetchParams.url

                    (currentAd.parent?.response as? AdResult)?.ad?.fetchParams?.let { parentParams ->
                        if (parentParams.allowWrapper == false) {
                            // A parent with allowWrapper set to false stops this node before any
                            // fetch; a null value lets it through.
                            val error: AdError = AdError.buildSdkError(AdError.AdErrorType.WRAPPER_NOT_ALLOWED)
                            currentAd.error = error
                            logRequestConnectionErrors(error,macroContext)
                            return
                        }
                    }

                    // depth counts the ancestors above the parent: for root, A, B with B as
                    // currentAd it is 1, so a node with six ancestors gives 5 and stops with
                    // WRAPPER_LIMIT.
                    var depth = 0
                    var current = currentAd.parent
                    while (current?.parent != null) {
                        depth++
                        current = current.parent
                    }
                    if (depth == MAX_NUM_WRAPPERS) {
                        val error: AdError = AdError.buildSdkError(AdError.AdErrorType.WRAPPER_LIMIT)
                        currentAd.error = error
                        logRequestConnectionErrors(error,macroContext)
                        return
                    }
                }
                // An ad with extensions needs no fetch, so the node ends here without registering
                // with the phaser.
                if (ad?.extensions != null) return
            }
        }

        // With no fetch URL, as for the root or a response without fetchParams, the AdRequest uri
        // is used and a bad value is reported as BAD_URL.
        if (requestUrl == null) {
            // A null uri becomes the text "null", which then fails the URL check below.
            requestUrl = adRequest.uri.toString()
            errorType = AdError.AdErrorType.BAD_URL
        }

        // The URL constructor only validates the text; its result is discarded and the macros are
        // still unexpanded here.
        try {
            URL(requestUrl)
        } catch (e: Exception) {
            val error: AdError = AdError.buildSdkError(errorType)
            currentAd.error = error
            logRequestConnectionErrors(error, macroContext)
            return
        }

        // The new context carries the client user agent and is then updated from the request's
        // macroContext before the URL is expanded.
        val contextVast = MacroContext(null, null, null, null, null, null, 1, ua = ClientInfo.getClientUA(null))
        contextVast.updateContext(macroContext)
        requestUrl = requestUrl.replaceMacros(contextVast)

        // Registering before the fetch adds one party for it; VastParseCallback gets the phaser
        // with the node, the start time, both contexts and the timeout.
        phaser.register()
        val startTime = System.currentTimeMillis()

        (adFetcherManager as AdFetcher).fetch(requestUrl, timeout,
             VastParseCallback(this,startTime,currentAd,contextVast,phaser,macroContext,timeout))
    }



    internal fun logRequestConnectionErrors(error: AdError, macroContext: MacroContext) {
        val adRequestError: AdError.AdErrorType = error.errorType

        val copiedContextParams: Map<String, Any?>?             = adRequest.analyticsLifecycle.context?.params?.toMutableMap()
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            putAll(defaultAnalyticsParams(null, null, macroContext))
            put("adsLifecycleId", adRequest.analyticsLifecycle.id)
        }

        val event:AnalyticsEvent

        // HTTP failures become no-ad-manager, a cancel becomes cancel-request-ads at INFO with no
        // error field, and every other type becomes request-ads-error with its VAST code.
        when (adRequestError) {
            AdErrorType.BAD_HTTP_CODE,
            AdErrorType.HTTP_ERROR -> {
                params["error"] = adRequestError.description.toString()
                responseTime?.let { params["responseTime"] = it }

                event = AnalyticsEvent(
                    "no-ad-manager",
                    "ADRET",
                    AnalyticsLevel.ERROR,
                    params,
                    copiedContextParams
                )
                AnalyticsRegistry.eventHub?.log(event)
            }

            AdErrorType.CANCELLED ->  {
                event = AnalyticsEvent(
                    "cancel-request-ads",
                    "ADRET",
                    AnalyticsLevel.INFO,
                    params,
                    copiedContextParams,
                )
                AnalyticsRegistry.eventHub?.log(event)
            }

            else -> {
                params["error"] = adRequestError.description.toString()
                responseTime?.let { params["responseTime"] = it }

                // The VAST error code is logged as its integer value in decimal text.
                params["vastError"] = adRequestError.vastErrorCode().toInt().toString()
                event = AnalyticsEvent(
                    "request-ads-error",
                    "ADRET",
                    AnalyticsLevel.ERROR,
                    params,
                    copiedContextParams,
                )

                AnalyticsRegistry.eventHub?.log(event)
            }
        }
    }

    /**
     * Check if the given uri host is included to manage ads, then starts requesting the ad tree
     *
     * @param macroContext context used to expand the URL macros
     * @param completionCallback callback receiving the result
     */
    internal fun retrieveAds(macroContext: MacroContext, completionCallback: (List<Ad>?, Map<Int, List<String>>?, Error?, Pair<String?, Map<String, List<String>>?>?) -> Unit) {
        // When the uri or its host is null, the host check is skipped and the tree is requested
        // anyway.
        adRequest.uri?.host?.apply {
            for (trustedHost in trustedHosts) {
                // A host passes when it equals an entry or ends with a dot plus that entry, so
                // subdomains pass but a host that merely ends with the same letters does not.
                if (this == trustedHost || this.endsWith(".$trustedHost")) {
                    // Leaves only the apply block, so a matching host goes on to build the tree
                    // below.
                    return@apply
                }
            }
            println("request uri = $this")
            val error: AdError = AdError.buildSdkError(AdError.AdErrorType.UNSUPPORTED_HOST)

            logRequestConnectionErrors(error,macroContext)
            completionCallback.invoke(null,null,error,null)
            // Returns from retrieveAds itself, since apply is inline, so no tree is built after
            // the callback has received the UNSUPPORTED_HOST error.
            return
        }

        // The root node has no response, so retrieveAdNode fetches the AdRequest uri for it.
        val tree = AdNode()

        val cleanTask = LaunchAdTask(this,tree,completionCallback)
        // The AdPhaser is built around the LaunchAdTask that holds the tree and the completion
        // callback.
        val phaser = AdPhaser(cleanTask)

        // Called after the phaser exists, since a fetch started here registers a party on it.
        retrieveAdNode(tree, timeout, phaser,macroContext)

        // If required phaser party was 0, we need to manually trigger
        if (phaser.registeredParties == 0 && phaser.phase == 0) cleanTask.invoke()
    }

    public companion object : AdCategoryMacros() {
        /**
         * Header name looked up by updateXPaidValue.
         */
        public const val XPAID_HEADER_KEY: String = "aw_0_awz.xpaid"
        private const val DEFAULT_TIMEOUT = 3.0
        /**
         * Compared for equality with the depth counted in retrieveAdNode.
         */
        private const val MAX_NUM_WRAPPERS = 5
    }
}
