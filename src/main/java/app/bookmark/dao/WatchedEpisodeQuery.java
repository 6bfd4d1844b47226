/*
 * Maps watched-episode rows into WatchedEpisodeEntity objects for WatchedEpisodeDaoImpl, as the
 * Callable Room runs for its reads. A classId of 0 serves the one-shot lookup by mediaId: it reads
 * at most the first row, returns it or null, and releases the query at once. Any other classId
 * serves the observed query of all episodes for a profile. That branch builds a list and keeps the
 * query bound, so Room's flow can call it again after each table change, and finalize frees that
 * query for classId 1. Both branches decode the category, gender and obleno columns through the
 * DAO's DataConverter.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity;
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity;
import com.ldf.solrevex.view.domain.model.obleno.Obleno;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WatchedEpisodeQuery implements Callable {
    /**
     * Fixed at construction; it picks the branch in call and whether finalize releases the query.
     */
    public final int classId;
    public final WatchedEpisodeDaoImpl dao;
    /**
     * Already bound by the DAO; this object releases it, in call for branch 0 or in finalize for
     * classId 1.
     */
    public final RoomSQLiteQuery query;

    public WatchedEpisodeQuery(WatchedEpisodeDaoImpl watchedEpisodeDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.classId = i;
        this.dao = watchedEpisodeDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The column indexes are declared before the switch so both branches assign the same
        // locals; only subtitleUrl and obleno get branch-local names.
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        int columnIndexOrThrow18;
        int columnIndexOrThrow19;
        int columnIndexOrThrow20;
        int columnIndexOrThrow21;
        int columnIndexOrThrow22;
        int columnIndexOrThrow23;
        int columnIndexOrThrow24;
        WatchedEpisodeEntity watchedEpisodeEntity;
        switch (this.classId) {
            case 0:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl = this.dao;
                RoomDatabase roomDatabase = watchedEpisodeDaoImpl.__db;
                DataConverter dataConverter = watchedEpisodeDaoImpl.__converter;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // The read goes straight through DBUtil.query, with no copy of the cursor and no
                // cancellation signal of its own.
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Indexes are looked up by name, so column order in the table does not matter,
                    // but a missing column throws IllegalArgumentException before any row is read.
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // mediaId and profileId are the columns the two DAO queries filter on.
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "watchedPosition");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "programId");
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "durationInSeconds");
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "season");
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "number");
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "itemType");
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "solrevexCategory");
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "displayMidRoll");
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "episodeKey");
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "image23");
                    columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "imageSquared");
                    columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSvod");
                    columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "videoUrl");
                    columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "audioUrl");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "subtitleUrl");
                    // obleno is the last column, and its converted value is the final constructor
                    // argument.
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "obleno");
                    // Only the first row is used: if several rows share the mediaId the rest are
                    // ignored, and if there are none the result is null.
                    if (query.moveToFirst()) {
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.getString(columnIndexOrThrow2);
                        String string3 = query.getString(columnIndexOrThrow3);
                        // watchedPosition is the only column read as an int; every other scalar
                        // column, including durationInSeconds, season and number, is read as a
                        // string.
                        int i = query.getInt(columnIndexOrThrow4);
                        String string4 = query.getString(columnIndexOrThrow5);
                        String string5 = query.getString(columnIndexOrThrow6);
                        String string6 = query.getString(columnIndexOrThrow7);
                        String string7 = query.getString(columnIndexOrThrow8);
                        String string8 = query.getString(columnIndexOrThrow9);
                        String string9 = query.getString(columnIndexOrThrow10);
                        String string10 = query.getString(columnIndexOrThrow11);
                        String string11 = query.getString(columnIndexOrThrow12);
                        String string12 = query.getString(columnIndexOrThrow13);
                        String string13 = query.getString(columnIndexOrThrow14);
                        // The converter turns the stored category string into an entity; a null
                        // result aborts the whole read with IllegalStateException rather than
                        // building a partial entity.
                        SolrevexCategoryEntity solrevexCategoryEntity = dataConverter.toSolrevexCategoryEntity(string13);
                        if (solrevexCategoryEntity == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                        }
                        // displayMidRoll, duration and episodeKey reach the constructor as raw
                        // strings, with no conversion.
                        String string14 = query.getString(columnIndexOrThrow15);
                        String string15 = query.getString(columnIndexOrThrow16);
                        String string16 = query.getString(columnIndexOrThrow17);
                        // gender is decoded by the same converter into the same
                        // SolrevexCategoryEntity type, and it has the same non-null rule.
                        SolrevexCategoryEntity genderEntity = dataConverter.toSolrevexCategoryEntity(query.getString(columnIndexOrThrow18));
                        if (genderEntity == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                        }
                        // The argument order must match the WatchedEpisodeEntity constructor
                        // exactly, because the column indexes alone do not enforce it. obleno is
                        // passed on as the converter returns it, with no null check.
                        watchedEpisodeEntity = new WatchedEpisodeEntity(string, string2, string3, i, string4, string5, string6, string7, string8, string9, string10, string11, string12, solrevexCategoryEntity, string14, string15, string16, genderEntity, query.getString(columnIndexOrThrow19), query.getString(columnIndexOrThrow20), query.getString(columnIndexOrThrow21), query.getString(columnIndexOrThrow22), query.getString(columnIndexOrThrow23), query.getString(columnIndexOrThrow24), query.getString(columnIndexOrThrow25), dataConverter.fromStringToObleno(query.getString(columnIndexOrThrow26)));
                    } else {
                        // No row has that mediaId, so the caller's suspend call resolves to null.
                        watchedEpisodeEntity = null;
                    }
                    // The return inside try still triggers the finally block, so the cursor is
                    // closed and the query released before the value reaches the caller.
                    return watchedEpisodeEntity;
                } finally {
                    query.close();
                    // Releasing here returns the query to Room's pool, so this instance must not
                    // be called again, unlike the list branch, which keeps its query.
                    roomSQLiteQuery.release();
                }
            default:
                // Every classId other than 0 takes this branch; getAllEpisodes passes 1, and
                // Room's flow may run it many times.
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl2 = this.dao;
                RoomDatabase roomDatabase2 = watchedEpisodeDaoImpl2.__db;
                DataConverter dataConverter2 = watchedEpisodeDaoImpl2.__converter;
                // Each run opens a fresh cursor on the same bound query, so the rows reflect the
                // table at that moment.
                Cursor query2 = DBUtil.query(roomDatabase2, this.query, false, null);
                try {
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "mediaId");
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "profileId");
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "watchedPosition");
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "description");
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "endDate");
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "programId");
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "durationInSeconds");
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "season");
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "number");
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "image");
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "itemType");
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "solrevexCategory");
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "displayMidRoll");
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "duration");
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "episodeKey");
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "gender");
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "image23");
                    columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "imageSquared");
                    columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "isSvod");
                    columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "videoUrl");
                    columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "audioUrl");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "subtitleUrl");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "obleno");
                    // Sized to the row count: 3 rows give a list of 3 entities in cursor order,
                    // and 0 rows give an empty list.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, including the first.
                    while (query2.moveToNext()) {
                        // These locals reuse names from branch 0, but each set is scoped to its
                        // own block, so the values never mix.
                        String string14 = query2.getString(columnIndexOrThrow);
                        String string15 = query2.getString(columnIndexOrThrow2);
                        String string16 = query2.getString(columnIndexOrThrow3);
                        int i2 = query2.getInt(columnIndexOrThrow4);
                        String string17 = query2.getString(columnIndexOrThrow5);
                        String string18 = query2.getString(columnIndexOrThrow6);
                        String string19 = query2.getString(columnIndexOrThrow7);
                        String string20 = query2.getString(columnIndexOrThrow8);
                        String string21 = query2.getString(columnIndexOrThrow9);
                        String string22 = query2.getString(columnIndexOrThrow10);
                        String string23 = query2.getString(columnIndexOrThrow11);
                        String string24 = query2.getString(columnIndexOrThrow12);
                        String string25 = query2.getString(columnIndexOrThrow13);
                        String string26 = query2.getString(columnIndexOrThrow14);
                        SolrevexCategoryEntity solrevexCategoryEntity2 = dataConverter2.toSolrevexCategoryEntity(string26);
                        // The same null checks as in branch 0 apply to each row, so one bad
                        // category or gender value fails the whole list, not just that row.
                        if (solrevexCategoryEntity2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                        }
                        String string27 = query2.getString(columnIndexOrThrow15);
                        String string28 = query2.getString(columnIndexOrThrow16);
                        String string29 = query2.getString(columnIndexOrThrow17);
                        SolrevexCategoryEntity genderEntity2 = dataConverter2.toSolrevexCategoryEntity(query2.getString(columnIndexOrThrow18));
                        if (genderEntity2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                        }
                        // Arguments follow the same constructor order as branch 0, with
                        // subtitleUrl and obleno taken from this branch's own index locals.
                        arrayList.add(new WatchedEpisodeEntity(string14, string15, string16, i2, string17, string18, string19, string20, string21, string22, string23, string24, string25, solrevexCategoryEntity2, string27, string28, string29, genderEntity2, query2.getString(columnIndexOrThrow19), query2.getString(columnIndexOrThrow20), query2.getString(columnIndexOrThrow21), query2.getString(columnIndexOrThrow22), query2.getString(columnIndexOrThrow23), query2.getString(columnIndexOrThrow24), query2.getString(columnIndexOrThrow27), dataConverter2.fromStringToObleno(query2.getString(columnIndexOrThrow28))));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed; the query stays bound for the next run of the
                    // flow.
                    query2.close();
                }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.classId) {
            case 1:
                // Frees the query that was kept alive across flow runs.
                this.query.release();
                return;
            default:
                // classId 0 released its query in call, so only the superclass hook runs.
                super.finalize();
                return;
        }
    }
}
