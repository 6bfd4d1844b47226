/*
 * Maps TopicsCacheType to and from its string value. A JSON null reads as OVERRIDE, and other
 * strings go through fromValueOrDefault. When writing, a null enum is written as JSON null.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import app.topics2.TopicsCacheType

class TopicsCacheTypeJsonAdapter : JsonAdapter<TopicsCacheType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): TopicsCacheType {
        return if (reader.peek() != JsonReader.Token.NULL) {
            val fromValue: String = reader.nextString()
            val fromValueOrDefault: TopicsCacheType = TopicsCacheType.fromValueOrDefault(fromValue)
            return fromValueOrDefault
        } else {
            // The null token has to be consumed so that the reader moves past it.
            reader.nextNull<Unit>()
            TopicsCacheType.OVERRIDE
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TopicsCacheType?) {
        writer.value(value?.value)
    }
}
