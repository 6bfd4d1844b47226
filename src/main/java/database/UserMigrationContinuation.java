/*
 * Holds the suspended state of UserMigration.migrate between resumptions: label records where to
 * resume, result keeps the value passed in, and the L$ fields keep a migration, a UserEntity and a
 * list alive across suspensions. invokeSuspend re-enters migrate with this same object.
 */
package database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ldf.solrevex.view.data.local.UserMigration;
import com.ldf.solrevex.view.data.local.entity.UserEntity;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class UserMigrationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public UserMigration L$0;
    public UserEntity L$1;
    public List L$2;
    public final UserMigration migration;

    public UserMigrationContinuation(final UserMigration userMigration, final Continuation $completion) {
        super($completion);
        this.migration = userMigration;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.migration.migrate(this);
    }
}
