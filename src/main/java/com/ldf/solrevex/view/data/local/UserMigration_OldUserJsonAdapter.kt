/*
 * Maps OldUser to and from a JSON object of seventeen keys with Moshi, nesting a list of
 * OldProfile and one OldSubscription. Five adapters resolved at construction do all the value
 * work: booleans, strings and the Int gender use shared primitive adapters, while profiles and
 * subscription delegate to the adapters Moshi resolves for those types. fromJson fills one
 * nullable local per key and constructs OldUser only after the closing brace. A missing or null
 * field anywhere, including inside a nested profile or subscription, aborts the whole read. toJson
 * emits every key in options order.
 */
package com.ldf.solrevex.view.data.local

import com.ldf.solrevex.view.data.local.UserMigration.OldProfile
import com.ldf.solrevex.view.data.local.UserMigration.OldSubscription
import com.ldf.solrevex.view.data.local.UserMigration.OldUser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserMigration_OldUserJsonAdapter(moshi: Moshi) : JsonAdapter<OldUser>() {
  /**
   * The names are in alphabetical order, and their positions 0 to 16 are the branch labels in
   * fromJson; inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountValidated",
      "birthdate", "email", "firstName", "gender", "id", "isChildSecurityActivated",
      "lastConnection", "lastName", "newsletter", "profiles", "registrationDate", "subscription",
      "ticket", "userName", "wifiOnly", "zipcode")


  /**
   * Serves accountValidated, isChildSecurityActivated, newsletter and wifiOnly.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "accountValidated")


  /**
   * Serves every String field, including id, which here is a String, unlike the Int id of
   * OldProfile.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "birthdate")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "gender")


  /**
   * Each element goes through the adapter Moshi resolves for OldProfile, so one bad profile fails
   * the entire user.
   */
  private val listOfOldProfileAdapter: JsonAdapter<List<OldProfile>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OldProfile::class.java),
      emptySet(), "profiles")


  /**
   * Resolved from the same Moshi instance; any exception it throws while reading propagates out of
   * this fromJson.
   */
  private val oldSubscriptionAdapter: JsonAdapter<OldSubscription> =
      moshi.adapter<OldSubscription>(OldSubscription::class.java, emptySet(), "subscription")


  /**
   * 43 = 21 + 21 + 1, the lengths of the appended pieces.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("UserMigration.OldUser")
      append(')')
    }


  /**
   * Input key order does not matter; the loop accepts keys in any sequence, and only the final
   * constructor call enforces completeness.
   */
  override fun fromJson(reader: JsonReader): OldUser {
    var `accountValidated`: Boolean? = null
    var `birthdate`: String? = null
    var `email`: String? = null
    var `firstName`: String? = null
    var `gender`: Int? = null
    var `id`: String? = null
    var `isChildSecurityActivated`: Boolean? = null
    var `lastConnection`: String? = null
    var `lastName`: String? = null
    var `newsletter`: Boolean? = null
    var `profiles`: List<OldProfile>? = null
    var `registrationDate`: String? = null
    var `subscription`: OldSubscription? = null
    var `ticket`: String? = null
    var `userName`: String? = null
    var `wifiOnly`: Boolean? = null
    var `zipcode`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the Boolean adapter returns null, the read fails immediately with unexpectedNull
        // instead of counting the key as absent.
        0 -> `accountValidated` = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("accountValidated", "accountValidated", reader)

        1 -> `birthdate` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("birthdate", "birthdate", reader)

        2 -> `email` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)

        3 -> `firstName` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("firstName", "firstName", reader)

        4 -> `gender` = intAdapter.fromJson(reader) ?: throw unexpectedNull("gender", "gender",
            reader)

        // Reads id as a String; a duplicate id key keeps the last value seen.
        5 -> `id` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)

        6 -> `isChildSecurityActivated` = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("isChildSecurityActivated", "isChildSecurityActivated", reader)

        7 -> `lastConnection` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("lastConnection", "lastConnection", reader)

        8 -> `lastName` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)

        9 -> `newsletter` = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("newsletter",
            "newsletter", reader)

        // An empty array is accepted and gives an OldUser with no profiles.
        10 -> `profiles` = listOfOldProfileAdapter.fromJson(reader) ?: throw
            unexpectedNull("profiles", "profiles", reader)

        11 -> `registrationDate` = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("registrationDate", "registrationDate", reader)

        // A null subscription is rejected, so every user read here has one.
        12 -> `subscription` = oldSubscriptionAdapter.fromJson(reader) ?: throw
            unexpectedNull("subscription", "subscription", reader)

        13 -> `ticket` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ticket", "ticket",
            reader)

        14 -> `userName` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userName",
            "userName", reader)

        15 -> `wifiOnly` = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("wifiOnly",
            "wifiOnly", reader)

        16 -> `zipcode` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("zipcode",
            "zipcode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so both calls are needed to advance
          // past the unknown pair, nested structures included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so input lacking both email and zipcode reports email, the
    // earlier argument.
    return OldUser(
        accountValidated = `accountValidated` ?: throw
            missingProperty("accountValidated", "accountValidated", reader),
        birthdate = `birthdate` ?: throw missingProperty("birthdate", "birthdate", reader),
        email = `email` ?: throw missingProperty("email", "email", reader),
        firstName = `firstName` ?: throw missingProperty("firstName", "firstName", reader),
        gender = `gender` ?: throw missingProperty("gender", "gender", reader),
        id = `id` ?: throw missingProperty("id", "id", reader),
        isChildSecurityActivated = `isChildSecurityActivated` ?: throw
            missingProperty("isChildSecurityActivated", "isChildSecurityActivated", reader),
        lastConnection = `lastConnection` ?: throw
            missingProperty("lastConnection", "lastConnection", reader),
        lastName = `lastName` ?: throw missingProperty("lastName", "lastName", reader),
        newsletter = `newsletter` ?: throw missingProperty("newsletter", "newsletter", reader),
        profiles = `profiles` ?: throw missingProperty("profiles", "profiles", reader),
        registrationDate = `registrationDate` ?: throw
            missingProperty("registrationDate", "registrationDate", reader),
        subscription = `subscription` ?: throw
            missingProperty("subscription", "subscription", reader),
        ticket = `ticket` ?: throw missingProperty("ticket", "ticket", reader),
        userName = `userName` ?: throw missingProperty("userName", "userName", reader),
        wifiOnly = `wifiOnly` ?: throw missingProperty("wifiOnly", "wifiOnly", reader),
        zipcode = `zipcode` ?: throw missingProperty("zipcode", "zipcode", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value: OldUser?) {
    // Without a nullSafe wrapper, a null OldUser is an error rather than a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seventeen keys every time, in options order, so the output has the same shape
    // whatever order or extra keys the input had.
    writer.beginObject()
    writer.name("accountValidated")
    booleanAdapter.toJson(writer, value.accountValidated)
    writer.name("birthdate")
    stringAdapter.toJson(writer, value.birthdate)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("gender")
    intAdapter.toJson(writer, value.gender)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isChildSecurityActivated")
    booleanAdapter.toJson(writer, value.isChildSecurityActivated)
    writer.name("lastConnection")
    stringAdapter.toJson(writer, value.lastConnection)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("newsletter")
    booleanAdapter.toJson(writer, value.newsletter)
    writer.name("profiles")
    listOfOldProfileAdapter.toJson(writer, value.profiles)
    writer.name("registrationDate")
    stringAdapter.toJson(writer, value.registrationDate)
    writer.name("subscription")
    // Delegates to the subscription adapter, which writes its nested object at this point in the
    // stream.
    oldSubscriptionAdapter.toJson(writer, value.subscription)
    writer.name("ticket")
    stringAdapter.toJson(writer, value.ticket)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("wifiOnly")
    booleanAdapter.toJson(writer, value.wifiOnly)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.endObject()
  }
}
