package bookmarksync

import app.bookmark.dao.BookmarkDao
import app.mapper.toEntity
import com.ldf.gulli.view.domain.enums.BookmarkState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.data.local.entity.BookmarkEntity
import com.ldf.solrevex.view.domain.model.Program

/**
 * The Kotlin form of the suspend function whose compiled Java form is app.billing.BookmarkInserter
 * (Kotlin cannot call that one as a suspend function). Stores the server's bookmarks of one
 * profile: each program becomes an UP_TO_DATE row of the given content type, with the same
 * "profile-program" id that BookmarkManager gives its rows.
 */
suspend fun insertInBookmarkDatabase(
    programs: List<Program>,
    bookmarkDao: BookmarkDao,
    profileId: String,
    contentType: ContentType
) {
    bookmarkDao.insert(
        programs.map { program ->
            BookmarkEntity(
                id = "$profileId-${program.id}",
                program = program.toEntity(),
                contentType = contentType,
                state = BookmarkState.UP_TO_DATE,
                profileId = profileId
            )
        }
    )
}
