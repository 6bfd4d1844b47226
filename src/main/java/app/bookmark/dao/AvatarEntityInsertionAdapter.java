/*
 * Provides Room insertion for three tables from one class. Each statement is INSERT OR REPLACE, so
 * inserting a row whose primary key already exists replaces the old row instead of failing. The
 * positions bound in bind must match the column lists in createQuery for the same kind.
 */
package app.bookmark.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ldf.solrevex.view.data.local.entity.AvatarEntity;
import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity;

/**
 * Insertion adapter shared by the entity tables that need no type converter. kind selects both the
 * SQL in createQuery() and the branch in bind(): 0 is AvatarEntity (AvatarDaoImpl), 1
 * MediaProgressEntity (MediaProgressDaoImpl) and 2 ThemeColorEntity (ThemeDaoImpl).
 */
public final class AvatarEntityInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Any value other than 0 or 1 takes the ThemeColorEntity branch in both switches.
     */
    public final int kind;

    public AvatarEntityInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    // Values are bound in the column order of the statement returned by createQuery().
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                AvatarEntity avatarEntity = (AvatarEntity) obj;
                // Binding indices start at 1; positions 1 to 4 follow id, imageUrl, startColor and
                // endColor in the INSERT.
                supportStatement.bindString(1, avatarEntity.id);
                supportStatement.bindString(2, avatarEntity.imageUrl);
                // The two colours are the only nullable columns of the avatar table.
                if (avatarEntity.startColor == null) {
                    // A null colour is written as SQL NULL instead of being passed to bindString.
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindString(3, avatarEntity.startColor);
                }
                if (avatarEntity.endColor == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindString(4, avatarEntity.endColor);
                }
                // Each case returns instead of falling through, so each call binds the fields of
                // one entity only.
                return;
            case 1:
                MediaProgressEntity mediaProgressEntity = (MediaProgressEntity) obj;
                supportStatement.bindString(1, mediaProgressEntity.id);
                supportStatement.bindString(2, mediaProgressEntity.profileId);
                supportStatement.bindString(3, mediaProgressEntity.mediaId);
                // Positions 4 to 6 take mediaProgress, videoUsage and date as SQLite integers,
                // following the six-column INSERT.
                supportStatement.bindLong(4, mediaProgressEntity.mediaProgress);
                supportStatement.bindLong(5, mediaProgressEntity.videoUsage);
                supportStatement.bindLong(6, mediaProgressEntity.date);
                return;
            default:
                ThemeColorEntity themeColorEntity = (ThemeColorEntity) obj;
                supportStatement.bindString(1, themeColorEntity.id);
                supportStatement.bindString(2, themeColorEntity.mainColor);
                // No null check is made for the theme colours; all four are bound with bindString.
                supportStatement.bindString(3, themeColorEntity.startColor);
                supportStatement.bindString(4, themeColorEntity.endColor);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Uses the same kind value as bind. The statements have four, six and four placeholders,
        // which are the slots bind fills.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `AvatarEntity` (`id`,`imageUrl`,`startColor`,`endColor`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `MediaProgressEntity` (`id`,`profileId`,`mediaId`,`mediaProgress`,`videoUsage`,`date`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ThemeColorEntity` (`id`,`mainColor`,`startColor`,`endColor`) VALUES (?,?,?,?)";
        }
    }
}
