/*
 * Turns an EpisodeEntity into one row of the EpisodeEntity table for Room's insert path.
 * createQuery supplies a 36-column INSERT OR REPLACE statement, and bind fills its placeholders
 * from the entity. Object-valued fields pass through the DAO's converter so they are stored as
 * text. The DAO instance is used only to reach that converter and its state-to-string helper.
 */
package app.bookmark.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;

public final class EpisodeEntityInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Owning DAO, read in bind for its converter and passed to DownloadedDaoImpl.stateToString.
     */
    public final DownloadedDaoImpl __db;

    public EpisodeEntityInsertionAdapter(DownloadedDaoImpl __db, RoomDatabase database) {
        super(database);
        this.__db = __db;
    }

    @Override
    public final String createQuery() {
        // When the row clashes with an existing row's primary or unique key, SQLite deletes the
        // old row and inserts this one, so saving the same episode twice leaves one updated row.
        // The column list and the 36 placeholders must stay in the same order as the bind indices
        // below.
        return "INSERT OR REPLACE INTO `EpisodeEntity` (`mediaId`,`name`,`programId`,`durationInSeconds`,`season`,`number`,`image`,`itemType`,`solrevexCategory`,`description`,`displayMidRoll`,`duration`,`end`,`episodeKey`,`gender`,`image23`,`imageSquared`,`isSvod`,`links`,`mark`,`program`,`start`,`sticker`,`target`,`title`,`total`,`urlAlias`,`videoOrange`,`videos`,`audios`,`downloadState`,`downloadProfileIds`,`watchedPosition`,`expirationTimestamp`,`obleno`,`subtitleUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The item arrives untyped, so anything other than an EpisodeEntity fails here with
        // ClassCastException. Bind indices are 1-based and follow the column list; for example,
        // index 31 fills downloadState.
        EpisodeEntity entity = (EpisodeEntity) item;
        statement.bindString(1, entity.mediaId);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.programId);
        statement.bindString(4, entity.durationInSeconds);
        statement.bindString(5, entity.season);
        statement.bindString(6, entity.number);
        statement.bindString(7, entity.image);
        statement.bindString(8, entity.itemType);
        // Object-valued fields are flattened to strings by the converter. The same call serialises
        // the fields bound at 15 and 24, and the reading queries in this package turn them back
        // with the matching to... methods.
        statement.bindString(9, this.__db.converter.fromSolrevexCategoryEntity(entity.solrevexCategory));
        statement.bindString(10, entity.description);
        statement.bindString(11, entity.displayMidRoll);
        statement.bindString(12, entity.duration);
        statement.bindString(13, entity.end);
        statement.bindString(14, entity.episodeKey);
        statement.bindString(15, this.__db.converter.fromSolrevexCategoryEntity(entity.gender));
        statement.bindString(16, entity.image23);
        statement.bindString(17, entity.imageSquared);
        statement.bindString(18, entity.isSvod);
        statement.bindString(19, this.__db.converter.fromLinksEntity(entity.links));
        statement.bindString(20, entity.mark);
        statement.bindString(21, this.__db.converter.fromLiteProgramEntity(entity.program));
        statement.bindString(22, entity.start);
        statement.bindString(23, entity.sticker);
        statement.bindString(24, this.__db.converter.fromSolrevexCategoryEntity(entity.target));
        statement.bindString(25, entity.title);
        statement.bindString(26, entity.total);
        statement.bindString(27, entity.urlAlias);
        statement.bindString(28, entity.videoOrange);
        statement.bindString(29, this.__db.converter.fromMediaEntity(entity.videos));
        statement.bindString(30, this.__db.converter.fromMediaEntity(entity.audios));
        // The download state is stored as text through the DAO's static helper, and the reading
        // queries decode it with stringToState.
        statement.bindString(31, DownloadedDaoImpl.stateToString(this.__db, entity.downloadState));
        statement.bindString(32, this.__db.converter.fromStringList(entity.downloadProfileIds));
        // Only watchedPosition and expirationTimestamp are bound as integers. Every other column
        // is bound with bindString and has no null check, so each of those fields is expected to
        // hold a value.
        statement.bindLong(33, entity.watchedPosition);
        statement.bindLong(34, entity.expirationTimestamp);
        statement.bindString(35, this.__db.converter.fromOblenoToString(entity.obleno));
        statement.bindString(36, entity.subtitleUrl);
    }
}
