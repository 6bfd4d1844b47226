package com.ldf.solrevex.view.data.local.entity

import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType

/**
 * Data-class equality and hashing cover all five fields, program included.
 */
data class BookmarkEntity(
    val id: String,
    val program: ProgramEntity,
    val contentType: ContentType,
    val state: BookmarkState,
    val profileId: String
)
