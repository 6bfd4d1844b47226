/*
 * Maps each ContentType ordinal to a switch case number: VIDEO to 1, AUDIO to 2, and every other
 * constant stays 0; a constant missing at run time is skipped.
 */
package app.solrevex.ui;

import com.ldf.gulli.view.domain.enums.ContentType;

public abstract class ContentTypeSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$0 = new int[ContentType.values().length];
        try {
            ContentTypeSwitchMap.$EnumSwitchMapping$0[ContentType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentTypeSwitchMap.$EnumSwitchMapping$0[ContentType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
