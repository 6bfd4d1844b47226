package app.usecase

import com.ldf.solrevex.view.data.local.UserMigration
import com.ldf.solrevex.view.domain.model.User

class MigrateUser(private val migration: UserMigration) {
    /**
     * Returns whatever User the migration produces (null when there was nothing to migrate).
     */
    suspend fun execute(): User? {
        return migration.migrate()
    }
}
