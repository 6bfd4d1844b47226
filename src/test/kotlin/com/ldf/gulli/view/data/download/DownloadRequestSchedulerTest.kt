/*
 * Checks the network rule that DownloadRequestScheduler applies when invoked on an episode. On
 * cellular it returns a DownloadError naming the Wi-Fi requirement and schedules nothing. With the
 * DOWNLOAD_3G_4G preference on, or on Wi-Fi, it returns DownloadSuccess and queues a JobScheduler
 * job. One scheduler, one preference store and one JobScheduler are shared through the test, so
 * each step builds on the state the previous one left.
 */
package com.ldf.gulli.view.data.download

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.billing.FlagPreference
import app.billing.NetworkManager
import app.billing.PreferenceStore
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.squareup.moshi.Moshi
import download.DownloadError
import download.DownloadSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRequestSchedulerTest {

    private val source = Episode.Media.Source("", "", "")
    private val category = Content.SolrevexCategory("", "")
    /**
     * An episode filled with empty and default members; the assertions read only its download
     * type.
     */
    private val episode = Episode(
        "m1", "Ep", "", "prog", "60", "1", "1", "", "episode", category, "", "", "", "", "", category,
        "", "", "0", Episode.Links.EMPTY, "", Episode.LiteProgram.EMPTY, "", category, "", "", "", "",
        Episode.Media(source, source), Episode.Media(source, source), "", watchedPosition = 0,
        expirationTimestamp = -1, obleno = Obleno.generateDefault()
    )

    /**
     * Replaces the active network's capabilities with a single transport, so the scheduler's
     * network check sees only that one.
     */
    private fun onTransport(context: Context, transport: Int) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun episodesDownloadOnWifiOnlyUnlessMobileDataIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceStore(app)
        val scheduler = DownloadRequestScheduler(app, Moshi.Builder().build(), preferences, NetworkManager(app))
        val jobs = app.getSystemService(JobScheduler::class.java)

        onTransport(app, NetworkCapabilities.TRANSPORT_CELLULAR)
        // The scheduler is called as a function; the refusal must leave the job queue empty.
        assertEquals(DownloadError(R.string.NETWORK_MUST_BE_ON_WIFI), scheduler(episode))
        assertEquals(0, jobs.allPendingJobs.size)

        preferences.enable(FlagPreference.DOWNLOAD_3G_4G)
        // Same cellular network, but the preference now allows mobile data, so the request is
        // accepted.
        assertEquals(DownloadSuccess, scheduler(episode))

        // The preference is switched off again, so the next success comes from Wi-Fi alone.
        preferences.disable(FlagPreference.DOWNLOAD_3G_4G)
        onTransport(app, NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(DownloadSuccess, scheduler(episode))
        // Each scheduled download is a job for DownloadJobService carrying the episode.
        assertEquals(2, jobs.allPendingJobs.size)
        assertEquals(episode.downloadType.name, jobs.allPendingJobs.first().extras.getString(DownloadJobService.DOWNLOAD_TYPE_KEY))
    }
}
