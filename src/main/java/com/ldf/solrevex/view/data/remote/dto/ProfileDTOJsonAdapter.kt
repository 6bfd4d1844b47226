/*
 * Converts JSON objects to ProfileDTO and back with Moshi, treating all ten properties as
 * optional. fromJson reads each key through a typed delegate adapter and clears one bit of a mask
 * for every key it sees. After the object closes, the mask decides between the primary constructor
 * and Kotlin's synthetic defaults constructor, which is found by reflection and cached. toJson
 * writes all ten keys in a fixed order.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDTO>() {

    /**
     * Position i in this list matches bit 1 shl i in mask0 and branch i in fromJson, so reordering
     * one means reordering the others.
     */
    private val options: Options = Options.of("birthdate", "customisation", "first_name", "gender", "id", "image", "last_name", "nickname", "permissions", "todayWatchRemainingTime")

    /**
     * One nullable String adapter serves all six String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "birthdate")

    private val customisationAdapter: JsonAdapter<CustomisationDTO?> = moshi.adapter<CustomisationDTO>(CustomisationDTO::class.java, emptySet(), "customisation")

    /**
     * Boxed Integer, so a JSON null decodes to null; it is shared by gender and
     * todayWatchRemainingTime.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "gender")

    private val permissionsAdapter: JsonAdapter<PermissionsDTO?> = moshi.adapter<PermissionsDTO>(PermissionsDTO::class.java, emptySet(), "permissions")

    /**
     * Filled lazily on the first decode that misses a key; Volatile makes a stored constructor
     * visible to other threads, and concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<ProfileDTO>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter("); append("ProfileDTO"); append(')') }

    override fun fromJson(reader: JsonReader): ProfileDTO {
        var birthdate: String? = null
        var customisation: CustomisationDTO? = null
        var firstName: String? = null
        var gender: Int? = null
        var id: String? = null
        var image: String? = null
        var lastName: String? = null
        var nickname: String? = null
        var permissions: PermissionsDTO? = null
        var todayWatchRemainingTime: Int? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit, so null is passed explicitly, which
                    // equals the null default.
                    birthdate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    customisation = customisationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    gender = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    image = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    nickname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    permissions = permissionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    todayWatchRemainingTime = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All ten properties present: the primary constructor can be called directly
        if (mask0 == -1024) {
            return ProfileDTO(birthdate = birthdate, customisation = customisation, firstName = firstName, gender = gender, id = id, image = image, lastName = lastName, nickname = nickname, permissions = permissions, todayWatchRemainingTime = todayWatchRemainingTime)
        } else {
            val localConstructor = this.constructorCache
            val constructorToUse = localConstructor ?: run {
                // The parameters are the ten property types, then the Int mask and the
                // DefaultConstructorMarker, matching the defaults constructor Kotlin generates for
                // ProfileDTO.
                val temp = ProfileDTO::class.java.getDeclaredConstructor(java.lang.String::class.java, CustomisationDTO::class.java, java.lang.String::class.java, java.lang.Integer::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java, PermissionsDTO::class.java, java.lang.Integer::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = temp
                temp
            }
            // Bits still set in mask0 tell that constructor which parameters take their defaults;
            // the trailing null fills the marker slot.
            return constructorToUse.newInstance(birthdate, customisation, firstName, gender, id, image, lastName, nickname, permissions, todayWatchRemainingTime, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileDTO?) {
        if (value_ == null) {
            // A null DTO is rejected; wrapping this adapter with nullSafe writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("birthdate")
        // Null properties are still handed to their adapters and reach the writer as JSON null
        // values; keys go out in the same order as options.
        stringAdapter.toJson(writer, value_.birthdate)

        writer.name("customisation")
        customisationAdapter.toJson(writer, value_.customisation)

        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("gender")
        integerAdapter.toJson(writer, value_.gender)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("image")
        stringAdapter.toJson(writer, value_.image)

        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)

        writer.name("permissions")
        permissionsAdapter.toJson(writer, value_.permissions)

        writer.name("todayWatchRemainingTime")
        integerAdapter.toJson(writer, value_.todayWatchRemainingTime)
        writer.endObject()
    }
}
