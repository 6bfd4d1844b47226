/*
 * Abstract RoomDatabase subclass holding three abstract DAO properties: UserDao, ProfileDao, and a
 * MediaProgressDao named mediaUpdateDao.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.MediaProgressDao
import app.bookmark.dao.ProfileDao
import app.bookmark.dao.UserDao
import androidx.room.RoomDatabase

abstract class UserDatabase : RoomDatabase() {
    abstract val userDao: UserDao
    abstract val profileDao: ProfileDao
    abstract val mediaUpdateDao: MediaProgressDao

}
