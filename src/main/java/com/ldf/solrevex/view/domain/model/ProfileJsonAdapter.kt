/*
 * Converts Profile to and from JSON with Moshi, field by field. The constructor looks up one child
 * adapter per value type once, and every fromJson and toJson call reuses them. fromJson collects
 * each key into a local nullable and builds the Profile only after the object closes, so a
 * required key missing anywhere in the object is reported at that point. avatar and
 * isCurrentProfile are assigned after construction because they are body properties, not
 * constructor parameters. toJson writes all twelve keys in one fixed order.
 */
package com.ldf.solrevex.view.domain.model

import com.ldf.gulli.view.domain.enums.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.Permissions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Profile>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson must follow this same order; adding or reordering a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "birthdate", "customisation",
      "firstName", "gender", "image", "lastName", "nickname", "permissions",
      "todayWatchRemainingTime", "avatar", "isCurrentProfile")

  /**
   * This one String adapter serves all six string fields: id, birthdate, firstName, image,
   * lastName and nickname.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val customisationAdapter: JsonAdapter<Customisation> =
      moshi.adapter<Customisation>(Customisation::class.java, emptySet(), "customisation")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter<Gender>(Gender::class.java, emptySet(),
      "gender")

  private val permissionsAdapter: JsonAdapter<Permissions> =
      moshi.adapter<Permissions>(Permissions::class.java, emptySet(), "permissions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "todayWatchRemainingTime")

  private val nullableAvatarAdapter: JsonAdapter<Avatar?> =
      moshi.adapter<Avatar>(Avatar::class.java, emptySet(), "avatar")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
      "isCurrentProfile")

  /**
   * The capacity of 29 is the exact length of the result: 21 characters of prefix, 7 for the name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }

  public override fun fromJson(reader: JsonReader): Profile {
    var id: String? = null
    var birthdate: String? = null
    var customisation: Customisation? = null
    var firstName: String? = null
    var gender: Gender? = null
    var image: String? = null
    var lastName: String? = null
    var nickname: String? = null
    var permissions: Permissions? = null
    var todayWatchRemainingTime: Int? = null
    var avatar: Avatar? = null
    // Records whether the avatar key appeared at all, so an explicit JSON null can be told apart
    // from an absent key; only a present key overwrites the property.
    var avatarSet: Boolean = false
    // Stays null when the key is absent, which lets the built Profile keep its own default of
    // false.
    var isCurrentProfile: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any required field fails here with unexpectedNull. A key that never
          // appears fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          continue
        }
        1 -> {
          birthdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthdate",
              "birthdate", reader)
          continue
        }
        2 -> {
          customisation = customisationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customisation",
              "customisation", reader)
          continue
        }
        3 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
          continue
        }
        4 -> {
          gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
              "gender", reader)
          continue
        }
        5 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
              "image", reader)
          continue
        }
        6 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
          continue
        }
        7 -> {
          nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nickname", reader)
          continue
        }
        8 -> {
          permissions = permissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions",
              "permissions", reader)
          continue
        }
        9 -> {
          todayWatchRemainingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("todayWatchRemainingTime",
              "todayWatchRemainingTime", reader)
          continue
        }
        10 -> {
          // avatar accepts null, so no null check is made here.
          avatar = nullableAvatarAdapter.fromJson(reader)
          avatarSet = true
        }
        11 -> {
          isCurrentProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrentProfile", "isCurrentProfile", reader)
        }
        -1 -> {
          // selectName returns -1 for names not in options. Both the name and its whole value are
          // skipped, so unknown keys do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in parameter order, so when several keys are missing, the first
    // one in this list is the one reported. Example: a body that lacks both gender and image fails
    // naming gender.
    return Profile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthdate",
            reader),
        customisation = customisation ?: throw Util.missingProperty("customisation",
            "customisation", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
            reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        permissions = permissions ?: throw Util.missingProperty("permissions", "permissions",
            reader),
        todayWatchRemainingTime = todayWatchRemainingTime ?:
            throw Util.missingProperty("todayWatchRemainingTime", "todayWatchRemainingTime",
            reader)
    ).apply {
      if (avatarSet) {
        this.avatar = avatar
      }
      // A missing isCurrentProfile leaves the default false in place rather than writing null into
      // a non-null Boolean.
      this.isCurrentProfile = isCurrentProfile ?: this.isCurrentProfile
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Profile?) {
    // A null Profile is rejected outright; callers that need null output must wrap this adapter
    // with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value_.birthdate)
    writer.name("customisation")
    customisationAdapter.toJson(writer, value_.customisation)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value_.permissions)
    writer.name("todayWatchRemainingTime")
    intAdapter.toJson(writer, value_.todayWatchRemainingTime)
    writer.name("avatar")
    nullableAvatarAdapter.toJson(writer, value_.avatar)
    writer.name("isCurrentProfile")
    booleanAdapter.toJson(writer, value_.isCurrentProfile)
    writer.endObject()
  }
}
