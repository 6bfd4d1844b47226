/*
 * Reads and writes a JSON object with "download" and "hls" keys as a MediaDTO, using one SourceDTO
 * adapter for both values. fromJson takes the keys in any order, skips unknown ones, and clears
 * one mask bit for each key it reads. If both keys were read it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor through reflection, so absent fields take
 * their declared defaults. toJson writes both keys on every call.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO.MediaDTO
import com.ldf.solrevex.view.data.remote.dto.EpisodeDTO.MediaDTO.SourceDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EpisodeDTO_MediaDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MediaDTO>() {
    private val options = JsonReader.Options.of("download", "hls")

    private val sourceDtoAdapter = moshi.adapter<SourceDTO?>(SourceDTO::class.java, emptySet(), "download")

    /**
     * Defaults constructor, looked up the first time it is needed and then reused. It is volatile
     * so other threads see the cached value; if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MediaDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EpisodeDTO.MediaDTO)"

    override fun fromJson(reader: JsonReader): MediaDTO {
        var download: SourceDTO? = null
        var hls: SourceDTO? = null

        // Bit 0 tracks "download" and bit 1 tracks "hls"; a bit still set means that key was
        // absent. Any value read, even null, clears its bit, so the value is kept instead of the
        // default. If a key appears twice, the last value wins.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    download = sourceDtoAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    hls = sourceDtoAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFFC is -4, meaning both low bits are cleared. If only "download" was read, the
        // mask is -2, so the defaults constructor receives -2 and uses the default for hls. The
        // trailing null fills the marker parameter.
        return if (mask == 0xFFFFFFFC.toInt()) MediaDTO(
            download = download,
            hls = hls
        )
        else (constructorRef ?: MediaDTO::class.java.getDeclaredConstructor(
            SourceDTO::class.java, SourceDTO::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
            .newInstance(download, hls, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: MediaDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("download")
        sourceDtoAdapter.toJson(writer, value_.download)

        writer.name("hls")
        sourceDtoAdapter.toJson(writer, value_.hls)

        writer.endObject()
    }
}
