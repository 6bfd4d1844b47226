/*
 * Abstract RoomDatabase subclass whose only member is an abstract DownloadedProgramDao property.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.DownloadedProgramDao
import androidx.room.RoomDatabase

abstract class DownloadDatabase : RoomDatabase() {
    abstract val dao: DownloadedProgramDao
}
