/*
 * Narrows each setter inherited from StreamingTaggerImpl so that it returns StreamingTaggerBase,
 * which lets a chain of calls keep this type. Every override only delegates to super, which writes
 * into the shared userInfoProvider, and then returns this. Marking the overrides final stops
 * subclasses from replacing that delegation, so the setters behave the same on every concrete
 * tagger.
 */
package app.analytics.event

import minerex.builder.StreamTagBuilder

/**
 * The builder goes straight to StreamingTaggerImpl, whose init block validates it, builds the user
 * info and session manager, and sets behavior. Any exception thrown by that setup surfaces from
 * this constructor.
 */
internal abstract class StreamingTaggerBase constructor(
    streamingTaggerBuilder: StreamTagBuilder
) : StreamingTaggerImpl(streamingTaggerBuilder) {

    /**
     * super returns the same object typed as StreamingTaggerImpl. Ignoring that result and
     * returning this gives the narrower return type without a cast.
     */
    final override fun setConsentString(consentString: String): StreamingTaggerBase {
        super.setConsentString(consentString)
        return this
    }

    final override fun setMediaChannel(mediaChannel: String): StreamingTaggerBase {
        super.setMediaChannel(mediaChannel)
        return this
    }

    final override fun setMediaContentId(mediaContentId: String): StreamingTaggerBase {
        super.setMediaContentId(mediaContentId)
        return this
    }

    final override fun setMediaDiffMode(mediaDiffMode: String): StreamingTaggerBase {
        super.setMediaDiffMode(mediaDiffMode)
        return this
    }

    final override fun setMultiLevel1(multiLevel1: String): StreamingTaggerBase {
        super.setMultiLevel1(multiLevel1)
        return this
    }

    final override fun setMultiLevel10(multiLevel10: String): StreamingTaggerBase {
        super.setMultiLevel10(multiLevel10)
        return this
    }

    final override fun setMultiLevel11(multiLevel11: String): StreamingTaggerBase {
        super.setMultiLevel11(multiLevel11)
        return this
    }

    final override fun setMultiLevel2(multiLevel2: String): StreamingTaggerBase {
        super.setMultiLevel2(multiLevel2)
        return this
    }

    final override fun setMultiLevel3(multiLevel3: String): StreamingTaggerBase {
        super.setMultiLevel3(multiLevel3)
        return this
    }

    final override fun setMultiLevel4(multiLevel4: String): StreamingTaggerBase {
        super.setMultiLevel4(multiLevel4)
        return this
    }

    final override fun setMultiLevel5(multiLevel5: String): StreamingTaggerBase {
        super.setMultiLevel5(multiLevel5)
        return this
    }

    final override fun setMultiLevel6(multiLevel6: String): StreamingTaggerBase {
        super.setMultiLevel6(multiLevel6)
        return this
    }

    final override fun setMultiLevel7(multiLevel7: String): StreamingTaggerBase {
        super.setMultiLevel7(multiLevel7)
        return this
    }

    final override fun setMultiLevel8(multiLevel8: String): StreamingTaggerBase {
        super.setMultiLevel8(multiLevel8)
        return this
    }

    final override fun setMultiLevel9(multiLevel9: String): StreamingTaggerBase {
        super.setMultiLevel9(multiLevel9)
        return this
    }

    /**
     * Unlike the numbered setters, this replaces the multi-level list on the provider rather than
     * adding a single customer value.
     */
    final override fun setMultiLevels(multiLevels: List<String>): StreamingTaggerBase {
        super.setMultiLevels(multiLevels)
        return this
    }

    final override fun setNetMeasurement(netMeasurement: String): StreamingTaggerBase {
        super.setNetMeasurement(netMeasurement)
        return this
    }

    /**
     * Passing false removes the casting flag entirely rather than storing a false value.
     */
    final override fun setCast(casting: Boolean): StreamingTaggerBase {
        super.setCast(casting)
        return this
    }
}
