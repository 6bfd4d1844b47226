/*
 * Moshi JsonAdapter that reads and writes a UserMigration.BillingItem as a JSON object with five
 * string fields. Reading matches each name against a prebuilt Options table by index and rejects
 * explicit nulls as they arrive. It skips unknown names, and after the object closes it requires
 * every field to have been seen. Writing emits the five fields in a fixed order through one shared
 * String adapter.
 */
package com.ldf.solrevex.view.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserMigration_BillingItemJsonAdapter(moshi: Moshi) : JsonAdapter<UserMigration.BillingItem>() {
    /**
     * The index order here is what selectName returns and what the when branches in fromJson rely
     * on: 0 start, 1 end, 2 name, 3 status, 4 id. Reordering one side without the other swaps
     * fields.
     */
    @JvmField
    public val options: Options = Options.of("start", "end", "name", "status", "id")

    /**
     * The "start" argument is the field name handed to Moshi, even though this one adapter serves
     * all five fields.
     */
    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "start")

    /**
     * 47 is only the StringBuilder's initial capacity. The result,
     * GeneratedJsonAdapter(UserMigration.BillingItem), is exactly 47 characters.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UserMigration.BillingItem").append(')')
    }

    /**
     * Every field starts as null, so after the loop a name that never appeared can be told apart
     * from one that did.
     */
    public override fun fromJson(reader: JsonReader): UserMigration.BillingItem {
        var start: String? = null
        var end: String? = null
        var name: String? = null
        var status: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key simply overwrites the value read earlier for that field.
            when (reader.selectName(options)) {
                0 -> {
                    start = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once, reported at the reader's current path,
                    // rather than being treated as an absent field.
                    if (start == null) {
                        throw unexpectedNull("start", "start", reader)
                    }
                }
                1 -> {
                    end = stringAdapter.fromJson(reader)
                    if (end == null) {
                        throw unexpectedNull("end", "end", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown value whatever its shape, nested objects and
                    // arrays included, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so only the first absent field is reported. For
        // example, {"start":"a"} fails on end.
        if (start == null) {
            throw missingProperty("start", "start", reader)
        }
        if (end == null) {
            throw missingProperty("end", "end", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (status == null) {
            throw missingProperty("status", "status", reader)
        }
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        // Every value is non-null here after the checks above, so none of the !! assertions can
        // throw.
        return UserMigration.BillingItem(
            start = start!!,
            end = end!!,
            name = name!!,
            status = status!!,
            id = id!!
        )
    }

    /**
     * A null BillingItem is rejected with NullPointerException. Writing null requires wrapping
     * this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: UserMigration.BillingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling as the options table, so the output reads back
        // through fromJson.
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
