/*
 * Models one profile's bookmark of a program, with its content type and state. It is parcelable
 * for Android and read and written by Moshi. List helpers drop excluded program ids or keep only
 * video or audio bookmarks.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Bookmark(
    val program: Program,
    val contentType: ContentType,
    val state: BookmarkState,
    val profileId: String
) : Parcelable {
    /**
     * Joins the profile and program ids, so profile "p1" and program "42" give "p1-42".
     */
    val id: String
        get() = "$profileId-${program.id}"

    val isVideo: Boolean
        get() = contentType.isVideo

    val isAudio: Boolean
        get() = contentType.isAudio
}

/**
 * Compares program.id against the exclusions and keeps the remaining bookmarks in their original
 * order.
 */
fun List<Bookmark>.filterExcluded(exclusions: List<String>): List<Bookmark> =
    filter { b ->
        !exclusions.contains(b.program.id)
    }

fun List<Bookmark>.video(): List<Bookmark> = filter { b -> b.isVideo }
fun List<Bookmark>.audio(): List<Bookmark> = filter { b -> b.isAudio }
