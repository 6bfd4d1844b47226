/*
 * Converts User objects to and from JSON objects with Moshi. fromJson walks the object's keys and
 * matches each one against the options table. It reads each matched value through one of five
 * shared adapters into a local variable, and it builds the User only after the closing brace, once
 * every key has been seen. toJson writes all 21 properties back in a fixed order through the same
 * adapters. Both directions treat every property as required and non-null, so an absent key or a
 * JSON null fails the whole read.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance passed in supplies the element adapters, which are resolved once in the
 * fields below and reused for every read and write.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * A name's position in this table is the number selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a name shifts every later index, and each
     * branch must then be renumbered to match; for example, "email" sits at index 5 and is handled
     * by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "birthdate",
        "childSecurity",
        "city",
        "country",
        "email",
        "firstName",
        "id",
        "isCompleted",
        "isValidated",
        "lastConnection",
        "lastName",
        "login",
        "newsletter",
        "phone",
        "profiles",
        "registrationDate",
        "subscriptions",
        "ticket",
        "wifiOnly",
        "zipcode"
    )

    /**
     * This one String adapter serves all 14 text properties; the last argument names a property
     * for the lookup, but that does not restrict the adapter to "address".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "address"
    )

    /**
     * The adapter is looked up by the primitive boolean class, which always exists for Boolean, so
     * the !! cannot fail; the four flag properties share it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "childSecurity"
    )

    /**
     * The element type is given through a parameterized List type so each array entry is read as a
     * Newsletter; profiles and subscriptions below follow the same pattern.
     */
    private val listOfNewsletterAdapter: JsonAdapter<List<Newsletter>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Newsletter::class.java
        ),
        emptySet(), "newsletter"
    )

    private val listOfProfileAdapter: JsonAdapter<List<Profile>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Profile::class.java
        ),
        emptySet(), "profiles"
    )

    private val listOfSubscriptionAdapter: JsonAdapter<List<Subscription>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Subscription::class.java
        ),
        emptySet(), "subscriptions"
    )

    /**
     * Returns a fixed label; 26 is exactly the length of that label, so the builder never grows.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }

    /**
     * Expects the reader to sit at an object's opening brace; beginObject and endObject enforce
     * this and leave the reader just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var address: String? = null
        var birthdate: String? = null
        var childSecurity: Boolean? = null
        var city: String? = null
        var country: String? = null
        var email: String? = null
        var firstName: String? = null
        var id: String? = null
        var isCompleted: Boolean? = null
        var isValidated: Boolean? = null
        var lastConnection: String? = null
        var lastName: String? = null
        var login: String? = null
        var newsletter: List<Newsletter>? = null
        var phone: String? = null
        var profiles: List<Profile>? = null
        var registrationDate: String? = null
        var subscriptions: List<Subscription>? = null
        var ticket: String? = null
        var wifiOnly: Boolean? = null
        var zipcode: String? = null

        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested structures
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails here through unexpectedNull,
                    // which is a different error from the missingProperty raised later for an
                    // absent key.
                    address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                }
                1 -> {
                    birthdate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthdate", "birthdate", reader)
                }
                2 -> {
                    childSecurity = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "childSecurity",
                            "childSecurity",
                            reader
                        )
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                }
                4 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                }
                5 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                6 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                7 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                8 -> {
                    isCompleted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
                }
                9 -> {
                    isValidated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValidated", "isValidated", reader)
                }
                10 -> {
                    lastConnection = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lastConnection",
                            "lastConnection",
                            reader
                        )
                }
                11 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                12 -> {
                    login = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("login", "login", reader)
                }
                13 -> {
                    // Each list is read whole by its element adapter; an empty array gives an
                    // empty list, and only null fails.
                    newsletter = listOfNewsletterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("newsletter", "newsletter", reader)
                }
                14 -> {
                    phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                }
                15 -> {
                    profiles = listOfProfileAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profiles", "profiles", reader)
                }
                16 -> {
                    registrationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "registrationDate",
                            "registrationDate",
                            reader
                        )
                }
                17 -> {
                    subscriptions = listOfSubscriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
                }
                18 -> {
                    ticket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ticket", "ticket", reader)
                }
                19 -> {
                    wifiOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wifiOnly", "wifiOnly", reader)
                }
                20 -> {
                    zipcode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
                }
            }
        }
        // Required properties are checked only after the closing brace, because a key may appear
        // anywhere in the object.
        reader.endObject()

        // The elvis checks run in argument order, so when several keys are missing the error names
        // the first one in this list; an object lacking both "city" and "zipcode" reports "city".
        return User(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            birthdate = birthdate ?: throw Util.missingProperty("birthdate", "birthdate", reader),
            childSecurity = childSecurity ?: throw Util.missingProperty("childSecurity", "childSecurity", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted", "isCompleted", reader),
            isValidated = isValidated ?: throw Util.missingProperty("isValidated", "isValidated", reader),
            lastConnection = lastConnection ?: throw Util.missingProperty("lastConnection", "lastConnection", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            login = login ?: throw Util.missingProperty("login", "login", reader),
            newsletter = newsletter ?: throw Util.missingProperty("newsletter", "newsletter", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
            registrationDate = registrationDate ?: throw Util.missingProperty("registrationDate", "registrationDate", reader),
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader),
            ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
            wifiOnly = wifiOnly ?: throw Util.missingProperty("wifiOnly", "wifiOnly", reader),
            zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader)
        )
    }

    /**
     * Rejects a null User instead of writing JSON null; callers that need null output must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each name call must be followed by exactly one value write. Changing a key string here
        // changes only the output, because fromJson takes its accepted keys from options.
        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("birthdate")
        stringAdapter.toJson(writer, value.birthdate)

        writer.name("childSecurity")
        booleanAdapter.toJson(writer, value.childSecurity)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("country")
        stringAdapter.toJson(writer, value.country)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value.isCompleted)

        writer.name("isValidated")
        booleanAdapter.toJson(writer, value.isValidated)

        writer.name("lastConnection")
        stringAdapter.toJson(writer, value.lastConnection)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("login")
        stringAdapter.toJson(writer, value.login)

        writer.name("newsletter")
        listOfNewsletterAdapter.toJson(writer, value.newsletter)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("profiles")
        listOfProfileAdapter.toJson(writer, value.profiles)

        writer.name("registrationDate")
        stringAdapter.toJson(writer, value.registrationDate)

        writer.name("subscriptions")
        listOfSubscriptionAdapter.toJson(writer, value.subscriptions)

        writer.name("ticket")
        stringAdapter.toJson(writer, value.ticket)

        writer.name("wifiOnly")
        booleanAdapter.toJson(writer, value.wifiOnly)

        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipcode)

        // Keys are written in the same order as the options table, but fromJson accepts them in
        // any order.
        writer.endObject()
    }
}
