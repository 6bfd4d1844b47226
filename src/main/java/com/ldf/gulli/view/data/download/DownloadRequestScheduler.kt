/*
 * Acts as a function from content to DownloadResult that checks network rules for episodes and
 * then schedules a DownloadJobService job carrying the content as JSON. It never writes the
 * program key, so the service starts such jobs with a null program. Failures come back as
 * DownloadError holding a string resource; otherwise it returns DownloadSuccess.
 */
package com.ldf.gulli.view.data.download

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.PersistableBundle
import app.billing.FlagPreference
import app.billing.NetworkManager
import app.billing.PreferenceStore
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.DownloadableContent
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.EpisodeJsonAdapter
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.GameJsonAdapter
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeJsonAdapter
import com.squareup.moshi.Moshi
import download.ApiCompatHelper
import download.DownloadError
import download.DownloadResult
import download.DownloadSuccess

class DownloadRequestScheduler(
    private val context: Context,
    private val moshi: Moshi,
    private val preferenceManager: PreferenceStore,
    private val networkManager: NetworkManager
) : (DownloadableContent) -> DownloadResult {
    override fun invoke(toDownload: DownloadableContent): DownloadResult {
        // Only episodes face the network checks; games and themes are scheduled whatever the
        // connection.
        val isMedia = toDownload is Episode

        if (isMedia) {
            val allowDownloadVia3G4G = preferenceManager.isEnabled(FlagPreference.DOWNLOAD_3G_4G)
            // With the 3G/4G flag off and no Wi-Fi, the Wi-Fi error is returned before the general
            // network check runs.
            if (!allowDownloadVia3G4G && !networkManager.isOnWifi) {
                return DownloadError(R.string.NETWORK_MUST_BE_ON_WIFI)
            }

            if (!networkManager.hasNetworkTransport) {
                return DownloadError(R.string.NETWORK_MUST_BE_ON)
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val bundle = PersistableBundle()
        // The when has no else branch, so as an expression it compiles only because these three
        // cases cover every DownloadableContent subtype.
        val serializedContent = when (toDownload) {
            is Episode ->
                EpisodeJsonAdapter(moshi).toJson(toDownload)

            is Game ->
                GameJsonAdapter(moshi).toJson(toDownload)

            is Theme ->
                ThemeJsonAdapter(moshi).toJson(toDownload)
        }

        bundle.putString(DownloadJobService.DOWNLOADABLE_CONTENT_KEY, serializedContent)
        // The enum name is stored so the service can map it back with DownloadType.fromName.
        bundle.putString(DownloadJobService.DOWNLOAD_TYPE_KEY, toDownload.downloadType.name)

        // Takes the current shared counter value and then increments it; DownloadScheduler draws
        // from the same counter.
        val next = DownloadManager2.JOB_ID++
        val componentName = ComponentName(context, DownloadJobService::class.java)
        val builder = JobInfo.Builder(next, componentName)
            .setExtras(bundle)

        // On API 34 and above the job is user-initiated and requires an internet-capable network.
        // Older versions set no network constraint and only an override deadline of 1000 ms.
        val jobInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ApiCompatHelper.setUserInitiated(builder.setRequiredNetwork(networkRequest))
                .build()
        } else {
            builder.setOverrideDeadline(1000)
                .build()
        }

        val jobScheduler = context
            .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Any result other than RESULT_SUCCESS maps to the generic error string.
        if (jobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS) {
            return DownloadError(R.string.error_common)
        }
        return DownloadSuccess
    }

    companion object
}
