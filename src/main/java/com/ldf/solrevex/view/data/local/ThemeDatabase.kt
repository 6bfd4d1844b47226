/*
 * Abstract RoomDatabase subclass whose only member is an abstract ThemeDao property.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.ThemeDao
import androidx.room.RoomDatabase

abstract class ThemeDatabase : RoomDatabase() {
    abstract val dao: ThemeDao
}
