/*
 * Maps each supported child age to its icon, avatar, colour pair and card drawables, and derives
 * config-driven values from the entry's age. The discoverProfileId and tag getters read
 * AppConfig.config on every access, so they reflect whatever config is current. avatarModel
 * combines the entry's colour pair and avatar drawable into one Avatar.
 */
package com.ldf.gulli.view.domain.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ldf.gulli.R
import com.ldf.gulli.view.domain.model.Avatar
import app.billing.AppConfig

enum class AgeView(
    val age: Int,
    @DrawableRes
    val icon: Int,
    @DrawableRes
    val avatar: Int,
    @ColorRes
    val startColor: Int,
    @ColorRes
    val endColor: Int,
    @DrawableRes
    val cardIcon: Int,
    @DrawableRes
    val cardBackground: Int
) {
    THREE(3, R.drawable.ic_age_3, R.drawable.avatar_age_3, R.color.age_3_start, R.color.age_3_end, R.drawable.ic_age_card_3, R.drawable.age_card_3),
    FOUR(4, R.drawable.ic_age_4, R.drawable.avatar_age_4, R.color.age_4_start, R.color.age_4_end, R.drawable.ic_age_card_4, R.drawable.age_card_4),
    FIVE(5, R.drawable.ic_age_5, R.drawable.avatar_age_5, R.color.age_5_start, R.color.age_5_end, R.drawable.ic_age_card_5, R.drawable.age_card_5),
    SIX(6, R.drawable.ic_age_6, R.drawable.avatar_age_6, R.color.age_6_start, R.color.age_6_end, R.drawable.ic_age_card_6, R.drawable.age_card_6),
    SEVEN(7, R.drawable.ic_age_7, R.drawable.avatar_age_7, R.color.age_7_start, R.color.age_7_end, R.drawable.ic_age_card_7, R.drawable.age_card_7),
    /**
     * EIGHT through TWELVE_PLUS reuse the colour pairs of THREE through SEVEN in order, so the
     * colours repeat every five ages.
     */
    EIGHT(8, R.drawable.ic_age_8, R.drawable.avatar_age_8, R.color.age_3_start, R.color.age_3_end, R.drawable.ic_age_card_8, R.drawable.age_card_8),
    NINE(9, R.drawable.ic_age_9, R.drawable.avatar_age_9, R.color.age_4_start, R.color.age_4_end, R.drawable.ic_age_card_9, R.drawable.age_card_9),
    TEN(10, R.drawable.ic_age_10, R.drawable.avatar_age_10, R.color.age_5_start, R.color.age_5_end, R.drawable.ic_age_card_10, R.drawable.age_card_10),
    /**
     * ELEVEN uses the shared 1011 drawables, not drawables of its own.
     */
    ELEVEN(11, R.drawable.ic_age_1011, R.drawable.avatar_age_1011, R.color.age_6_start, R.color.age_6_end, R.drawable.ic_age_card_1011, R.drawable.age_card_1011),
    TWELVE_PLUS(12, R.drawable.ic_age_12, R.drawable.avatar_age_12, R.color.age_7_start, R.color.age_7_end, R.drawable.ic_age_card_12, R.drawable.age_card_12);

    /**
     * Groups ages into four profile buckets: 3 to 5, 6 to 7, 8 to 9 (read from child_8_10) and 10
     * to 12. TEN falls in the last range, so it gets child_10_plus.
     */
    val discoverProfileId
        get() = when (age) {
            in 3..5 -> AppConfig.config.profileDiscover.child_3_5.toString()
            6, 7 -> AppConfig.config.profileDiscover.child_6_7.toString()
            8, 9 -> AppConfig.config.profileDiscover.child_8_10.toString()
            in 10..12 -> AppConfig.config.profileDiscover.child_10_plus.toString()
            else -> ""
        }

    /**
     * Ages 11 and 12 both resolve to age_10p, so ELEVEN and TWELVE_PLUS share a tag.
     */
    val tag
        get() = when (age) {
            1 -> AppConfig.config.ageView.age_1
            2 -> AppConfig.config.ageView.age_2
            3 -> AppConfig.config.ageView.age_3
            4 -> AppConfig.config.ageView.age_4
            5 -> AppConfig.config.ageView.age_5
            6 -> AppConfig.config.ageView.age_6
            7 -> AppConfig.config.ageView.age_7
            8 -> AppConfig.config.ageView.age_8
            9 -> AppConfig.config.ageView.age_9
            10 -> AppConfig.config.ageView.age_10
            11 -> AppConfig.config.ageView.age_10p
            12 -> AppConfig.config.ageView.age_10p
            else -> AppConfig.config.ageView.age_1
        }

    /**
     * Builds a new Avatar on each access from startColor, endColor and the avatar drawable.
     */
    val avatarModel get() = Avatar(startColor, endColor, avatar)
}
