/*
 * Converts between JSON objects with snake_case keys and UserDTO, reading up to twenty-one known
 * names and writing all of them back. fromJson decodes each value into a local through an adapter
 * shared by its type, while a bit mask records which names were seen. After reading, the mask
 * decides between the plain UserDTO constructor and a reflected defaults constructor that fills
 * unseen properties from their declared defaults. Nested newsletter, profile and subscriptions
 * values are handed to adapters obtained from Moshi when this adapter is created. The reflected
 * constructor is looked up once and cached in constructorRef for later calls.
 */
package com.ldf.solrevex.view.data.remote.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UserDTO>() {
    /**
     * The position of each name here is the number selectName returns and the mask bit its branch
     * clears. Inserting or reordering a name means renumbering every branch and bit below; for
     * example zipcode is index 20 and bit 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "birthdate",
        "child_security", "city", "country", "email", "first_name", "id", "is_completed",
        "is_validated", "last_connection", "last_name", "login", "newsletter", "phone", "profiles",
        "registration_date", "subscriptions", "ticket", "wifi_only", "zipcode")

    /**
     * Shared by all fourteen String? properties in both directions, even though it is created
     * under the name address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
        emptySet(), "address")

    /**
     * The boxed Integer type lets a JSON null come back as null; this adapter is shared by
     * child_security, is_completed, is_validated and wifi_only.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
        emptySet(), "childSecurity")

    /**
     * A parameterized List type keeps the element type past erasure, so Moshi can supply an
     * adapter for NewsletterDTO elements.
     */
    private val nullableListOfNewsletterDTONullableAnyAdapter:
            JsonAdapter<List<UserDTO.NewsletterDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserDTO.NewsletterDTO::class.java),
            emptySet(), "newsletter")

    private val nullableListOfProfileDTONullableAnyAdapter: JsonAdapter<List<ProfileDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileDTO::class.java),
            emptySet(), "profiles")

    private val nullableSubscriptionsDTONullableAnyAdapter:
            JsonAdapter<UserDTO.SubscriptionsDTO?> =
            moshi.adapter<UserDTO.SubscriptionsDTO>(UserDTO.SubscriptionsDTO::class.java, emptySet(), "subscriptions")

    // Cached synthetic constructor used when some properties are absent and take their defaults.
    @Volatile
    private var constructorRef: Constructor<UserDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserDTO)"

    /**
     * An absent name leaves its local null and its mask bit set. A present name, even with a JSON
     * null value, stores the decoded value and clears its bit.
     */
    override fun fromJson(reader: JsonReader): UserDTO {
        var address: String? = null
        var birthdate: String? = null
        var childSecurity: Int? = null
        var city: String? = null
        var country: String? = null
        var email: String? = null
        var firstName: String? = null
        var id: String? = null
        var isCompleted: Int? = null
        var isValidated: Int? = null
        var lastConnection: String? = null
        var lastName: String? = null
        var login: String? = null
        var newsletter: List<UserDTO.NewsletterDTO>? = null
        var phone: String? = null
        var profiles: List<ProfileDTO>? = null
        var registrationDate: String? = null
        var subscriptions: UserDTO.SubscriptionsDTO? = null
        var ticket: String? = null
        var wifiOnly: Int? = null
        var zipcode: String? = null
        // All 32 bits start set, and only bits 0 to 20 are ever cleared, one for each recognized
        // name.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name, and a
                    // nested object or array is consumed whole.
                    reader.skipValue()
                }
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, the index of address: -1 and 0xfffffffe gives 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    birthdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    childSecurity = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    isCompleted = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isValidated = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    lastConnection = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    login = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    newsletter = nullableListOfNewsletterDTONullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    profiles = nullableListOfProfileDTONullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    registrationDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    subscriptions =
                        nullableSubscriptionsDTONullableAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    ticket = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    wifiOnly = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    // Bit 20 is the highest bit cleared, so when every name has appeared, mask is
                    // 0xffe00000.
                    mask = mask and 0xffefffff.toInt()
                }
            }
        }
        reader.endObject()
        // The direct path runs only when all twenty-one names were read, whatever their values.
        // For example, a payload lacking only ticket leaves bit 18 set, so mask is 0xffe40000 and
        // the else branch runs.
        if (mask == 0xffe0_0000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserDTO(
                address = address,
                birthdate = birthdate,
                childSecurity = childSecurity,
                city = city,
                country = country,
                email = email,
                firstName = firstName,
                id = id,
                isCompleted = isCompleted,
                isValidated = isValidated,
                lastConnection = lastConnection,
                lastName = lastName,
                login = login,
                newsletter = newsletter,
                phone = phone,
                profiles = profiles,
                registrationDate = registrationDate,
                subscriptions = subscriptions,
                ticket = ticket,
                wifiOnly = wifiOnly,
                zipcode = zipcode
            )
        } else {
            // The defaults constructor takes the 21 properties in declaration order, then an int
            // mask and a marker. Its parameter types must match UserDTO exactly, or
            // getDeclaredConstructor throws NoSuchMethodException. Concurrent first calls may each
            // look it up and store it, but every lookup yields the same constructor.
            val localConstructor: Constructor<UserDTO> = this.constructorRef
                ?: UserDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, List::class.java, String::class.java,
                    UserDTO.SubscriptionsDTO::class.java, String::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask tell the Kotlin defaults constructor which arguments to replace
            // with their declared defaults, so a passed null is kept only for names that were
            // present. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                address,
                birthdate,
                childSecurity,
                city,
                country,
                email,
                firstName,
                id,
                isCompleted,
                isValidated,
                lastConnection,
                lastName,
                login,
                newsletter,
                phone,
                profiles,
                registrationDate,
                subscriptions,
                ticket,
                wifiOnly,
                zipcode,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every name in the same order as options and passes null properties to the writer,
        // which emits them only when serializeNulls is enabled. Output with dropped null keys
        // therefore takes the else branch when read back.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("birthdate")
        nullableStringAdapter.toJson(writer, value_.birthdate)
        writer.name("child_security")
        nullableIntAdapter.toJson(writer, value_.childSecurity)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is_completed")
        nullableIntAdapter.toJson(writer, value_.isCompleted)
        writer.name("is_validated")
        nullableIntAdapter.toJson(writer, value_.isValidated)
        writer.name("last_connection")
        nullableStringAdapter.toJson(writer, value_.lastConnection)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_.login)
        writer.name("newsletter")
        nullableListOfNewsletterDTONullableAnyAdapter.toJson(writer, value_.newsletter)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("profiles")
        nullableListOfProfileDTONullableAnyAdapter.toJson(writer, value_.profiles)
        writer.name("registration_date")
        nullableStringAdapter.toJson(writer, value_.registrationDate)
        writer.name("subscriptions")
        nullableSubscriptionsDTONullableAnyAdapter.toJson(writer, value_.subscriptions)
        writer.name("ticket")
        nullableStringAdapter.toJson(writer, value_.ticket)
        writer.name("wifi_only")
        nullableIntAdapter.toJson(writer, value_.wifiOnly)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipcode)
        writer.endObject()
    }
}
