/*
 * Runs a prepared Room query that returns episode rows and maps every row into an EpisodeEntity,
 * collecting the results in a list in cursor order. Column positions are looked up by name once,
 * and then each row is read field by field. Object-valued text columns are decoded through the
 * DAO's converter, and the download state through DownloadedDaoImpl.stringToState. Seven decoded
 * values must be non-null, and the first one that decodes to null aborts the whole call with
 * IllegalStateException. The cursor is closed on every exit, while the query object is kept for
 * later calls until finalize releases it.
 */
package app.bookmark.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EpisodeListQuery implements Callable {
    /**
     * Owning DAO. It supplies the RoomDatabase to query and the converter used to decode the
     * stored columns.
     */
    public final DownloadedDaoImpl __db;
    /**
     * SQL and argument bindings executed on each call. The object stays unreleased between calls.
     */
    public final RoomSQLiteQuery statement;

    public EpisodeListQuery(DownloadedDaoImpl __db, RoomSQLiteQuery statement) {
        this.__db = __db;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Runs the query without copying the cursor and with no cancellation signal. The cursor
        // must be closed by the finally block below.
        Cursor query = DBUtil.query(this.__db.database, this.statement, false, null);
        try {
            // Indices are resolved once before the row loop. If the result set lacks any of these
            // 36 names, getColumnIndexOrThrow throws before any row is read; for example, a SELECT
            // that omits subtitleUrl fails here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "programId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "durationInSeconds");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "season");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "itemType");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "solrevexCategory");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "displayMidRoll");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "end");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "episodeKey");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "image23");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "imageSquared");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isSvod");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "links");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "mark");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "program");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "start");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "sticker");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "target");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "total");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "urlAlias");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "videoOrange");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "videos");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "audios");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "downloadState");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "downloadProfileIds");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "watchedPosition");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "expirationTimestamp");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "obleno");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "subtitleUrl");
            // Capacity is set to the row count, so the list never regrows. A query that matches
            // nothing yields an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                String string3 = query.getString(columnIndexOrThrow3);
                String string4 = query.getString(columnIndexOrThrow4);
                String string5 = query.getString(columnIndexOrThrow5);
                String string6 = query.getString(columnIndexOrThrow6);
                String string7 = query.getString(columnIndexOrThrow7);
                String string8 = query.getString(columnIndexOrThrow8);
                // Decoded values are checked in a fixed order: solrevexCategory, gender, links,
                // program, target, videos, audios. The first null throws, and the rows already
                // collected are discarded because the list is never returned.
                SolrevexCategoryEntity solrevexCategoryEntity = this.__db.converter.toSolrevexCategoryEntity(query.getString(columnIndexOrThrow9));
                if (solrevexCategoryEntity != null) {
                    // Plain text columns are passed through as read. A SQL NULL in any of them
                    // reaches the constructor as a Java null without a check.
                    String string9 = query.getString(columnIndexOrThrow10);
                    String string10 = query.getString(columnIndexOrThrow11);
                    String string11 = query.getString(columnIndexOrThrow12);
                    String string12 = query.getString(columnIndexOrThrow13);
                    String string13 = query.getString(columnIndexOrThrow14);
                    SolrevexCategoryEntity solrevexCategoryEntity2 = this.__db.converter.toSolrevexCategoryEntity(query.getString(columnIndexOrThrow15));
                    if (solrevexCategoryEntity2 != null) {
                        String string14 = query.getString(columnIndexOrThrow16);
                        String string15 = query.getString(columnIndexOrThrow17);
                        String string16 = query.getString(columnIndexOrThrow18);
                        EpisodeEntity.LinksEntity linksEntity = this.__db.converter.toLinksEntity(query.getString(columnIndexOrThrow19));
                        if (linksEntity != null) {
                            String string17 = query.getString(columnIndexOrThrow20);
                            EpisodeEntity.LiteProgramEntity liteProgramEntity = this.__db.converter.toLiteProgramEntity(query.getString(columnIndexOrThrow21));
                            if (liteProgramEntity != null) {
                                String string18 = query.getString(columnIndexOrThrow22);
                                String string19 = query.getString(columnIndexOrThrow23);
                                SolrevexCategoryEntity solrevexCategoryEntity3 = this.__db.converter.toSolrevexCategoryEntity(query.getString(columnIndexOrThrow24));
                                if (solrevexCategoryEntity3 != null) {
                                    String string20 = query.getString(columnIndexOrThrow25);
                                    String string21 = query.getString(columnIndexOrThrow26);
                                    String string22 = query.getString(columnIndexOrThrow27);
                                    String string23 = query.getString(columnIndexOrThrow28);
                                    EpisodeEntity.MediaEntity mediaEntity = this.__db.converter.toMediaEntity(query.getString(columnIndexOrThrow29));
                                    if (mediaEntity != null) {
                                        EpisodeEntity.MediaEntity mediaEntity2 = this.__db.converter.toMediaEntity(query.getString(columnIndexOrThrow30));
                                        if (mediaEntity2 != null) {
                                            // downloadState, downloadProfileIds and obleno are
                                            // decoded without null checks here, so whatever the
                                            // helpers return goes straight into the entity.
                                            DownloadState stringToState = DownloadedDaoImpl.stringToState(this.__db, query.getString(columnIndexOrThrow31));
                                            // Arguments follow the table's column order.
                                            // watchedPosition is read with getInt and
                                            // expirationTimestamp with getLong, which fill the
                                            // constructor's 33rd and 34th arguments.
                                            arrayList.add(new EpisodeEntity(string, string2, string3, string4, string5, string6, string7, string8, solrevexCategoryEntity, string9, string10, string11, string12, string13, solrevexCategoryEntity2, string14, string15, string16, linksEntity, string17, liteProgramEntity, string18, string19, solrevexCategoryEntity3, string20, string21, string22, string23, mediaEntity, mediaEntity2, stringToState, this.__db.converter.toStringList(query.getString(columnIndexOrThrow32)), query.getInt(columnIndexOrThrow33), query.getLong(columnIndexOrThrow34), this.__db.converter.fromStringToObleno(query.getString(columnIndexOrThrow35)), query.getString(columnIndexOrThrow36)));
                                        } else {
                                            // Thrown when the audios column decodes to null. The
                                            // identical message just below is for videos, so the
                                            // message alone does not show which of the two failed.
                                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.MediaEntity', but it was NULL.");
                                        }
                                    } else {
                                        throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.MediaEntity', but it was NULL.");
                                    }
                                } else {
                                    // This branch is reached only for the target column. The same
                                    // message further down comes from gender and solrevexCategory.
                                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.LiteProgramEntity', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.LinksEntity', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                }
            }
            // Returned as a raw ArrayList holding EpisodeEntity objects in cursor order.
            return arrayList;
        } finally {
            // Runs on normal return and on any exception from the column lookups or decoding, so a
            // row that fails to decode never leaves the cursor open.
            query.close();
        }
    }

    // The query may be run repeatedly, so it is only released once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
