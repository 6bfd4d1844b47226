/*
 * Pairs a program with its content type, bookmark state and the profile id it belongs to.
 */
package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType

data class BookmarkEntity(
    @JvmField val id: String,
    @JvmField val program: ProgramEntity,
    @JvmField val contentType: ContentType,
    @JvmField val state: BookmarkState,
    @JvmField val profileId: String
)
