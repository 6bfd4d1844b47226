/*
 * Table mapping BookmarkState ordinals to switch case numbers 1 to 3; for example, the slot for
 * TO_DELETE holds 2.
 */
package com.ldf.solrevex.view.util.manager;

import com.ldf.gulli.view.domain.enums.BookmarkState;

public abstract class BookmarkStateSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[BookmarkState.values().length];
    try {
      // Separate try blocks let a constant missing at run time leave its slot at 0 without
      // breaking the other entries.
      mapping[BookmarkState.TO_ADD.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[BookmarkState.TO_DELETE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[BookmarkState.UP_TO_DATE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}
