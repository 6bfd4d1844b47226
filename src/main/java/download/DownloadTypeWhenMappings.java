/*
 * Builds a table at class load from each DownloadType ordinal to a branch number: VIDEO 1, AUDIO
 * 2, GAME 3, THEME 4. Constants absent at runtime are skipped, and any unlisted constant stays 0.
 */
package download;

import com.ldf.gulli.view.domain.enums.DownloadType;

public abstract class DownloadTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[DownloadType.values().length];
        try {
            mapping[DownloadType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadType.GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DownloadType.THEME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
