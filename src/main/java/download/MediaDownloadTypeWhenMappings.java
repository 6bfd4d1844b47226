/*
 * Class-load table from DownloadType ordinals to branch numbers: VIDEO maps to 1 and AUDIO to 2.
 * Every other type, GAME and THEME included, stays 0.
 */
package download;

import com.ldf.gulli.view.domain.enums.DownloadType;

public abstract class MediaDownloadTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DownloadType.values().length];
        try {
            mapping[DownloadType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
