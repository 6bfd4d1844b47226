/*
 * Identifies each kind of content block by an integer key and a string value, and converts either
 * identifier back to an entry. Lookups that find no match fall back to UNKNOWN instead of
 * returning null.
 */
package com.ldf.gulli.view.domain.enums

enum class BlockType(val key: Int, val value: String) {
    TEASER(0, "block_teasers"),
    TOP_HERO(1, "top_heros_patate"),
    MAX_CARD(2, "block_card_strate"),
    EDITO(3, "block_tagedito_strate"),
    EDITO_CONTEXTUAL(4, "block_tagedito_strate_contextuel"),
    PLAYLIST(5, "block_playlists"),
    AUDIO_PLAYLIST(6, "block_audio_playlists"),
    GAMING_VERTICAL(7, "block_gaming_vertical"),
    GAMING_HORIZONTAL(8, "block_gaming_horizontal"),
    SIMILAR(9, "similar_content"),
    PROFILES(10, "profiles"),
    MENU(11, "menu"),
    SEARCH_VIDEO(12, "block_search_video"),
    SEARCH_AUDIO(13, "block_search_audio"),
    SEARCH_GAME(14, "block_search_game"),
    THEME_CLASSIC(15, "theme_classic"),
    THEME_STAR(16, "theme_star"),
    SEARCH_INPUT(17, "custom_search_input"),
    SEARCH_NO_RESULT(18, "custom_search_no_result"),
    SEARCH_SEPARATOR(19, "custom_search_separator"),
    PERSO(20, "block_perso_strate"),
    PERSO_BOOKMARK(21, "block_perso_bookmarks"),
    PERSO_WATCHED(22, "block_perso_watched"),
    AVATAR_LIST(23, "block_avatar_list"),
    /**
     * Fallback entry for unmatched lookups; its key of -1 lies outside the 0 to 23 range of the
     * other entries.
     */
    UNKNOWN(-1, "block_unknown");

    companion object {
        /**
         * Both lookups scan the entries in order and need an exact match, so fromValue is
         * case-sensitive. For example, fromKey(42) returns UNKNOWN.
         */
        fun fromKey(key: Int) = entries.find { it.key == key } ?: UNKNOWN
        fun fromValue(value: String) = entries.find { it.value == value } ?: UNKNOWN
    }

    /**
     * True only for the three content search blocks; SEARCH_INPUT, SEARCH_NO_RESULT and
     * SEARCH_SEPARATOR return false.
     */
    val isSearch
        get() = this == SEARCH_VIDEO || this == SEARCH_AUDIO || this == SEARCH_GAME
}
