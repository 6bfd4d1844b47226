/*
 * Declares a fluent interface for filling in an ad event. The media, multi-level, measurement,
 * consent and cast setters each return the builder so calls can be chained. setMultiLevels instead
 * returns a StreamingTaggerImpl, and destroy returns nothing.
 */
package app.analytics.event;

import java.util.List;

public interface AdEventBuilder {

  AdEventBuilder setMediaDiffMode(String mediaType);

  AdEventBuilder setMediaContentId(String mediaId);

  AdEventBuilder setMediaChannel(String mediaServer);

  AdEventBuilder setMultiLevel1(String multiLevel1);

  AdEventBuilder setMultiLevel2(String multiLevel2);

  AdEventBuilder setMultiLevel3(String multiLevel3);

  AdEventBuilder setMultiLevel4(String multiLevel4);

  AdEventBuilder setMultiLevel5(String multiLevel5);

  AdEventBuilder setMultiLevel6(String multiLevel6);

  AdEventBuilder setMultiLevel7(String multiLevel7);

  AdEventBuilder setMultiLevel8(String multiLevel8);

  AdEventBuilder setMultiLevel9(String multiLevel9);

  AdEventBuilder setMultiLevel10(String multiLevel10);

  AdEventBuilder setMultiLevel11(String multiLevel11);

  /**
   * Takes all levels as one list rather than through the numbered setters; any chained call after
   * it continues on StreamingTaggerImpl.
   */
  StreamingTaggerImpl setMultiLevels(List<String> multiLevels);

  AdEventBuilder setNetMeasurement(String netMeasurement);

  AdEventBuilder setConsentString(String consentString);

  AdEventBuilder setCast(boolean cast);

  void destroy();
}
