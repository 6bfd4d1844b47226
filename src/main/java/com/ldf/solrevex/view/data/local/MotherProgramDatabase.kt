/*
 * Abstract RoomDatabase subclass whose only member is an abstract MotherProgramDao property.
 */
package com.ldf.solrevex.view.data.local

import app.bookmark.dao.MotherProgramDao
import androidx.room.RoomDatabase

abstract class MotherProgramDatabase : RoomDatabase() {
    abstract val dao: MotherProgramDao
}
