/*
 * Declares the bookmark data access contract. It has Continuation-based calls to count, insert,
 * remove and clear bookmarks, and it has reads that either return a List directly or return a
 * Flow, each for all bookmarks or for one profile id string.
 */
package app.bookmark.dao;

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BookmarkDao {
    Object getBookmarksCount(String str, Continuation<? super Integer> continuation);

    Object insert(BookmarkEntity bookmarkEntity, Continuation<? super Unit> continuation);

    Object insert(List<BookmarkEntity> list, Continuation<? super Unit> continuation);

    Object remove(BookmarkEntity bookmarkEntity, Continuation<? super Unit> continuation);

    Object remove(List<BookmarkEntity> list, Continuation<? super Unit> continuation);

    Object removeAll(Continuation<? super Unit> continuation);

    Object removeAllByProfileId(String str, Continuation<? super Unit> continuation);

    /**
     * Takes no Continuation, so the List is produced on the calling thread.
     */
    List<BookmarkEntity> getBookmarks();

    Flow getBookmarksFlow();

    List<BookmarkEntity> getProfileBookmarks(String str);

    Flow getProfileBookmarksFlow(String str);
}
