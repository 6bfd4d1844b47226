package app.migration

import app.ext2.navigate
import com.ldf.solrevex.view.presentation.ui.migration.MigrationFragment
import kotlinx.coroutines.flow.collectLatest

internal class MigrationStateCollector(
    private val fragment: MigrationFragment,
) {

    /**
     * collectLatest cancels an unfinished block when a newer value arrives; each done signal
     * opens the profile choice.
     */
    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.migrationDoneChannel.collectLatest {
            fragment.navigate(AppNavigator.goToChooseProfile())
        }
    }
}
