package app.util2

import database.Database

/**
 * Abstract and stateless; the companion only supplies a static default for callers.
 */
public abstract class DatabaseCallbackDefaults {
    public companion object {
        /**
         * Default handling for [DatabaseCallback]: nothing is done with the database.
         */
        @JvmStatic
        public fun onDatabase(callback: DatabaseCallback, db: Database) {
        }
    }
}
