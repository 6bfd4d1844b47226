/*
 * Derives display and viewing-time values from a Profile. age parses birthdate and cleanAgeView
 * clamps the customised age. ageView picks an AgeView entry from one of those two, and that entry
 * supplies the placeholder avatar. The time helpers compare today's weekday limit with
 * todayWatchRemainingTime, where -1 means no limit. Every getter recomputes its value on each
 * access.
 */
@file:JvmName("ProfileKt")

package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.domain.model.Avatar
import app.ext2.getAge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val Profile.age: Int
  get() {
    try {
      val birthdateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
      val date = birthdateFormat.parse(birthdate)
      if (date != null) {
        // An unparsable or null date returns 0; otherwise the age is clamped, so 15 becomes 12 and
        // 1 becomes 3.
        return date.getAge().coerceIn(3, 12)
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
    return 0
  }

val Profile.cleanAgeView: String
  get() {
    return when {
      customisation.ageView.isBlank() -> {
        ""
      }
      // A non-blank value that is not an integer makes toInt throw. Numeric values are clamped, so
      // "1" gives "3".
      customisation.ageView.toInt() < 3 -> {
        "3"
      }
      customisation.ageView.toInt() > 12 -> {
        "12"
      }
      else -> {
        customisation.ageView
      }
    }
  }

val Profile.ageView: AgeView
  get() {
    for (ageView in AgeView.values()) {
      // A blank customised age falls back to the birthdate age; if no entry matches, THREE is
      // returned.
      if (cleanAgeView.isEmpty()) {
        if (ageView.age == age) return ageView
      } else if (ageView.age == cleanAgeView.toInt()) {
        return ageView
      }
    }
    return AgeView.THREE
  }

val Profile.avatarOrPlaceholder: Avatar
  get() {
    return avatar ?: placeholderAvatar
  }

val Profile.godModeEnabled: Boolean
  get() {
    return customisation.godModeEnabled
  }

val Profile.placeholderAvatar: Avatar
  get() {
    return Avatar(ageView.startColor, ageView.endColor, ageView.avatar)
  }

val Profile.todayLimitTime: Int
  get() {
    val today = Calendar.getInstance()
    val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
    return when (dayOfWeek) {
      Calendar.WEDNESDAY -> {
        permissions.wednesday
      }
      Calendar.SATURDAY -> {
        permissions.wednesday
      }
      Calendar.SUNDAY -> {
        permissions.wednesday
      }
      else -> {
        permissions.monday
      }
    }
  }

val Profile.todayVideoUsage: Int
  get() {
    // Example: a limit of 60 with 20 remaining gives 40 used, and a day with no limit reports 0.
    return if (todayLimitTime != -1) {
      todayLimitTime - todayWatchRemainingTime
    } else 0
  }

val Profile.tousModeEnabled: Boolean
  get() {
    return customisation.tousModeEnabled
  }

fun Profile.requirePelneFen(): Boolean {
  return ageView.age !in 0..9
}

fun Profile.canPlayContent(): Boolean {
  return todayLimitTime == -1 || todayWatchRemainingTime > 0
}
