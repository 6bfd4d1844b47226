/*
 * Abstract Room database whose only member hands out a WatchedEpisodeDao.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.WatchedEpisodeDao

import androidx.room.RoomDatabase

abstract class WatchedDatabase: RoomDatabase() {
    abstract val dao: WatchedEpisodeDao
}
