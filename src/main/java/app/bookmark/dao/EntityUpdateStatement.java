/*
 * Binds entity fields into one of three Room UPDATE statements chosen by kind: 0 updates an
 * episode's download state, 1 updates a downloaded program's profile list, and any other kind
 * rewrites every column of a user row. createQuery supplies the SQL and bind fills its
 * placeholders in the same column order. The entity's key is bound twice, once as the new key
 * value and once in the WHERE clause.
 */
package app.bookmark.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ldf.solrevex.view.data.local.entity.UserEntity;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeStateUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate;

public final class EntityUpdateStatement extends EntityDeletionOrUpdateAdapter {

    public final int kind;

    /**
     * Declared as Object because the DAO type varies. It is cast to DownloadedDaoImpl for kinds 0
     * and 1 and to UserDaoImpl otherwise, so a mismatched DAO or entity throws ClassCastException
     * in bind.
     */
    public final Object dao;

    public EntityUpdateStatement(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                DownloadedEpisodeStateUpdate downloadedEpisodeStateUpdate = (DownloadedEpisodeStateUpdate) entity;
                statement.bindString(1, downloadedEpisodeStateUpdate.mediaId);
                // The enum state is stored as text, produced by the DAO's stateToString.
                statement.bindString(2, DownloadedDaoImpl.stateToString((DownloadedDaoImpl) this.dao, downloadedEpisodeStateUpdate.downloadState));
                // Placeholder 3 belongs to the WHERE clause, so the row is matched by the same
                // mediaId it is set to.
                statement.bindString(3, downloadedEpisodeStateUpdate.mediaId);
                return;
            case 1:
                DownloadedProgramProfilesUpdate downloadedProgramProfilesUpdate = (DownloadedProgramProfilesUpdate) entity;
                statement.bindString(1, downloadedProgramProfilesUpdate.id);
                // The profile list is flattened into a single string by the converter, which is
                // the form the read side splits back with toStringList.
                statement.bindString(2, ((DownloadedDaoImpl) this.dao).converter.fromStringList(downloadedProgramProfilesUpdate.profileIds));
                statement.bindString(3, downloadedProgramProfilesUpdate.id);
                return;
            default:
                UserEntity userEntity = (UserEntity) entity;
                statement.bindString(1, userEntity.id);
                statement.bindString(2, userEntity.address);
                statement.bindString(3, userEntity.birthdate);
                // Booleans are stored as 1 or 0 because SQLite has no boolean type.
                statement.bindLong(4, userEntity.childSecurity ? 1L : 0L);
                statement.bindString(5, userEntity.city);
                statement.bindString(6, userEntity.country);
                statement.bindString(7, userEntity.email);
                statement.bindString(8, userEntity.firstName);
                statement.bindLong(9, userEntity.isCompleted ? 1L : 0L);
                statement.bindLong(10, userEntity.isValidated ? 1L : 0L);
                statement.bindString(11, userEntity.lastConnection);
                statement.bindString(12, userEntity.lastName);
                statement.bindString(13, userEntity.login);
                UserDaoImpl userDao = (UserDaoImpl) this.dao;
                // The newsletter and subscription lists go through the user DAO's converter to
                // become single text values.
                statement.bindString(14, userDao.converter.fromNewsletterList(userEntity.newsletter));
                statement.bindString(15, userEntity.phone);
                statement.bindString(16, userEntity.registrationDate);
                statement.bindString(17, userDao.converter.fromSubscriptionList(userEntity.subscriptions));
                statement.bindString(18, userEntity.ticket);
                statement.bindLong(19, userEntity.wifiOnly ? 1L : 0L);
                statement.bindString(20, userEntity.zipcode);
                // The twenty-first placeholder is the WHERE id. The first twenty follow the SET
                // column order in createQuery.
                statement.bindString(21, userEntity.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR ABORT makes a constraint conflict abort only this statement and undo its
                // changes, leaving earlier changes in the same transaction in place.
                return "UPDATE OR ABORT `EpisodeEntity` SET `mediaId` = ?,`downloadState` = ? WHERE `mediaId` = ?";
            case 1:
                return "UPDATE OR ABORT `DownloadedProgramEntity` SET `id` = ?,`profileIds` = ? WHERE `id` = ?";
            default:
                // OR REPLACE instead deletes any existing row that would conflict on a unique key
                // and then completes the update.
                return "UPDATE OR REPLACE `UserEntity` SET `id` = ?,`address` = ?,`birthdate` = ?,`childSecurity` = ?,`city` = ?,`country` = ?,`email` = ?,`firstName` = ?,`isCompleted` = ?,`isValidated` = ?,`lastConnection` = ?,`lastName` = ?,`login` = ?,`newsletter` = ?,`phone` = ?,`registrationDate` = ?,`subscriptions` = ?,`ticket` = ?,`wifiOnly` = ?,`zipcode` = ? WHERE `id` = ?";
        }
    }
}
