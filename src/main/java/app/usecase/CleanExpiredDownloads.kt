/*
 * For the logged-in profile, walks every downloaded program and each of its episodes. Episodes
 * with a negative expiration get a deadline thirty days from now, and episodes whose deadline has
 * passed are deleted through DownloadManager2. Nothing happens when no session is logged in.
 */
package app.usecase

import app.download.DownloadRepository
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.data.download.DownloadManager2
import java.util.concurrent.TimeUnit

class CleanExpiredDownloads(private val session: ProfileSessionManager, private val repository: DownloadRepository, private val downloadManager: DownloadManager2) {
    suspend fun execute() {
        if (session.isLoggedIn) {
            val profileId = session.currentProfileId
            repository.getAllDownloadedProgram(profileId).forEach { downloadedProgram ->
                repository.getAllDownloadedEpisodes(downloadedProgram.id, session.currentProfileId).forEach { episode ->
                    if (episode.expirationTimestamp < 0) {
                        // Set default expiration to 30 days
                        val thirtyDays = TimeUnit.DAYS.toMillis(30)
                        // Example: a run at 1,000 ms sets the expiration to 1,000 + 2,592,000,000
                        // ms.
                        val expirationTimestamp = System.currentTimeMillis() + thirtyDays
                        repository.updateDownloadExpiration(episode, expirationTimestamp)
                    } else if (episode.expirationTimestamp < System.currentTimeMillis()) {
                        // An episode given a new deadline in this same pass is not deleted, since
                        // the two branches exclude each other.
                        downloadManager.deleteEpisode(episode)
                    }
                }
            }
        }
    }

}
