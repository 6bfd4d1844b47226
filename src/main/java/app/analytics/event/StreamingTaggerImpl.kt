/*
 * Builds the streaming analytics tagger from a StreamTagBuilder. The init block validates the
 * builder, copies its fields into a UserInfoImpl, applies a value that depends on the builder's
 * extension type, creates a SessionManager with or without a custom auth URL, and asks
 * StreamingBehaviorFactory for the PlaybackController kept in behavior. After construction the
 * setters only edit the shared userInfoProvider and return this for chaining. destroy releases
 * behavior, the session manager and reachability observation in that order, and afterwards reading
 * behavior throws MissingBehaviorException.
 */
package app.analytics.event

import app.analytics.AnalyticsParam
import app.auth.AuthServiceImpl
import app.environment.EnvironmentProvider
import app.error.MissingBehaviorException
import app.playback2.PlaybackController
import app.playback2.StreamingBehaviorFactory
import app.player.StreamType
import app.session2.SessionManager
import app.user.UserInfoImpl
import app.user.UserInfoProvider
import minerex.builder.StreamTagBuilder
import minerex.builder2.LiveBuilderExtension
import minerex.builder2.VodBuilderExtension
import minerex.builder3.ChannelBuilderExtension
import minerex.builder3.TimeshiftBuilderExtension
import minerex.validation.BuilderValidator

/**
 * Base implementation of the [AdEventBuilder] abstraction.
 */
