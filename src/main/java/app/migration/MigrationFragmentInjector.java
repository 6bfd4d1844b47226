package app.migration;

import com.ldf.solrevex.view.presentation.ui.migration.MigrationFragment;

/**
 * Implemented by the generated component; injects the dependencies of a {@link MigrationFragment}.
 */
public interface MigrationFragmentInjector {

    /**
     * HiltSolrevexFragment calls this at most once per fragment instance, on its first attach.
     */
    void injectMigrationFragment(MigrationFragment migrationFragment);
}
