/*
 * Builds two lookup tables indexed by enum ordinal that give each BookmarkState and ContentType
 * constant a fixed case number starting at 1. Because lookups go through ordinal(), reordering the
 * enum declarations does not change the numbers. For example, UP_TO_DATE maps to 1 and TO_DELETE
 * to 3; VIDEO maps to 1 and OTHER to 4. Any constant not assigned here reads as 0. The tables are
 * filled once in the static initializer.
 */
package app.bookmark.dao;

import com.ldf.gulli.view.domain.enums.BookmarkState;
import com.ldf.gulli.view.domain.enums.ContentType;

public abstract class BookmarkWhenMappings {
  public static final int[] $SwitchMap$com$ldf$solrevex$view$domain$enums$BookmarkState;

  public static final int[] $SwitchMap$com$ldf$solrevex$view$domain$enums$ContentType;

  static {
    int[] arr$com$ldf$solrevex$view$domain$enums$BookmarkState = new int[BookmarkState.values().length];
    arr$com$ldf$solrevex$view$domain$enums$BookmarkState[BookmarkState.UP_TO_DATE.ordinal()] = 1;
    arr$com$ldf$solrevex$view$domain$enums$BookmarkState[BookmarkState.TO_ADD.ordinal()] = 2;
    arr$com$ldf$solrevex$view$domain$enums$BookmarkState[BookmarkState.TO_DELETE.ordinal()] = 3;
    $SwitchMap$com$ldf$solrevex$view$domain$enums$BookmarkState = arr$com$ldf$solrevex$view$domain$enums$BookmarkState;
    int[] arr$com$ldf$solrevex$view$domain$enums$ContentType = new int[ContentType.values().length];
    arr$com$ldf$solrevex$view$domain$enums$ContentType[ContentType.VIDEO.ordinal()] = 1;
    arr$com$ldf$solrevex$view$domain$enums$ContentType[ContentType.AUDIO.ordinal()] = 2;
    arr$com$ldf$solrevex$view$domain$enums$ContentType[ContentType.GAME.ordinal()] = 3;
    arr$com$ldf$solrevex$view$domain$enums$ContentType[ContentType.OTHER.ordinal()] = 4;
    $SwitchMap$com$ldf$solrevex$view$domain$enums$ContentType = arr$com$ldf$solrevex$view$domain$enums$ContentType;
  }
}
