/*
 * Abstract RoomDatabase subclass whose only member is an abstract AvatarDao property.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.AvatarDao
import androidx.room.RoomDatabase

abstract class AvatarDatabase : RoomDatabase() {
    abstract val dao: AvatarDao
}
