/*
 * Maps DownloadResult ordinals to switch cases: SUCCESS gives 1 and any other result gives 0, so
 * switches treat all the others alike.
 */
package app.ui.viewholder;

import download.DownloadResult;

public abstract class DownloadResultSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DownloadResult.values().length];
        try {
            iArr[DownloadResult.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
