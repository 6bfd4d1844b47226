/*
 * Runs one media progress write inside an explicit database transaction, inserting when kind is 0
 * and deleting for any other kind.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MediaProgressWriteTask implements Callable {
  public final int kind;

  public final MediaProgressEntity entity;

  public final MediaProgressDaoImpl dao;

  public MediaProgressWriteTask(MediaProgressDaoImpl dao, MediaProgressEntity mediaProgressEntity, int i) {
    this.kind = i;
    this.dao = dao;
    this.entity = mediaProgressEntity;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        MediaProgressDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.__db;
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the change back. On success, Unit is returned only after
        // endTransaction commits.
        roomDatabase.beginTransaction();
        try {
          dao.__insertionAdapterOfMediaProgressEntity.insert(this.entity);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }
      // Every kind other than 0 lands here, so kind 1 from MediaProgressDaoImpl.remove deletes the
      // entity.
      default:
        MediaProgressDaoImpl dao2 = this.dao;
        RoomDatabase roomDatabase2 = dao2.__db;
        roomDatabase2.beginTransaction();
        try {
          dao2.__deletionAdapterOfMediaProgressEntity.handle(this.entity);
          roomDatabase2.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase2.endTransaction();
        }
    }
  }
}
