/*
 * Runs a prepared SELECT for ThemeDaoImpl and maps the cursor rows to entities. The DAO acquires
 * and binds the RoomSQLiteQuery, then hands it over with a kind. call() picks the mapping by kind,
 * queries through DBUtil, resolves column indexes by name once, and builds either a list or a
 * single object. Each branch closes the cursor and releases the statement in a finally block, so
 * ownership of the statement passes to this task and each task is meant to be called once. Theme
 * rows need the DAO's DataConverter for three columns; color rows are read as plain strings.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.PackageEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ThemeQueryTask implements Callable {
    public final int kind;
    public final ThemeDaoImpl dao;
    /**
     * Arrives already bound by the DAO. It is released back to Room's query pool when call()
     * finishes, whether call() returns or throws.
     */
    public final RoomSQLiteQuery statement;

    public ThemeQueryTask(ThemeDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    // Kind 0: all themes, 1: one theme, 2: all colors, other: one color.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final ThemeDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                final DataConverter converter = dao.converter;
                final RoomSQLiteQuery statement = this.statement;
                // maybeCopy is false, so the cursor is read directly instead of being copied into
                // memory first.
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                ArrayList _result;
                try {
                    // Indexes are looked up once per query by name, so the loop does not depend on
                    // the column order of SELECT *. A missing column throws before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfPackageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
                    final int _cursorIndexOfPreviewWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWallpaper");
                    final int _cursorIndexOfPrimaryThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThemeColor");
                    final int _cursorIndexOfSecondaryThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThemeColor");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfThemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "themeType");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
                    // Capacity is set from the row count: 3 rows in themeentity give capacity 3
                    // and three loop passes. An empty table yields an empty list, not null.
                    _result = new ArrayList<>(_cursor.getCount());
                    // A new cursor sits before the first row. moveToNext therefore visits every
                    // row starting at the first and returns false after the last.
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                        // pkg is stored as a string and turned back into a PackageEntity by the
                        // converter. A null result is treated as a failure rather than skipped.
                        final PackageEntity _tmpPkg = converter.toPackageEntity(_cursor.getString(_cursorIndexOfPackageEntity));
                        if (_tmpPkg == null) {
                            // Throwing here aborts the whole query and drops the rows already
                            // mapped. The finally block still closes the cursor and releases the
                            // statement.
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.PackageEntity', but it was NULL.");
                        }
                        final String _tmpPreviewWallpaper = _cursor.getString(_cursorIndexOfPreviewWallpaper);
                        // Both theme colors are stored as strings in this row and decoded the same
                        // way, each with its own null check.
                        final ThemeColorEntity _tmpPrimaryThemeColor = converter.toThemeColorEntity(_cursor.getString(_cursorIndexOfPrimaryThemeColor));
                        if (_tmpPrimaryThemeColor == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ThemeColorEntity', but it was NULL.");
                        }
                        final ThemeColorEntity _tmpSecondaryThemeColor = converter.toThemeColorEntity(_cursor.getString(_cursorIndexOfSecondaryThemeColor));
                        if (_tmpSecondaryThemeColor == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ThemeColorEntity', but it was NULL.");
                        }
                        // Plain string columns pass through as read. getString returns null for a
                        // NULL value, and no check is made on these.
                        final String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpThemeType = _cursor.getString(_cursorIndexOfThemeType);
                        final String _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                        final String _tmpModified = _cursor.getString(_cursorIndexOfModified);
                        final String _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        // Argument order must match ThemeEntity's constructor, which takes the
                        // three decoded objects in positions 4, 6 and 7.
                        _result.add(new ThemeEntity(_tmpId, _tmpName, _tmpItemType, _tmpPkg, _tmpPreviewWallpaper, _tmpPrimaryThemeColor, _tmpSecondaryThemeColor, _tmpThumbnail, _tmpThemeType, _tmpCreated, _tmpModified, _tmpCopyright));
                    }
                } finally {
                    // The cursor is closed before the statement is released. Both steps run on
                    // every exit path, including the converter exceptions above.
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            case 1: {
                final ThemeDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                final DataConverter converter = dao.converter;
                final RoomSQLiteQuery statement = this.statement;
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                ThemeEntity _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfPackageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
                    final int _cursorIndexOfPreviewWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWallpaper");
                    final int _cursorIndexOfPrimaryThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryThemeColor");
                    final int _cursorIndexOfSecondaryThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryThemeColor");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfThemeType = CursorUtil.getColumnIndexOrThrow(_cursor, "themeType");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
                    final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
                    // Only the first row is mapped: several matches still yield one entity, and
                    // zero rows give null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                        // Uses the same decoding and null checks as the list branch. A single
                        // undecodable row therefore makes getThemeById throw rather than return
                        // null.
                        final PackageEntity _tmpPkg = converter.toPackageEntity(_cursor.getString(_cursorIndexOfPackageEntity));
                        if (_tmpPkg == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.PackageEntity', but it was NULL.");
                        }
                        final String _tmpPreviewWallpaper = _cursor.getString(_cursorIndexOfPreviewWallpaper);
                        final ThemeColorEntity _tmpPrimaryThemeColor = converter.toThemeColorEntity(_cursor.getString(_cursorIndexOfPrimaryThemeColor));
                        if (_tmpPrimaryThemeColor == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ThemeColorEntity', but it was NULL.");
                        }
                        final ThemeColorEntity _tmpSecondaryThemeColor = converter.toThemeColorEntity(_cursor.getString(_cursorIndexOfSecondaryThemeColor));
                        if (_tmpSecondaryThemeColor == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ThemeColorEntity', but it was NULL.");
                        }
                        final String _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpThemeType = _cursor.getString(_cursorIndexOfThemeType);
                        final String _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                        final String _tmpModified = _cursor.getString(_cursorIndexOfModified);
                        final String _tmpCopyright = _cursor.getString(_cursorIndexOfCopyright);
                        _result = new ThemeEntity(_tmpId, _tmpName, _tmpItemType, _tmpPkg, _tmpPreviewWallpaper, _tmpPrimaryThemeColor, _tmpSecondaryThemeColor, _tmpThumbnail, _tmpThemeType, _tmpCreated, _tmpModified, _tmpCopyright);
                    } else {
                        // Null means no row has that id. This differs from the exceptions above,
                        // which mean a row exists but a column could not be decoded.
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            case 2: {
                final RoomDatabase db = this.dao.__db;
                final RoomSQLiteQuery statement = this.statement;
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                ArrayList _result;
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Color rows hold four string columns only. Nothing goes through the converter
                    // and no null checks are made.
                    final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
                    final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "startColor");
                    final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "endColor");
                    // Presized the same way as kind 0, so 0 rows give an empty list.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                        final String _tmpStartColor = _cursor.getString(_cursorIndexOfStartColor);
                        final String _tmpEndColor = _cursor.getString(_cursorIndexOfEndColor);
                        // Constructor order is id, mainColor, startColor, endColor, matching the
                        // four reads above.
                        _result.add(new ThemeColorEntity(_tmpId, _tmpMainColor, _tmpStartColor, _tmpEndColor));
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            default: {
                final RoomDatabase db = this.dao.__db;
                final RoomSQLiteQuery statement = this.statement;
                // Starts as null and is set only when a row exists, so an unknown id returns null.
                ThemeColorEntity _result = null;
                final Cursor _cursor = DBUtil.query(db, statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
                    final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "startColor");
                    final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "endColor");
                    // As in kind 1, only the first row counts.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpMainColor = _cursor.getString(_cursorIndexOfMainColor);
                        final String _tmpStartColor = _cursor.getString(_cursorIndexOfStartColor);
                        final String _tmpEndColor = _cursor.getString(_cursorIndexOfEndColor);
                        _result = new ThemeColorEntity(_tmpId, _tmpMainColor, _tmpStartColor, _tmpEndColor);
                    }
                } finally {
                    _cursor.close();
                    // Releasing returns the query to Room's pool, so this task must not be called
                    // again afterwards.
                    statement.release();
                }
                return _result;
            }
        }
    }
}
