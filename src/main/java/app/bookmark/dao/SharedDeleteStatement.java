/*
 * A shared Room statement whose SQL text is chosen by a kind number given at construction. Room
 * compiles the text returned by createQuery and hands the compiled statement out through acquire
 * and release. Statements with ? placeholders need their arguments bound by the caller after
 * acquire, in placeholder order; table-wide deletes need none. AvatarDaoImpl builds kinds 0 and 1.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedDeleteStatement extends SharedSQLiteStatement {
    // Selects which delete or update statement this instance prepares.
    public final int kind;

    public SharedDeleteStatement(RoomDatabase roomDatabase, int i) {
        // The database given here is the one whose connection prepares and runs the statement.
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Kinds 0 to 18 touch the app's entity tables; 19 to 28 and the default touch the
        // SystemIdInfo, WorkProgress, workspec and dependency tables.
        switch (this.kind) {
            case 0:
                return "DELETE FROM avatarentity";
            case 1:
                return "DELETE FROM avatarcategoryentity";
            case 2:
                return "DELETE FROM bookmarkentity";
            case 3:
                // One argument: the profile id whose bookmark rows are removed.
                return "DELETE FROM bookmarkentity WHERE profileId = ?";
            case 4:
                return "DELETE FROM downloadedprogramentity";
            case 5:
                return "DELETE FROM episodeentity WHERE mediaId = ?";
            case 6:
                return "DELETE FROM episodeentity";
            case 7:
                return "DELETE FROM episodeentity WHERE programId = ?";
            case 8:
                // Removes a single downloaded program by id, unlike kind 4, which empties the
                // table.
                return "DELETE FROM downloadedprogramentity WHERE id = ?";
            case 9:
                return "DELETE FROM mediaprogressentity";
            case 10:
                return "DELETE FROM motherprogramentity";
            case 11:
                return "DELETE FROM profileentity";
            case 12:
                return "DELETE FROM themeentity";
            case 13:
                return "DELETE FROM themeentity WHERE id = ?";
            case 14:
                return "DELETE FROM themecolorentity";
            case 15:
                return "DELETE FROM userentity";
            case 16:
                return "DELETE FROM watchedepisodeentity WHERE mediaId = ?";
            case 17:
                return "DELETE FROM watchedepisodeentity WHERE profileId = ?";
            case 18:
                return "DELETE FROM watchedepisodeentity";
            case 19:
                // Two arguments, bound as work_spec_id at index 1 and generation at index 2; kind
                // 20 drops the generation condition.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 20:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 21:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 22:
                return "DELETE FROM WorkProgress";
            case 23:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 24:
                // The new override time is bound at index 1 and the id at index 2, in that order.
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 25:
                // 9223372036854775807 is Long.MAX_VALUE. The row changes only when both the id and
                // the override generation match the bound values.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 26:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 27:
                // Takes no arguments and sets schedule_requested_at to -1 for every row whose
                // state is not 2, 3 or 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 28:
                // Only rows in states 2, 3 or 5 are candidates, and the COUNT(*)=0 subquery keeps
                // a row if any dependency row matching its id points to a work_spec_id outside
                // those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            default:
                // Any kind above 28 lands here; for a bound id whose generation is 3, the stored
                // value becomes 4.
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
        }
    }
}
