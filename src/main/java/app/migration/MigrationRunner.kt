/*
 * Runs the data migration: it makes sure the download folder under filesDir exists, migrates games
 * and then videos, and deletes the jwplayer folder.
 */
package app.migration

import android.content.Context
import com.ldf.solrevex.view.presentation.ui.migration.MigrationViewModel
import java.io.File

internal class MigrationRunner(
    private val viewModel: MigrationViewModel,
    private val context: Context,
) {

    suspend fun run() {
        viewModel.newDownloadDir = (File(context.filesDir, "download"))
        if (!viewModel.newDownloadDir.exists()) {
            viewModel.newDownloadDir.mkdirs()
        }
        viewModel.migrateGame(context)
        viewModel.migrateVideo(context)
        File(context.filesDir, "jwplayer").deleteRecursively()
        // Sent last, so completion is signalled only after both migrations and the cleanup return.
        viewModel._migrationDoneChannel.send(Unit)
    }
}
