package app.mapper

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.solrevex.view.domain.model.Bookmark

/**
 * Rows of the bookmark table as the app's Bookmark: the program is mapped back from its stored
 * entity, and the content type, sync state and profile are kept.
 */
object BookmarkMapper {
    fun toDomain(entity: BookmarkEntity): Bookmark =
        Bookmark(
            program = entity.program.toMobile(),
            contentType = entity.contentType,
            state = entity.state,
            profileId = entity.profileId
        )
}

fun List<BookmarkEntity>.toDomainList(): List<Bookmark> = map { BookmarkMapper.toDomain(it) }
