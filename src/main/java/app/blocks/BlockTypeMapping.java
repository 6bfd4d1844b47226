/*
 * Builds a table once, at class initialization, that turns a BlockType into a small integer code
 * for branching. Slots are indexed by ordinal. The fifteen listed constants get codes 1 through 15
 * in listing order, and any other constant keeps the default 0. For example, EDITO reads back as 2
 * and AVATAR_LIST as 15.
 */
package app.blocks;

import com.ldf.gulli.view.domain.enums.BlockType;

public abstract class BlockTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values() at run time, so it covers every constant of the enum
        // present when this class loads.
        int[] is = new int[BlockType.values().length];
        // Each NoSuchFieldError catch lets the table still build if a named constant is absent
        // from the loaded enum; that constant's slot just stays 0.
        try {
            is[BlockType.TOP_HERO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.EDITO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.SIMILAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.SEARCH_VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.SEARCH_AUDIO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.PERSO_BOOKMARK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.PERSO_WATCHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.EDITO_CONTEXTUAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.PLAYLIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.GAMING_HORIZONTAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.PROFILES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.THEME_CLASSIC.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.THEME_STAR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.SEARCH_GAME.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[BlockType.AVATAR_LIST.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
