/*
 * Maps each analytics parameter to the short key string it is sent under, with one fixed code per
 * constant that is read through the public field or getCode.
 */
package app.analytics;

public enum AnalyticsParam {
   STREAM_NAME("cmsSN"),
   STREAM_CATEGORY("cmsGR"),
   PLAYER_NAME("cmsPL"),
   MEDIA_PROVIDER("dom"),
   /**
    * The codes do not follow constant order: LEVEL1 uses cmsS3 and LEVEL3 uses cmsS1, so code that
    * builds keys should use the code string, not the ordinal.
    */
   LEVEL1("cmsS3"),
   LEVEL2("cmsS2"),
   LEVEL3("cmsS1"),
   LEVEL4("cmsS4"),
   LEVEL5("cmsS5"),
   MULTI_LEVEL1("ml1"),
   MULTI_LEVEL2("ml2"),
   MULTI_LEVEL3("ml3"),
   MULTI_LEVEL4("ml4"),
   MULTI_LEVEL5("ml5"),
   MULTI_LEVEL6("ml6"),
   MULTI_LEVEL7("ml7"),
   MULTI_LEVEL8("ml8"),
   MULTI_LEVEL9("ml9"),
   MULTI_LEVEL10("ml10"),
   MULTI_LEVEL11("ml11"),
   MULTI_LEVELS("ml"),
   MEDIA_CONTENT_ID("msCid"),
   MEDIA_DIFF_MODE("msDm"),
   MEDIA_CHANNEL("msCh"),
   NET_MEASUREMENT("miCh"),
   TAG_NAME("tn"),
   REACHABILITY("m_ntwk"),
   SCREEN_HEIGHT("sch"),
   SCREEN_WIDTH("scw"),
   SCREEN_DEPTH("scp"),
   CACHE_BREAKER("n"),
   PREVIOUS_POSITION("cmsOP"),
   POSITION("cmsPO"),
   DURATION("cmsDU"),
   EVENT_STATE("cmsPS"),
   EVENT_TYPE("cmsEV"),
   SESSION_ID("cmsVI"),
   RANK("cmsRK"),
   TRANSMISSION_TYPE("tt"),
   IS_CASTING("cs"),
   USER_ID("uid"),
   DEVICE_ID("did"),
   TAG_VERSION("v"),
   CONSENT_TYPE("ct"),
   CONSENT_STRING("cstr"),
   OFFSET("oft"),
   TIMESTAMP("ts");

   /**
    * Assigned once in the constructor, so the field and getCode always return the same value.
    */
   public final String code;

   private AnalyticsParam(String code) {
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }
}
