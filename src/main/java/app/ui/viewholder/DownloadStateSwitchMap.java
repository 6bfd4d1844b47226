/*
 * Maps DownloadState ordinals to switch cases: DOWNLOADING gives 1 and every other state gives 0,
 * which sends it to a switch's default.
 */
package app.ui.viewholder;

import com.ldf.gulli.view.data.download.DownloadState;

public abstract class DownloadStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DownloadState.values().length];
        try {
            iArr[DownloadState.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
