/*
 * Abstract RoomDatabase subclass whose only member is an abstract BookmarkDao property.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.BookmarkDao
import androidx.room.RoomDatabase

abstract class BookmarkDatabase : RoomDatabase() {
    abstract val dao: BookmarkDao
}
