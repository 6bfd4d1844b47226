/*
 * Builds a lookup from BlockType ordinal to a switch case number, so code that switches on a block
 * type can index this array. The fifteen listed types get 1 to 15 in the listed order, from EDITO
 * as 1 to AVATAR_LIST as 15. Any other constant reads 0 and so reaches a switch's default.
 */
package app.ui.viewholder;

import com.ldf.gulli.view.domain.enums.BlockType;

public abstract class BlockTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from BlockType.values(), so every ordinal, listed or not, is a valid index.
        int[] iArr = new int[BlockType.values().length];
        // Each entry has its own try, so a constant missing at run time is skipped and the rest
        // still fill in.
        try {
            iArr[BlockType.EDITO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.SIMILAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.SEARCH_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.SEARCH_AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.PERSO_BOOKMARK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.TOP_HERO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.EDITO_CONTEXTUAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.PERSO_WATCHED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.PLAYLIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.GAMING_HORIZONTAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.SEARCH_GAME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.PROFILES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.THEME_CLASSIC.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.THEME_STAR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BlockType.AVATAR_LIST.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
