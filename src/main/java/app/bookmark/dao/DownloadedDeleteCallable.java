/*
 * Runs one of three single-parameter delete statements held by DownloadedDaoImpl, chosen by index,
 * as a Callable for a coroutine. The stored string is bound as parameter 1 of whichever statement
 * is picked. Index 0 uses episodeCountQuery, index 1 episodesByProgramQuery, and any other value
 * programByIdQuery. Each branch executes inside a transaction and releases the statement
 * afterwards.
 */
package app.bookmark.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DownloadedDeleteCallable implements Callable {

	public DownloadedDeleteCallable(final DownloadedDaoImpl dao, final String profileId, final int index) {
		this.index = index;
		this.dao = dao;
		this.profileId = profileId;
	}

	// index selects which shared statement is bound to the string and executed
	@Override
	public Object call() {
		switch (index) {
			case 0: {
				final SupportSQLiteStatement _stmt = dao.episodeCountQuery.acquire();
				// The binding is applied to the acquired shared statement before execution, so it
				// holds only for this run.
				_stmt.bindString(1, profileId);
				try {
					dao.database.beginTransaction();
					try {
						_stmt.executeUpdateDelete();
						dao.database.setTransactionSuccessful();
						final Unit _tmp;
						_tmp = Unit.INSTANCE;
						return _tmp;
					} finally {
						dao.database.endTransaction();
					}
				} finally {
					dao.episodeCountQuery.release(_stmt);
				}
			}
			case 1: {
				final SupportSQLiteStatement _stmt_1 = dao.episodesByProgramQuery.acquire();
				_stmt_1.bindString(1, profileId);
				try {
					dao.database.beginTransaction();
					try {
						_stmt_1.executeUpdateDelete();
						dao.database.setTransactionSuccessful();
						final Unit _tmp_1;
						_tmp_1 = Unit.INSTANCE;
						return _tmp_1;
					} finally {
						dao.database.endTransaction();
					}
				} finally {
					dao.episodesByProgramQuery.release(_stmt_1);
				}
			}
			// Every index other than 0 and 1 lands here, so an unexpected value still runs the
			// program-by-id statement.
			default: {
				final SupportSQLiteStatement _stmt_2 = dao.programByIdQuery.acquire();
				_stmt_2.bindString(1, profileId);
				try {
					dao.database.beginTransaction();
					try {
						_stmt_2.executeUpdateDelete();
						dao.database.setTransactionSuccessful();
						final Unit _tmp_2;
						_tmp_2 = Unit.INSTANCE;
						return _tmp_2;
					} finally {
						dao.database.endTransaction();
					}
				} finally {
					dao.programByIdQuery.release(_stmt_2);
				}
			}
		}
	}

	public final  int index;

	public final  DownloadedDaoImpl dao;

	public final  String profileId;
}
