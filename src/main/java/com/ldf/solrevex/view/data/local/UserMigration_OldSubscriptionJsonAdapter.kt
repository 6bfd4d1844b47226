/*
 * Reads and writes OldSubscription as a two-key JSON object, origin and items, with Moshi.
 * fromJson collects both keys into nullable locals and builds the object after endObject, failing
 * with missingProperty when either key is absent. toJson writes origin, then items.
 */
package com.ldf.solrevex.view.data.local

import com.ldf.solrevex.view.data.local.UserMigration.BillingItem
import com.ldf.solrevex.view.data.local.UserMigration.OldSubscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class UserMigration_OldSubscriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<OldSubscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("origin", "items")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "origin")


  /**
   * Builds the type List<BillingItem>, so Moshi parses each element with whatever adapter it
   * resolves for BillingItem; an empty array yields an empty list, which passes the null checks.
   */
  private val listOfBillingItemAdapter: JsonAdapter<List<BillingItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingItem::class.java),
      emptySet(), "items")


  /**
   * 51 = 21 + 29 + 1, the lengths of the three appended pieces.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(")
      append("UserMigration.OldSubscription")
      append(')')
    }


  override fun fromJson(reader: JsonReader): OldSubscription {
    var `origin`: String? = null
    var `items`: List<BillingItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `origin` = stringAdapter.fromJson(reader) ?: throw unexpectedNull("origin", "origin",
            reader)

        // A JSON null for items fails here instead of becoming an empty list.
        1 -> `items` = listOfBillingItemAdapter.fromJson(reader) ?: throw
            unexpectedNull("items", "items", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are discarded together with their whole value, so they do not survive a
          // round trip.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OldSubscription(
        origin = `origin` ?: throw missingProperty("origin", "origin", reader),
        items = `items` ?: throw missingProperty("items", "items", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value: OldSubscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("origin")
    stringAdapter.toJson(writer, value.origin)
    writer.name("items")
    listOfBillingItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
