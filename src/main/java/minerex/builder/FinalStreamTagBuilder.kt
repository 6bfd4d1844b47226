/*
 * Narrows every setter inherited from StreamTagBuilder so that chained calls keep returning
 * FinalStreamTagBuilder, and fixes their behaviour so subclasses cannot override them. Each
 * overridden setter is declared final and forwards to a matching public method with the Final
 * suffix. That method either assigns the inherited field directly or calls the base implementation
 * through super; withCast is the one setter forwarded straight to super, with no Final partner.
 * All values land in state held by StreamTagBuilder, either its scalar fields or its
 * customerValues EnumMap, and build stays abstract, so a concrete subclass supplies only the step
 * that turns that state into an AdEventBuilder.
 */
package minerex.builder

import app.environment.EnvironmentProvider
import app.player.ConsentState
import app.player.StreamType
import app.player.SwitchMode

/**
 * The constructor arguments pass unchanged to StreamTagBuilder, which stores implementation and
 * streamingType; this class adds no state of its own.
 */
abstract class  FinalStreamTagBuilder
    (environmentDataProvider: EnvironmentProvider, implementation: SwitchMode, streamingType: StreamType) : StreamTagBuilder(environmentDataProvider, implementation, streamingType) {

    // Writes the inherited authUrl field itself rather than going through super, with the same
    // effect as the base setter; a later call replaces an earlier value.
    fun withAuthUrlFinal(authUrl: String): FinalStreamTagBuilder {
        this.authUrl = authUrl
        return this
    }

    // Because this override is final and the Final method does the work, a subclass cannot change
    // how authUrl is set and can only add methods of its own.
    final override fun withAuthUrl(authUrl: String): FinalStreamTagBuilder {
        withAuthUrlFinal(authUrl)
        return this
    }

    // With true the IS_CASTING entry becomes "1"; with false it is removed, so withCast(true)
    // followed by withCast(false) leaves no casting entry at all.
    final override fun withCast(casting: Boolean): FinalStreamTagBuilder {
        super.withCast(casting)
        return this
    }

    // Calls the base setter through super, not this.withConsentString, because the final override
    // below forwards back here and a plain call would recurse without end.
    fun withConsentStringFinal(consentString: String): FinalStreamTagBuilder {
        super.withConsentString(consentString)
        return this
    }

    final override fun withConsentString(consentString: String): FinalStreamTagBuilder {
        withConsentStringFinal(consentString)
        return this
    }

    // Stores the enum in the inherited consentType field without any check; the field stays null
    // until this or withConsentType is called.
    fun withConsentTypeFinal(consentType: ConsentState): FinalStreamTagBuilder {
        this.consentType = consentType
        return this
    }

    final override fun withConsentType(consentType: ConsentState): FinalStreamTagBuilder {
        withConsentTypeFinal(consentType)
        return this
    }

    fun withFallbackCollectUrlFinal(fallbackCollectUrl: String): FinalStreamTagBuilder {
        this.fallbackCollectURL = fallbackCollectUrl
        return this
    }

    final override fun withFallbackCollectUrl(fallbackCollectUrl: String): FinalStreamTagBuilder {
        withFallbackCollectUrlFinal(fallbackCollectUrl)
        return this
    }

    // Each Level and MultiLevel Final method writes one AnalyticsParam key in customerValues via
    // super, so repeating a call replaces the value: withLevel1("a") then withLevel1("b") leaves
    // "b" under LEVEL1.
    fun withLevel1Final(level1: String): FinalStreamTagBuilder {
        super.withLevel1(level1)
        return this
    }

    final override fun withLevel1(level1: String): FinalStreamTagBuilder {
        withLevel1Final(level1)
        return this
    }

    fun withLevel2Final(level2: String): FinalStreamTagBuilder {
        super.withLevel2(level2)
        return this
    }

    final override fun withLevel2(level2: String): FinalStreamTagBuilder {
        withLevel2Final(level2)
        return this
    }

    fun withLevel3Final(level3: String): FinalStreamTagBuilder {
        super.withLevel3(level3);
        return this
    }

    final override fun withLevel3(level3: String): FinalStreamTagBuilder {
        withLevel3Final(level3)
        return this
    }

    fun withLevel4Final(level4: String): FinalStreamTagBuilder {
        super.withLevel4(level4)
        return this
    }

    final override fun withLevel4(level4: String): FinalStreamTagBuilder {
        withLevel4Final(level4)
        return this
    }

    fun withLevel5Final(level5: String): FinalStreamTagBuilder {
        super.withLevel5(level5)
        return this
    }

    final override fun withLevel5(level5: String): FinalStreamTagBuilder {
        withLevel5Final(level5)
        return this
    }

    // The four Media setters follow the same pattern, each filling its own key (MEDIA_CHANNEL,
    // MEDIA_CONTENT_ID, MEDIA_DIFF_MODE, MEDIA_PROVIDER) in customerValues.
    fun withMediaChannelFinal(mediaChannel: String) : FinalStreamTagBuilder {
        super.withMediaChannel(mediaChannel)
        return this
    }

    final override fun withMediaChannel(mediaChannel: String) : FinalStreamTagBuilder {
        withMediaChannelFinal(mediaChannel)
        return this
    }

    fun withMediaContentIdFinal(mediaContentId: String) : FinalStreamTagBuilder {
        super.withMediaContentId(mediaContentId)
        return this
    }

    final override fun withMediaContentId(mediaContentId: String) : FinalStreamTagBuilder {
        withMediaContentIdFinal(mediaContentId)
        return this
    }

    fun withMediaDiffModeFinal(mediaDiffMode: String) : FinalStreamTagBuilder {
        super.withMediaDiffMode(mediaDiffMode)
        return this
    }

    final override fun withMediaDiffMode(mediaDiffMode: String): FinalStreamTagBuilder {
        withMediaDiffModeFinal(mediaDiffMode)
        return this
    }

    fun withMediaProviderFinal(mediaProvider: String) : FinalStreamTagBuilder {
        super.withMediaProvider(mediaProvider)
        return this
    }

    final override fun withMediaProvider(mediaProvider: String): FinalStreamTagBuilder {
        withMediaProviderFinal(mediaProvider)
        return this
    }

    // Each MultiLevel setter touches a distinct key, so they may be called in any sequence and the
    // declaration order of 1, 10, 11, then 2 through 9 has no effect.
    fun withMultiLevel1Final(multiLevel1: String): FinalStreamTagBuilder {
        super.withMultiLevel1(multiLevel1)
        return this
    }

    final override fun withMultiLevel1(multiLevel1: String): FinalStreamTagBuilder {
        withMultiLevel1Final(multiLevel1)
        return this
    }

    fun withMultiLevel10Final(multiLevel10: String): FinalStreamTagBuilder {
        super.withMultiLevel10(multiLevel10)
        return this
    }

    final override fun withMultiLevel10(multiLevel10: String): FinalStreamTagBuilder {
        withMultiLevel10Final(multiLevel10)
        return this
    }

    fun withMultiLevel11Final(multiLevel11: String): FinalStreamTagBuilder {
        super.withMultiLevel11(multiLevel11)
        return this
    }

    final override fun withMultiLevel11(multiLevel11: String): FinalStreamTagBuilder {
        withMultiLevel11Final(multiLevel11)
        return this
    }

    fun withMultiLevel2Final(multiLevel2: String): FinalStreamTagBuilder {
        super.withMultiLevel2(multiLevel2)
        return this
    }

    final override fun withMultiLevel2(multiLevel2: String): FinalStreamTagBuilder {
        withMultiLevel2Final(multiLevel2)
        return this
    }

    fun withMultiLevel3Final(multiLevel3: String): FinalStreamTagBuilder {
        super.withMultiLevel3(multiLevel3)
        return this
    }

    final override fun withMultiLevel3(multiLevel3: String): FinalStreamTagBuilder {
        withMultiLevel3Final(multiLevel3)
        return this
    }

    fun withMultiLevel4Final(multiLevel4: String): FinalStreamTagBuilder {
        super.withMultiLevel4(multiLevel4)
        return this
    }

    final override fun withMultiLevel4(multiLevel4: String): FinalStreamTagBuilder {
        withMultiLevel4Final(multiLevel4)
        return this
    }

    fun withMultiLevel5Final(multiLevel5: String): FinalStreamTagBuilder {
        super.withMultiLevel5(multiLevel5)
        return this
    }

    final override fun withMultiLevel5(multiLevel5: String): FinalStreamTagBuilder {
        withMultiLevel5Final(multiLevel5)
        return this
    }

    fun withMultiLevel6Final(multiLevel6: String): FinalStreamTagBuilder {
        super.withMultiLevel6(multiLevel6)
        return this
    }

    final override fun withMultiLevel6(multiLevel6: String): FinalStreamTagBuilder {
        withMultiLevel6Final(multiLevel6)
        return this
    }

    fun withMultiLevel7Final(multiLevel7: String): FinalStreamTagBuilder {
        super.withMultiLevel7(multiLevel7)
        return this
    }

    final override fun withMultiLevel7(multiLevel7: String): FinalStreamTagBuilder {
        withMultiLevel7Final(multiLevel7)
        return this
    }

    fun withMultiLevel8Final(multiLevel8: String): FinalStreamTagBuilder {
        super.withMultiLevel8(multiLevel8)
        return this
    }

    final override fun withMultiLevel8(multiLevel8: String): FinalStreamTagBuilder {
        withMultiLevel8Final(multiLevel8)
        return this
    }

    fun withMultiLevel9Final(multiLevel9: String): FinalStreamTagBuilder {
        super.withMultiLevel9(multiLevel9)
        return this
    }

    final override fun withMultiLevel9(multiLevel9: String): FinalStreamTagBuilder {
        withMultiLevel9Final(multiLevel9)
        return this
    }

    // Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
    // to that list are seen by the builder. These values sit in the multiLevels property, separate
    // from the MULTI_LEVEL keys set by the numbered methods.
    fun withMultiLevelsFinal(multiLevels: MutableList<String>): FinalStreamTagBuilder {
        this.multiLevels = multiLevels
        return this
    }

    final override fun withMultiLevels(multiLevels: MutableList<String>): FinalStreamTagBuilder {
        withMultiLevelsFinal(multiLevels)
        return this
    }

    // Fills the NET_MEASUREMENT key in customerValues through the base setter.
    fun withNetMeasurementFinal(netMeasurement: String): FinalStreamTagBuilder {
        super.withNetMeasurement(netMeasurement)
        return this
    }

    final override fun withNetMeasurement(netMeasurement: String): FinalStreamTagBuilder {
        withNetMeasurementFinal(netMeasurement)
        return this
    }

    // Assigns the inherited serial field directly; like streamName, it lives outside
    // customerValues.
    fun withSerialFinal(serial: String): FinalStreamTagBuilder {
        this.serial = serial
        return this
    }

    final override fun withSerial(serial: String): FinalStreamTagBuilder {
        withSerialFinal(serial)
        return this
    }

    fun withStreamCategoryFinal(streamCategory: String): FinalStreamTagBuilder {
        super.withStreamCategory(streamCategory)
        return this
    }

    final override fun withStreamCategory(streamCategory: String): FinalStreamTagBuilder {
        withStreamCategoryFinal(streamCategory)
        return this
    }

    // Sets the inherited streamName field; since build is still abstract here, how streamName,
    // serial and the other fields reach the AdEventBuilder depends on the concrete subclass.
    fun withStreamNameFinal(streamName: String): FinalStreamTagBuilder {
        this.streamName = streamName
        return this
    }

    final override fun withStreamName(streamName: String): FinalStreamTagBuilder {
        withStreamNameFinal(streamName)
        return this
    }
}
