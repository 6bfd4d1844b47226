/*
 * Turns a list of programs into bookmark rows for one owner and writes them in a single DAO
 * insert. It returns the DAO's suspend marker when the insert suspends, and Unit otherwise.
 */
package app.billing;

import app.bookmark.dao.BookmarkDao;
import app.mapper.ProgramMapperKt;

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;
import com.ldf.gulli.view.domain.enums.BookmarkState;
import com.ldf.gulli.view.domain.enums.ContentType;
import com.ldf.solrevex.view.domain.model.Program;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class BookmarkInserter {
    public static final Object insertInBookmarkDatabase(List<Program> list, BookmarkDao bookmarkDao, String ownerId, ContentType contentType, Continuation<? super Unit> continuation) {
        Iterable<Program> $this$map$iv = list;
        ArrayList<BookmarkEntity> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (Program it : $this$map$iv) {
            // The row id is the owner id, a dash, then the program id; for example, owner "p1" and
            // program "42" give "p1-42". Each row starts as UP_TO_DATE.
            destination$iv$iv.add(new BookmarkEntity(ownerId + "-" + it.getId(), ProgramMapperKt.toEntity(it), contentType, BookmarkState.UP_TO_DATE, ownerId));
        }
        Object insert = bookmarkDao.insert(destination$iv$iv, continuation);
        // An empty list still reaches insert, with no rows.
        return insert == CoroutineSingletons.COROUTINE_SUSPENDED ? insert : Unit.INSTANCE;
    }
}
