/*
 * Maps each ContentType ordinal to a case number for switches: VIDEO gives 1, AUDIO gives 2, and
 * any other constant gives 0.
 */
package app.billing;

import com.ldf.gulli.view.domain.enums.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ContentType.values().length];
        // A constant that is missing is skipped, which leaves 0.
        try {
            iArr[ContentType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
