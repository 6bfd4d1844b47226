/*
 * Builds lookup tables from an enum ordinal to a small case number: 1 and 2 for ContentType VIDEO
 * and AUDIO, and 1 to 3 for FromScreen VIDEO, AUDIO and GAME. Any other constant stays 0. Each
 * NoSuchFieldError is swallowed, so a constant missing at run time just leaves its slot at 0.
 */
package app.search;

import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.gulli.view.domain.enums.FromScreen;

public abstract class ContentTypeSwitchMaps {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      int[] contentTypeMap = new int[ContentType.values().length];
      try {
         contentTypeMap[ContentType.VIDEO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[ContentType.AUDIO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = contentTypeMap;
      int[] fromScreenMap = new int[FromScreen.values().length];
      try {
         fromScreenMap[FromScreen.VIDEO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         fromScreenMap[FromScreen.AUDIO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         fromScreenMap[FromScreen.GAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = fromScreenMap;
   }
}
