package app.migration

import app.ext2.navigate
import com.ldf.solrevex.view.presentation.ui.migration.MigrationFragment
import kotlinx.coroutines.flow.collectLatest

internal class MigrationStateCollector(
    private val fragment: MigrationFragment,
) {

    /**
     * collectLatest cancels an unfinished block when a newer value arrives. False values are
     * ignored, so navigation happens only on true.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.migrationDoneFlow.collectLatest { done ->
            if (done) {
                fragment.navigate(AppNavigator.goToChooseProfile())
            }
        }
    }
}
