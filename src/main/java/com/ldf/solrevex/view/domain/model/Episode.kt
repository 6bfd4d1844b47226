/*
 * Models one episode of a program as Moshi decodes it from JSON and as Android components pass it
 * around as a Parcelable, together with the nested Media, Source, Links and LiteProgram types it
 * carries. Each type writes its fields to a Parcel in a fixed order, and its CREATOR reads them
 * back in that same order. Nested objects use their own writeToParcel and CREATOR, so the stream
 * stays aligned. When it is built, the episode picks audio or video download handling from
 * itemType. Its download folder, download URL and resume position are all worked out from its
 * fields.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi generates the JSON adapter here. When the JSON lacks downloadState or expirationTimestamp,
 * they fall back to NONE and -1, but watchedPosition has no default and must be present. The
 * superclass receives AUDIO only when itemType is exactly "audio_episode"; any other value,
 * including an empty one, gives VIDEO.
 */
@JsonClass(generateAdapter = true)
data class Episode(
    override val mediaId: String,
    override val name: String,
    override val sticker: String,
    val programId: String,
    val durationInSeconds: String,
    val season: String,
    val number: String,
    val image: String,
    val itemType: String,
    val solrevexCategory: Content.SolrevexCategory,
    val description: String,
    val displayMidRoll: String,
    val duration: String,
    val end: String,
    val episodeKey: String,
    val gender: Content.SolrevexCategory,
    val image23: String,
    val imageSquared: String,
    val isSvod: String,
    val links: Links,
    val mark: String,
    val program: LiteProgram,
    val start: String,
    val target: Content.SolrevexCategory,
    val title: String,
    val total: String,
    val urlAlias: String,
    val videoOrange: String,
    val videos: Media,
    val audios: Media,
    val subtitleUrl: String,
    var downloadState: DownloadState = DownloadState.NONE,
    var watchedPosition: Int,
    val expirationTimestamp: Long = -1L,
    val obleno: Obleno,
) : DownloadableContent(name, mediaId, if (itemType == "audio_episode") DownloadType.AUDIO else DownloadType.VIDEO) {
    /**
     * Set after construction. It is not written to the parcel and not compared in equals, so a
     * copy rebuilt from a Parcel has it as null.
     */
    var motherProgram: MotherProgram? = null
    /**
     * When set, this takes priority over the stored high-quality URL in downloadUrl. Like
     * motherProgram, it is neither parceled nor compared.
     */
    var tokenizedUrl: String? = null
    /**
     * Nests downloads under the per-type folder. For example, a type folder "video" and programId
     * "42" give "video/42", so all episodes of one program share a directory.
     */
    override val downloadDir: String get() = "${downloadType.downloadDir}/$programId"
    /**
     * Only ContentType.AUDIO reads the audio media; every other content type uses the video media.
     * In both cases only the high-quality download source is chosen, unless tokenizedUrl is set.
     */
    val downloadUrl: String
        get() = when (contentType) {
            ContentType.AUDIO -> tokenizedUrl ?: audios.download.high
            else -> tokenizedUrl ?: videos.download.high
        }

    // Restart from the beginning when the saved position is within 3 seconds of the end
    val startPosition: Int
        get() = if (durationInMs - watchedPosition * 1000 > 3 * 1000) {
            // watchedPosition is treated as seconds and durationInMs as milliseconds. With 60000
            // ms and 56 s, the gap is 4000 ms, which is over the 3000 ms limit, so playback
            // resumes at 56.
            watchedPosition
        } else {
            // With 60000 ms and 58 s, the gap is only 2000 ms, so playback starts from 0. A gap of
            // exactly 3000 ms also lands here, because the test is strictly greater than.
            0
        }

    /**
     * True only when isSvod is exactly "1". Any other string, such as "true" or an empty one,
     * counts as not premium.
     */
    val isPremium get() = isSvod == "1"

    companion object {
        /**
         * Fields are read in exactly the order writeToParcel writes them, so changing the order or
         * adding a field on one side only shifts every later read. Each readString()!! throws if a
         * null string was written, and DownloadState.valueOf throws for a name that matches no
         * constant.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Episode> {
            // Nested objects are rebuilt by their own CREATORs reading from the same parcel.
            // Obleno's creator is looked up through kotlinx.parcelize's parcelableCreator rather
            // than a hand-written CREATOR.
            override fun createFromParcel(parcel: Parcel): Episode = with(parcel) {
                Episode(
                    mediaId = readString()!!,
                    name = readString()!!,
                    sticker = readString()!!,
                    programId = readString()!!,
                    durationInSeconds = readString()!!,
                    season = readString()!!,
                    number = readString()!!,
                    image = readString()!!,
                    itemType = readString()!!,
                    solrevexCategory = Content.SolrevexCategory.CREATOR.createFromParcel(this),
                    description = readString()!!,
                    displayMidRoll = readString()!!,
                    duration = readString()!!,
                    end = readString()!!,
                    episodeKey = readString()!!,
                    gender = Content.SolrevexCategory.CREATOR.createFromParcel(this),
                    image23 = readString()!!,
                    imageSquared = readString()!!,
                    isSvod = readString()!!,
                    links = Links.CREATOR.createFromParcel(this),
                    mark = readString()!!,
                    program = LiteProgram.CREATOR.createFromParcel(this),
                    start = readString()!!,
                    target = Content.SolrevexCategory.CREATOR.createFromParcel(this),
                    title = readString()!!,
                    total = readString()!!,
                    urlAlias = readString()!!,
                    videoOrange = readString()!!,
                    videos = Media.CREATOR.createFromParcel(this),
                    audios = Media.CREATOR.createFromParcel(this),
                    subtitleUrl = readString()!!,
                    downloadState = DownloadState.valueOf(readString()!!),
                    watchedPosition = readInt(),
                    expirationTimestamp = readLong(),
                    obleno = parcelableCreator<Obleno>().createFromParcel(this),
                )
            }

            // Required by the Parcelable.Creator contract; the returned array starts filled with
            // nulls.
            override fun newArray(size: Int): Array<Episode?> = arrayOfNulls(size)
        }
        const val EXPIRATION_DELAY = 30L
    }

    /**
     * Groups the download and HLS variants of a stream, each offering high, low and medium URLs.
     */
    @JsonClass(generateAdapter = true)
    data class Media(
        val download: Source,
        val hls: Source,
    ) : Parcelable {
        @JsonClass(generateAdapter = true)
        data class Source(
            val high: String,
            val low: String,
            val medium: String,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Writes high, then low, then medium, and Source.CREATOR reads them back in this same
             * order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(high)
                writeString(low)
                writeString(medium)
            }

            /**
             * Two sources are equal when all three URL strings match, whether or not they are the
             * same object.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Source) return false

                if (high != other.high) return false
                if (low != other.low) return false
                if (medium != other.medium) return false

                return true
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Source> {
                    override fun createFromParcel(parcel: Parcel): Source = with(parcel) {
                        Source(
                            high = readString()!!,
                            low = readString()!!,
                            medium = readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Each Source appends its own three strings, so the parcel holds download's high, low and
         * medium followed by hls's. Media.CREATOR reads them back in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            download.writeToParcel(dest, flags)
            hls.writeToParcel(dest, flags)
        }

        /**
         * Equality rests on the two Source values, so media built separately from the same URLs
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Media) return false

            if (download != other.download) return false
            if (hls != other.hls) return false

            return true
        }

        companion object {
            /**
             * Wraps a single URL as a Media whose three download qualities are all that URL and
             * whose HLS qualities are empty strings. Because of this, downloadUrl's high-quality
             * lookup returns that URL.
             */
            fun from(url: String): Media = Media(
                download = Source(
                    high = url,
                    low = url,
                    medium = url,
                ),
                hls = Source(
                    high = "",
                    low = "",
                    medium = "",
                ),
            )
            @JvmField
            val CREATOR = object : Parcelable.Creator<Media> {
                override fun createFromParcel(parcel: Parcel): Media = with(parcel) {
                    Media(
                        download = Source.CREATOR.createFromParcel(this),
                        hls = Source.CREATOR.createFromParcel(this),
                    )
                }

                override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the next and previous episode strings; they are parceled as those two strings in that
     * order.
     */
    @JsonClass(generateAdapter = true)
    data class Links(
        val nextEpisode: String,
        val previousEpisode: String,
    ) : Parcelable {
        companion object {
            /**
             * Declared as a getter, so each access builds a new Links with both strings empty
             * instead of sharing one instance.
             */
            val EMPTY
                get() = Links(
                    nextEpisode = "",
                    previousEpisode = "",
                )
            @JvmField
            val CREATOR = object : Parcelable.Creator<Links> {
                override fun createFromParcel(parcel: Parcel): Links = with(parcel) {
                    Links(
                        nextEpisode = readString()!!,
                        previousEpisode = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Links?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(nextEpisode)
            writeString(previousEpisode)
        }
    }

    /**
     * Condensed program data embedded in each episode. Its parcel form includes a counted list of
     * SolrevexContext entries.
     */
    @JsonClass(generateAdapter = true)
    data class LiteProgram(
        val availableEpisodes: String,
        val availableEpisodesOrange: String,
        val code: String,
        val solrevexContextList: List<Content.SolrevexContext>,
        val image: String,
        val image23: String,
        val name: String,
    ) : Parcelable {
        companion object {
            /**
             * Like Links.EMPTY, this returns a fresh instance on every access, with empty strings
             * and an empty context list.
             */
            val EMPTY
                get() = LiteProgram(
                    availableEpisodes = "",
                    availableEpisodesOrange = "",
                    code = "",
                    solrevexContextList = emptyList(),
                    image = "",
                    image23 = "",
                    name = "",
                )
            @JvmField
            val CREATOR = object : Parcelable.Creator<LiteProgram> {
                override fun createFromParcel(parcel: Parcel): LiteProgram = with(parcel) {
                    // The list size is read first, then List(size) calls SolrevexContext.CREATOR
                    // that many times in order. An empty list is written as size 0 and reads back
                    // as no entries, leaving image, image23 and name next in the stream.
                    LiteProgram(
                        availableEpisodes = readString()!!,
                        availableEpisodesOrange = readString()!!,
                        code = readString()!!,
                        solrevexContextList = List(readInt()) { Content.SolrevexContext.CREATOR.createFromParcel(this) },
                        image = readString()!!,
                        image23 = readString()!!,
                        name = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<LiteProgram?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(availableEpisodes)
            writeString(availableEpisodesOrange)
            writeString(code)
            // The list is written as its size followed by each element, and the reader uses that
            // size to know how many SolrevexContext entries to read. Both sides must keep this shape.
            writeInt(solrevexContextList.size)
            solrevexContextList.forEach { it.writeToParcel(dest, flags) }
            writeString(image)
            writeString(image23)
            writeString(name)
        }
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes every constructor property in the order Episode.CREATOR reads them, and nested types
     * append their own fields inline at their position. Any new property must be added here and in
     * CREATOR at the same place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mediaId)
        writeString(name)
        writeString(sticker)
        writeString(programId)
        writeString(durationInSeconds)
        writeString(season)
        writeString(number)
        writeString(image)
        writeString(itemType)
        solrevexCategory.writeToParcel(dest, flags)
        writeString(description)
        writeString(displayMidRoll)
        writeString(duration)
        writeString(end)
        writeString(episodeKey)
        gender.writeToParcel(dest, flags)
        writeString(image23)
        writeString(imageSquared)
        writeString(isSvod)
        links.writeToParcel(dest, flags)
        writeString(mark)
        program.writeToParcel(dest, flags)
        writeString(start)
        target.writeToParcel(dest, flags)
        writeString(title)
        writeString(total)
        writeString(urlAlias)
        writeString(videoOrange)
        videos.writeToParcel(dest, flags)
        audios.writeToParcel(dest, flags)
        writeString(subtitleUrl)
        // The enum's name string is stored, not its ordinal. Reordering DownloadState constants
        // therefore does not change what is read back, but renaming one makes valueOf fail.
        writeString(downloadState.name)
        writeInt(watchedPosition)
        writeLong(expirationTimestamp)
        obleno.writeToParcel(dest, flags)
    }

    /**
     * Compares every constructor property, including the mutable downloadState and
     * watchedPosition, so an episode's equality changes when its progress or download state is
     * updated. The body properties motherProgram and tokenizedUrl are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false

        if (mediaId != other.mediaId) return false
        if (name != other.name) return false
        if (sticker != other.sticker) return false
        if (programId != other.programId) return false
        if (durationInSeconds != other.durationInSeconds) return false
        if (season != other.season) return false
        if (number != other.number) return false
        if (image != other.image) return false
        if (itemType != other.itemType) return false
        if (solrevexCategory != other.solrevexCategory) return false
        if (description != other.description) return false
        if (displayMidRoll != other.displayMidRoll) return false
        if (duration != other.duration) return false
        if (end != other.end) return false
        if (episodeKey != other.episodeKey) return false
        if (gender != other.gender) return false
        if (image23 != other.image23) return false
        if (imageSquared != other.imageSquared) return false
        if (isSvod != other.isSvod) return false
        if (links != other.links) return false
        if (mark != other.mark) return false
        if (program != other.program) return false
        if (start != other.start) return false
        if (target != other.target) return false
        if (title != other.title) return false
        if (total != other.total) return false
        if (urlAlias != other.urlAlias) return false
        if (videoOrange != other.videoOrange) return false
        if (videos != other.videos) return false
        if (audios != other.audios) return false
        if (subtitleUrl != other.subtitleUrl) return false
        if (downloadState != other.downloadState) return false
        if (watchedPosition != other.watchedPosition) return false
        if (expirationTimestamp != other.expirationTimestamp) return false
        if (obleno != other.obleno) return false

        return true
    }
}
