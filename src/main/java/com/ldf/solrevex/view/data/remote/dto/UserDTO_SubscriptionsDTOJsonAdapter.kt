/*
 * Converts between UserDTO.SubscriptionsDTO and a JSON object whose only known key is items, a
 * list decoded through a List<SubscriptionDTO> adapter. fromJson clears bit 0 of a mask when items
 * appears. It then builds the object directly, or, if items was absent, through a cached reflected
 * constructor that applies the default for items.
 */
package com.ldf.solrevex.view.data.remote.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserDTO_SubscriptionsDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserDTO.SubscriptionsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfSubscriptionDTONullableAnyAdapter: JsonAdapter<List<SubscriptionDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDTO::class.java),
            emptySet(), "items")

    // Cached synthetic constructor used when "items" is absent and takes its default.
    @Volatile
    private var constructorRef: Constructor<UserDTO.SubscriptionsDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserDTO.SubscriptionsDTO)"

    override fun fromJson(reader: JsonReader): UserDTO.SubscriptionsDTO {
        var items: List<SubscriptionDTO>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfSubscriptionDTONullableAnyAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit JSON null, so that null is passed
                    // through instead of being replaced by a default.
                    mask = mask and 0xffff_fffe.toInt()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe here means items was read. An empty object, or one holding only
        // unknown names, keeps mask at -1 and goes to the else branch.
        if (mask == 0xffff_fffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserDTO.SubscriptionsDTO(
                items = items
            )
        } else {
            // The constructor is looked up once by the parameter types List, int mask and marker,
            // then reused. The set bit 0 in mask tells it to use the default for items.
            val localConstructor: Constructor<UserDTO.SubscriptionsDTO> = this.constructorRef
                ?: UserDTO.SubscriptionsDTO::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                items,
                mask,
                null
            )
        }
    }

    /**
     * Always writes the items key, and a null list is passed to the writer as null.
     */
    override fun toJson(writer: JsonWriter, value_: UserDTO.SubscriptionsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfSubscriptionDTONullableAnyAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
