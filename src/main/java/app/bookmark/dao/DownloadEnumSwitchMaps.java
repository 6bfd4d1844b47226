/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small fixed case number:
 * one for DownloadType, with VIDEO as 1 through THEME as 5, and one for DownloadState, with NONE
 * as 1 through ERROR as 4. Both are filled once, in the static initializer.
 */
package app.bookmark.dao;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.gulli.view.domain.enums.DownloadType;

public abstract class DownloadEnumSwitchMaps {
    /**
     * Sized to the current number of DownloadType constants, so every ordinal is a valid index. A
     * constant not listed below keeps the default value 0.
     */
    public static final int[] $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType = new int[DownloadType.values().length];
    public static final int[] $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState;

    static {
        try {
            // Each entry sits in its own try block. A constant that is missing from the enum at
            // run time only leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[DownloadType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[DownloadType.SUBTITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[DownloadType.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[DownloadType.GAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$domain$enums$DownloadType[DownloadType.THEME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState = new int[DownloadState.values().length];
        try {
            $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState[DownloadState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState[DownloadState.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState[DownloadState.DOWNLOADED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ldf$solrevex$view$data$download$DownloadState[DownloadState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
