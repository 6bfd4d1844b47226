/*
 * Runs a Room query and maps every result row to an EpisodeEntity. Plain text columns are read
 * directly, and structured columns are decoded through the DAO's DataConverter and state mapper.
 * Seven decoded values must be non-null: the three categories, links, program, videos and audios.
 * A null aborts the whole call with IllegalStateException and discards any rows already mapped.
 * The cursor is closed and the query released in finally, so each instance serves a single call.
 */
package app.bookmark.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity;
import com.ldf.solrevex.view.domain.model.obleno.Obleno;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable, so the query runs on whichever thread invokes call; nothing here chooses
 * that thread.
 */
public final class EpisodeEntityQuery implements Callable<List<EpisodeEntity>> {
    /**
     * Supplies the database, the converter and the state mapper that call reads through.
     */
    public final DownloadedDaoImpl dao;
    /**
     * Owned by this object and released at the end of call, so it must not be used again after
     * call returns.
     */
    public final RoomSQLiteQuery query;

    public EpisodeEntityQuery(final DownloadedDaoImpl dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<EpisodeEntity> call() {
        final DownloadedDaoImpl dao = this.dao;
        final RoomDatabase database = dao.database;
        // Taken once before the loop, and every structured column below is decoded through this
        // converter.
        final DataConverter converter = dao.converter;
        final RoomSQLiteQuery query = this.query;
        // The false argument means DBUtil returns the cursor without copying it, and null means no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // All 36 column indexes are resolved once before iterating. Any missing column throws
            // here, before a single row is mapped.
            final int mediaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programId");
            final int durationInSecondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durationInSeconds");
            final int seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "season");
            final int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            final int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemType");
            final int solrevexCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solrevexCategory");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int displayMidRollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayMidRoll");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end");
            final int episodeKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodeKey");
            final int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            final int image23Index = CursorUtil.getColumnIndexOrThrow(cursor, "image23");
            final int imageSquaredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageSquared");
            final int isSvodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSvod");
            final int linksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "links");
            final int markIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mark");
            final int programIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program");
            final int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
            final int stickerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sticker");
            final int targetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "target");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int totalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int urlAliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlAlias");
            final int videoOrangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoOrange");
            final int videosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videos");
            final int audiosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audios");
            final int downloadStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadState");
            final int downloadProfileIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadProfileIds");
            final int watchedPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchedPosition");
            final int expirationTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expirationTimestamp");
            final int oblenoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "obleno");
            final int subtitleUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleUrl");
            // Presized to the row count; an empty result gives an empty list rather than null.
            final ArrayList<EpisodeEntity> list = new ArrayList<>(cursor.getCount());
            // moveToNext, starting from the position before the first row, walks every row in
            // order.
            while (cursor.moveToNext()) {
                final String mediaId = cursor.getString(mediaIdIndex);
                final String name = cursor.getString(nameIndex);
                final String programId = cursor.getString(programIdIndex);
                final String durationInSeconds = cursor.getString(durationInSecondsIndex);
                final String season = cursor.getString(seasonIndex);
                final String number = cursor.getString(numberIndex);
                final String image = cursor.getString(imageIndex);
                final String itemType = cursor.getString(itemTypeIndex);
                // The category column holds encoded text that the converter turns into an object.
                // A null result is rejected on the next line, ending the whole call.
                final SolrevexCategoryEntity solrevexCategory = converter.toSolrevexCategoryEntity(cursor.getString(solrevexCategoryIndex));
                if (solrevexCategory == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                }
                final String description = cursor.getString(descriptionIndex);
                final String displayMidRoll = cursor.getString(displayMidRollIndex);
                final String duration = cursor.getString(durationIndex);
                final String end = cursor.getString(endIndex);
                final String episodeKey = cursor.getString(episodeKeyIndex);
                // gender reuses the same category decoding as solrevexCategory and has its own
                // null check with the same message.
                final SolrevexCategoryEntity gender = converter.toSolrevexCategoryEntity(cursor.getString(genderIndex));
                if (gender == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                }
                final String image23 = cursor.getString(image23Index);
                final String imageSquared = cursor.getString(imageSquaredIndex);
                final String isSvod = cursor.getString(isSvodIndex);
                // links decodes into a nested EpisodeEntity type and is rejected when null, just
                // like the categories.
                final EpisodeEntity.LinksEntity links = converter.toLinksEntity(cursor.getString(linksIndex));
                if (links == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.LinksEntity', but it was NULL.");
                }
                final String mark = cursor.getString(markIndex);
                // program is decoded into a lighter program object stored inside the episode,
                // under the same non-null rule.
                final EpisodeEntity.LiteProgramEntity program = converter.toLiteProgramEntity(cursor.getString(programIndex));
                if (program == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.LiteProgramEntity', but it was NULL.");
                }
                final String start = cursor.getString(startIndex);
                final String sticker = cursor.getString(stickerIndex);
                // target is the third column decoded as a category, with the same null rejection.
                final SolrevexCategoryEntity target = converter.toSolrevexCategoryEntity(cursor.getString(targetIndex));
                if (target == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.SolrevexCategoryEntity', but it was NULL.");
                }
                final String title = cursor.getString(titleIndex);
                final String total = cursor.getString(totalIndex);
                final String urlAlias = cursor.getString(urlAliasIndex);
                final String videoOrange = cursor.getString(videoOrangeIndex);
                // videos and audios both decode through toMediaEntity, so the two columns share
                // one encoded format.
                final EpisodeEntity.MediaEntity videos = converter.toMediaEntity(cursor.getString(videosIndex));
                if (videos == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.MediaEntity', but it was NULL.");
                }
                final EpisodeEntity.MediaEntity audios = converter.toMediaEntity(cursor.getString(audiosIndex));
                if (audios == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.EpisodeEntity.MediaEntity', but it was NULL.");
                }
                // Unlike the converted columns above, downloadState, downloadProfileIds and
                // obleno have no null check. Whatever the mapping returns goes straight into the
                // entity.
                final DownloadState downloadState = DownloadedDaoImpl.stringToState(dao, cursor.getString(downloadStateIndex));
                // The download profile list uses the same text list encoding as profileIds on
                // downloaded programs.
                final List<String> downloadProfileIds = converter.toStringList(cursor.getString(downloadProfileIdsIndex));
                // watchedPosition and expirationTimestamp are the only numeric reads, taken as int
                // and long respectively.
                final int watchedPosition = cursor.getInt(watchedPositionIndex);
                final long expirationTimestamp = cursor.getLong(expirationTimestampIndex);
                final Obleno obleno = converter.fromStringToObleno(cursor.getString(oblenoIndex));
                final String subtitleUrl = cursor.getString(subtitleUrlIndex);
                // The arguments must follow the EpisodeEntity constructor order exactly. Swapping
                // two String columns would still compile but would store values in the wrong
                // fields.
                list.add(new EpisodeEntity(mediaId, name, programId, durationInSeconds, season, number, image, itemType,
                        solrevexCategory, description, displayMidRoll, duration, end, episodeKey, gender, image23, imageSquared, isSvod,
                        links, mark, program, start, sticker, target, title, total, urlAlias, videoOrange,
                        videos, audios, downloadState, downloadProfileIds, watchedPosition, expirationTimestamp, obleno, subtitleUrl));
            }
            // Returned from inside the try, so the finally block closes the cursor and releases
            // the query before the caller gets the list.
            return list;
        }
        finally {
            // Runs on success and on any exception thrown during mapping, including the
            // IllegalStateException checks above.
            cursor.close();
            query.release();
        }
    }
}
