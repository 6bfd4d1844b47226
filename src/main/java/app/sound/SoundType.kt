/*
 * Maps each interface sound to the id of its raw audio resource, so callers pick a sound by its
 * constant and read the numeric id from soundId.
 */
package app.sound

import com.ldf.gulli.view.R

/**
 * The interface sounds; [soundId] is the raw resource [SoundManager] loads for each.
 */
enum class SoundType(val soundId: Int) {
    /**
     * Each resource is named sound_ followed by the constant's name in lower case, so adding a
     * sound takes a raw file and a matching entry.
     */
    AGE_GATE(R.raw.sound_age_gate),
    AGE_SELECTOR(R.raw.sound_age_selector),
    AGE_SELECTOR_TICK(R.raw.sound_age_selector_tick),
    BOOKMARK(R.raw.sound_bookmark),
    BOTTOM_BAR_AUDIO(R.raw.sound_bottom_bar_audio),
    BOTTOM_BAR_GAME(R.raw.sound_bottom_bar_game),
    BOTTOM_BAR_PROFILE(R.raw.sound_bottom_bar_profile),
    BOTTOM_BAR_VIDEO(R.raw.sound_bottom_bar_video),
    DELETE_ITEM(R.raw.sound_delete_item),
    DETAILS(R.raw.sound_details),
    ERROR(R.raw.sound_error),
    INFO(R.raw.sound_info),
    LISTING(R.raw.sound_listing),
    OUT_OF_TIME(R.raw.sound_out_of_time),
    PERSONALIZATION(R.raw.sound_personalization),
    SEARCH(R.raw.sound_search),
    SELECT(R.raw.sound_select),
    SWITCH_PROFILE(R.raw.sound_switch_profile),
    UPDATE_AVATAR(R.raw.sound_update_avatar),
}