internal abstract class StreamingTaggerImpl constructor(
    streamingTaggerBuilder: StreamTagBuilder
) : AdEventBuilder {

    /**
     * Behavior that handles the events.
     *
     * @throws [MissingBehaviorException] if read while no behavior is set.
     */
    internal var behavior: PlaybackController? = null
        get() = field ?: throw MissingBehaviorException()

    /**
     * Taken from the builder and shared with the SessionManager. destroy stops its reachability
     * observation.
     */
    private val environmentProvider: EnvironmentProvider
    /**
     * The single mutable store that every setter writes to. The same instance is handed to the
     * SessionManager and to the behavior factory.
     */
    internal val userInfoProvider: UserInfoProvider
    private val tagger: SessionManager

    init {
        environmentProvider = streamingTaggerBuilder.environmentDataProvider
        // Validation runs before the !! reads below. If streamingType, serial, consentType or
        // streamName is still null afterwards, construction fails with a NullPointerException.
        BuilderValidator.validate(streamingTaggerBuilder)

        userInfoProvider = UserInfoImpl(
            mediaType = streamingTaggerBuilder.streamingType!!,
            siteID = streamingTaggerBuilder.serial!!,
            consentState = streamingTaggerBuilder.consentType!!,
            switchMode = streamingTaggerBuilder.implementation,
            persistentLabels = streamingTaggerBuilder.streamName!!
        )
        // The builder's customer values form the starting set. Setters called later add keys to it
        // or remove them.
        userInfoProvider.setCustomerValues(streamingTaggerBuilder.customerValues)
        userInfoProvider.fallbackCollectUrl = streamingTaggerBuilder.fallbackCollectUrl
        // Later calls to setMultiLevels replace this initial list through the same provider call.
        userInfoProvider.setMultiLevels(streamingTaggerBuilder.multiLevels)

        // Add extra parameter if we are in live or ondemand case.
        when {
            // Only the first matching branch runs, checked in the order Live, Timeshift, Channel,
            // Vod. A builder that matches none of them sets no extension data.
            streamingTaggerBuilder is LiveBuilderExtension -> userInfoProvider.liveValue =
                streamingTaggerBuilder.extensionValue

            streamingTaggerBuilder is TimeshiftBuilderExtension -> {
                // If the builder is a timeshift extension but the stream type is not
                // LIVE_TIMESHIFTING, nothing is set, and the Channel and Vod branches are still
                // skipped.
                if (streamingTaggerBuilder.streamingType == StreamType.LIVE_TIMESHIFTING) {
                    userInfoProvider.timeshiftValue = streamingTaggerBuilder.extensionValue
                }
            }

            streamingTaggerBuilder is ChannelBuilderExtension -> {
                userInfoProvider.extensionValue = streamingTaggerBuilder.extensionValue
                // A missing index defaults to 0.
                userInfoProvider.extensionIndex = streamingTaggerBuilder.extensionIndex ?: 0
            }

            streamingTaggerBuilder is VodBuilderExtension -> {
                userInfoProvider.extensionValue = streamingTaggerBuilder.extensionValue
                userInfoProvider.extensionIndex = streamingTaggerBuilder.extensionIndex ?: 0
            }
        }

        // add optional auth service
        tagger = if (streamingTaggerBuilder.authUrl.isNullOrBlank()) {
            // A null, empty or whitespace-only authUrl, such as "  ", takes this branch, and the
            // provider's authUrl is left unset.
            SessionManager(
                authService = AuthServiceImpl(),
                environmentProvider = environmentProvider,
                userInfo = userInfoProvider
            )
        } else {
            // The URL is stored on the provider first and then read back for AuthServiceImpl. It
            // is non-blank here, so the !! below cannot see null.
            userInfoProvider.authUrl = streamingTaggerBuilder.authUrl
            SessionManager(
                authService = AuthServiceImpl(authDebugUrl = userInfoProvider.authUrl!!),
                environmentProvider = environmentProvider,
                userInfo = userInfoProvider
            )
        }

        // Runs last because the factory needs both the finished session manager and the fully
        // populated user info.
        behavior = StreamingBehaviorFactory().build(tagger, userInfoProvider)
    }

    override fun setConsentString(consentString: String): StreamingTaggerImpl {
        // Each single-value setter writes its own AnalyticsParam key. Calling a setter again goes
        // through addCustomerValue with the same key.
        userInfoProvider.addCustomerValue(AnalyticsParam.CONSENT_STRING, consentString)
        return this
    }

    override fun setMediaChannel(mediaChannel: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MEDIA_CHANNEL, mediaChannel)
        return this
    }

    override fun setMediaContentId(mediaContentId: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MEDIA_CONTENT_ID, mediaContentId)
        return this
    }

    override fun setMediaDiffMode(mediaDiffMode: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MEDIA_DIFF_MODE, mediaDiffMode)
        return this
    }

    override fun setMultiLevel1(multiLevel1: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL1, multiLevel1)
        return this
    }

    override fun setMultiLevel10(multiLevel10: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL10, multiLevel10)
        return this
    }

    override fun setMultiLevel11(multiLevel11: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL11, multiLevel11)
        return this
    }

    override fun setMultiLevel2(multiLevel2: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL2, multiLevel2)
        return this
    }

    override fun setMultiLevel3(multiLevel3: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL3, multiLevel3)
        return this
    }

    override fun setMultiLevel4(multiLevel4: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL4, multiLevel4)
        return this
    }

    override fun setMultiLevel5(multiLevel5: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL5, multiLevel5)
        return this
    }

    override fun setMultiLevel6(multiLevel6: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL6, multiLevel6)
        return this
    }

    override fun setMultiLevel7(multiLevel7: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL7, multiLevel7)
        return this
    }

    override fun setMultiLevel8(multiLevel8: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL8, multiLevel8)
        return this
    }

    override fun setMultiLevel9(multiLevel9: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.MULTI_LEVEL9, multiLevel9)
        return this
    }

    override fun setMultiLevels(multiLevels: List<String>): StreamingTaggerImpl {
        userInfoProvider.setMultiLevels(multiLevels)
        return this
    }

    override fun setNetMeasurement(netMeasurement: String): StreamingTaggerImpl {
        userInfoProvider.addCustomerValue(AnalyticsParam.NET_MEASUREMENT, netMeasurement)
        return this
    }

    override fun setCast(casting: Boolean): StreamingTaggerImpl {
        if (casting) {
            // Casting is recorded as the string "1" under IS_CASTING. Its absence means the stream
            // is not being cast.
            userInfoProvider.addCustomerValue(AnalyticsParam.IS_CASTING, "1")
        } else {
            userInfoProvider.removeCustomerValue(AnalyticsParam.IS_CASTING)
        }
        return this
    }

    /**
     * Shuts down the event building engine.
     */
    final override fun destroy() {
        // Behavior is disabled before it is cleared, and both happen before the session manager is
        // destroyed. After this point, reading behavior throws MissingBehaviorException.
        behavior?.disable()
        behavior = null

        tagger.destroy()
        // Stops the observation on the environment provider that was taken from the builder at
        // construction.
        environmentProvider.stopObservingReachabilityChanges()
    }

    companion object {
        /**
         * Tag string for log output from this class.
         */
        const val LOG_TAG = "STREAM_TAGGER_IMPL"
    }
}
