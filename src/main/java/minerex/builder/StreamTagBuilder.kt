package minerex.builder

import app.analytics.AnalyticsParam
import app.analytics.event.AdEventBuilder
import app.environment.EnvironmentProvider
import app.player.ConsentState
import app.player.StreamType
import app.player.SwitchMode
import java.util.EnumMap

/**
 * This is the base of a fluent builder. Every setter mutates this instance and returns it, so
 * calls chain, and anyone holding the instance sees all earlier calls. Subclasses supply build(),
 * which turns the collected state into an AdEventBuilder.
 */
abstract class StreamTagBuilder(
    internal val environmentDataProvider: EnvironmentProvider,
    implementation: SwitchMode,
    streamingType: StreamType,
) {
    /**
     * serial is null until withSerial is called. The same holds for streamName, consentType,
     * authUrl and fallbackCollectURL, so build() has to handle any of them being unset.
     */
    internal var serial: String? = null

    internal var streamName: String? = null

    internal var consentType: ConsentState? = null

    internal var authUrl: String? = null

    internal var fallbackCollectURL: String? = null

    /**
     * withMultiLevels replaces this list wholesale and keeps the caller's list object, so later
     * changes by the caller show up here. It is separate from customerValues and from the
     * MULTI_LEVEL1 to MULTI_LEVEL11 entries.
     */
    var multiLevels = mutableListOf<String>()

    /**
     * This is declared nullable although the constructor requires a value. It is non-null right
     * after construction and becomes null only if assigned later.
     */
    internal var streamingType: StreamType? = streamingType

    /**
     * MANUAL is only a placeholder. Property initializers and init blocks run in declaration
     * order, so the init block below always replaces it with the constructor argument.
     */
    internal var implementation = SwitchMode.MANUAL

    /**
     * Without this block every builder would stay at MANUAL, whatever was passed in.
     */
    init {
        this.implementation = implementation
    }

    /**
     * Each parameter holds one value, so setting a key again overwrites it and the last call wins.
     * EnumMap iterates in the declaration order of AnalyticsParam and rejects null keys. Values
     * are stored verbatim, including empty strings.
     */
    internal val customerValues = EnumMap<AnalyticsParam, String>(AnalyticsParam::class.java)

    /**
     * Sets the `authentication` Url for metrics authentication process in streaming tag analytics.
     * @param authUrl The `authentication` Url.
     * @return StreamTagBuilder
     */
    open fun withAuthUrl(authUrl: String): StreamTagBuilder {
        this.authUrl = authUrl
        return this
    }

    /**
     * Configures the builder to track an app casting event
     * by setting the IS_CASTING param to 1. If set to false, clears the param value
     * from the content builder customerValues.
     *
     * @param casting Determines the content isCasting value.
     */
    open fun withCast(casting: Boolean): StreamTagBuilder {
        // Casting is recorded as the string "1", and there is no "0" value. Passing false removes
        // the entry, so an absent key means not casting. Calling with false before any true is a
        // no-op.
        if (casting) {
            customerValues[AnalyticsParam.IS_CASTING] = "1"
        } else {
            customerValues.remove(AnalyticsParam.IS_CASTING)
        }
        return this
    }

    /**
     * Sets the GDPR Consent String, captured as customer data in a CMP (Consent Management Platform, eg. OneTrust).
     * @param consentString The GDPR Consent String.
     * @return StreamTagBuilder
     */
    open fun withConsentString(consentString: String): StreamTagBuilder {
        // Unlike consentType, which has its own field, the consent string goes into customerValues
        // with the other parameters.
        customerValues[AnalyticsParam.CONSENT_STRING] = consentString
        return this
    }

    /**
     * Sets the Consent state enum.
     * @param consentType Consent state enum.
     * @return StreamTagBuilder
     */
    open fun withConsentType(consentType: ConsentState): StreamTagBuilder {
        this.consentType = consentType
        return this
    }

    /**
     * Sets the fallback collect Url.
     *
     * @param fallbackCollectUrl The Fallback Collect Url.
     * @return StreamTagBuilder
     */
    open fun withFallbackCollectUrl(fallbackCollectUrl: String): StreamTagBuilder {
        this.fallbackCollectURL = fallbackCollectUrl
        return this
    }

    /**
     * Sets the `customer value` of level1 param metadata for custom tracking/analytics of playing media
     * in streaming tag analytics.
     * @param level1 The `customer value` of level1.
     * @return StreamTagBuilder
     */
    open fun withLevel1(level1: String): StreamTagBuilder {
        customerValues[AnalyticsParam.LEVEL1] = level1
        return this
    }

    /**
     * Sets the `customer value` of level2 param metadata for custom tracking/analytics of playing media
     * in streaming tag analytics.
     * @param level2: The `customer value` of level2.
     * @return StreamTagBuilder
     */
    open fun withLevel2(level2: String): StreamTagBuilder {
        customerValues[AnalyticsParam.LEVEL2] = level2
        return this
    }

    /**
     * Sets the `customer value` of level3 param metadata for custom tracking/analytics of playing media
     * in streaming tag analytics.
     * @param level3: The `customer value` of level3.
     * @return StreamTagBuilder
     */
    open fun withLevel3(level3: String): StreamTagBuilder {
        customerValues[AnalyticsParam.LEVEL3] = level3
        return this
    }

    /**
     * Sets the `customer value` of level4 param metadata for custom tracking/analytics of playing media
     * in streaming tag analytics.
     * @param level4: The `customer value` of level4.
     * @return StreamTagBuilder
     */
    open fun withLevel4(level4: String): StreamTagBuilder {
        customerValues[AnalyticsParam.LEVEL4] = level4
        return this
    }

    /**
     * Sets the `customer value` of level5 param metadata for custom tracking/analytics of playing media
     * in streaming tag analytics.
     * @param level5: The `customer value` of level5.
     * @return StreamTagBuilder
     */
    open fun withLevel5(level5: String): StreamTagBuilder {
        customerValues[AnalyticsParam.LEVEL5] = level5
        return this
    }

    /**
     * Sets the 'name of media content where the ad has been requested' value.
     * @param mediaChannel
     * @return StreamTagBuilder
     */
    open fun withMediaChannel(mediaChannel: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MEDIA_CHANNEL] = mediaChannel
        return this
    }

    /**
     * Sets the 'unique id of media content' value.
     * @param mediaContentId
     * @return StreamTagBuilder
     */
    open fun withMediaContentId(mediaContentId: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MEDIA_CONTENT_ID] = mediaContentId
        return this
    }

    /**
     * Sets the 'whether the diff mode is on, or false if not' value.
     * @param mediaDiffMode
     * @return StreamTagBuilder
     */
    open fun withMediaDiffMode(mediaDiffMode: String): StreamTagBuilder {
        // The value is stored as given, with no conversion to a boolean and no check that it is
        // one.
        customerValues[AnalyticsParam.MEDIA_DIFF_MODE] = mediaDiffMode
        return this
    }

    /**
     * Sets the 'media content provider or publisher' value.
     */
    open fun withMediaProvider(mediaProvider: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MEDIA_PROVIDER] = mediaProvider
        return this
    }

    /**
     * Sets the customer value of multiLevel1 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel1: The `customer value` of multiLevel1.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel1(multiLevel1: String): StreamTagBuilder {
        // Each numbered multi-level setter fills only its own key. None of them touches the
        // multiLevels list, and setting that list does not clear these keys.
        customerValues[AnalyticsParam.MULTI_LEVEL1] = multiLevel1
        return this
    }

    /**
     * Sets the customer value of multiLevel10 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel10: The `customer value` of multiLevel10.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel10(multiLevel10: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL10] = multiLevel10
        return this
    }

    /**
     * Sets the customer value of multiLevel11 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel11: The `customer value` of multiLevel11.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel11(multiLevel11: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL11] = multiLevel11
        return this
    }

    /**
     * Sets the customer value of multiLevel2 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel2: The `customer value` of multiLevel2.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel2(multiLevel2: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL2] = multiLevel2
        return this
    }

    /**
     * Sets the customer value of multiLevel3 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel3: The `customer value` of multiLevel3.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel3(multiLevel3: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL3] = multiLevel3
        return this
    }

    /**
     * Sets the customer value of multiLevel4 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel4: The `customer value` of multiLevel4.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel4(multiLevel4: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL4] = multiLevel4
        return this
    }

    /**
     * Sets the customer value of multiLevel5 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel5: The `customer value` of multiLevel5.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel5(multiLevel5: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL5] = multiLevel5
        return this
    }

    /**
     * Sets the customer value of multiLevel6 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel6: The `customer value` of multiLevel6.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel6(multiLevel6: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL6] = multiLevel6
        return this
    }

    /**
     * Sets the customer value of multiLevel7 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel7: The `customer value` of multiLevel7.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel7(multiLevel7: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL7] = multiLevel7
        return this
    }

    /**
     * Sets the customer value of multiLevel8 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel8: The `customer value` of multiLevel8.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel8(multiLevel8: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL8] = multiLevel8
        return this
    }

    /**
     * Sets the customer value of multiLevel9 param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevel9: The `customer value` of multiLevel9.
     * @return StreamTagBuilder
     */
    open fun withMultiLevel9(multiLevel9: String): StreamTagBuilder {
        customerValues[AnalyticsParam.MULTI_LEVEL9] = multiLevel9
        return this
    }

    /**
     * Sets the customer value of multiLevels param metadata for multiple custom tracking/analytics of playing media
     * in streaming tag analytics
     * @param multiLevels: The `customer value` of multiLevels as a list of strings
     * @return StreamTagBuilder
     */
    open fun withMultiLevels(multiLevels: MutableList<String>): StreamTagBuilder {
        // This holds the passed list itself, not a copy, so the caller and the builder share one
        // list.
        this.multiLevels = multiLevels
        return this
    }

    /**
     * Sets the net measurement customer value.
     * @param netMeasurement
     * @return StreamTagBuilder
     */
    open fun withNetMeasurement(netMeasurement: String): StreamTagBuilder {
        customerValues[AnalyticsParam.NET_MEASUREMENT] = netMeasurement
        return this
    }

    /**
     * Sets the `serial` value for keeping tracking single instance of playing media in streaming tag analytics.
     * @param serial The `serial` uniquely identifies the playing media content.
     * @return StreamTagBuilder
     */
    open fun withSerial(serial: String): StreamTagBuilder {
        this.serial = serial
        return this
    }

    /**
     * Sets the 'human classification of the content category for the stream' value.
     * @param streamCategory
     * @return StreamTagBuilder
     */
    open fun withStreamCategory(streamCategory: String): StreamTagBuilder {
        customerValues[AnalyticsParam.STREAM_CATEGORY] = streamCategory
        return this
    }

    /**
     * Sets the 'human-friendly title of the content'.
     * @param streamName Human-friendly stream name.
     * @return StreamTagBuilder
     */
    open fun withStreamName(streamName: String): StreamTagBuilder {
        this.streamName = streamName
        return this
    }

    /**
     * Finalizes the event builder for streaming tag analytics.
     * @return AdEventBuilder
     */
    abstract fun build(): AdEventBuilder
}
