/*
 * Validates and schedules a download the same way as DownloadRequestScheduler, but can also attach
 * the owning Program. Episodes are checked against the 3G/4G preference and network availability,
 * and the content is serialized to JSON in job extras. A JobScheduler job for DownloadJobService
 * is then built with settings that depend on the API level. The result is DownloadSuccess, or a
 * DownloadError carrying a string resource for network or scheduling failures.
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
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.ProgramJsonAdapter
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeJsonAdapter
import com.squareup.moshi.Moshi
import download.ApiCompatHelper
import download.DownloadError
import download.DownloadResult
import download.DownloadSuccess

class DownloadScheduler(
    private val context: Context,
    private val moshi: Moshi,
    private val preferenceManager: PreferenceStore,
    private val networkManager: NetworkManager
) : (DownloadableContent, Program?) -> DownloadResult {
    override fun invoke(toDownload: DownloadableContent, program: Program?): DownloadResult {
        // Games and themes skip both network checks below.
        val isMedia = toDownload is Episode

        if (isMedia) {
            val allowDownloadVia3G4G = preferenceManager.isEnabled(FlagPreference.DOWNLOAD_3G_4G)
            // The Wi-Fi rule applies only when mobile-data downloads are disabled; with the flag
            // on, any transport passes this step.
            if (!allowDownloadVia3G4G && !networkManager.isOnWifi)
                return DownloadError(R.string.NETWORK_MUST_BE_ON_WIFI)

            if (!networkManager.hasNetworkTransport)
                return DownloadError(R.string.NETWORK_MUST_BE_ON)
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val bundle = PersistableBundle()
        // Exhaustive without else, since the three cases cover every DownloadableContent subtype.
        val serializedContent = when (toDownload) {
            is Episode ->
                EpisodeJsonAdapter(moshi).toJson(toDownload)

            is Game ->
                GameJsonAdapter(moshi).toJson(toDownload)

            is Theme ->
                ThemeJsonAdapter(moshi).toJson(toDownload)
        }

        bundle.putString(DownloadJobService.DOWNLOADABLE_CONTENT_KEY, serializedContent)
        bundle.putString(DownloadJobService.DOWNLOAD_TYPE_KEY, toDownload.downloadType.name)

        // The program key is written only when a program is given. DownloadJobService decodes it
        // only for VIDEO and AUDIO jobs, so for games and themes it is carried but unused.
        if (program != null) {
            val serializedProgram = ProgramJsonAdapter(moshi).toJson(program)
            bundle.putString(DownloadJobService.DOWNLOADABLE_PROGRAM_KEY, serializedProgram)
        }

        // Post-increments the counter shared with DownloadRequestScheduler, so both classes draw
        // job ids from one sequence.
        val next = DownloadManager2.JOB_ID++
        val componentName = ComponentName(context, DownloadJobService::class.java)
        val builder = JobInfo.Builder(next, componentName)
            .setExtras(bundle)

        // API 34 and above: a user-initiated job needing an internet-capable network. Older
        // versions: no network constraint, and a deadline of 1000 ms after which the job runs
        // regardless.
        val jobInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ApiCompatHelper.setUserInitiated(builder.setRequiredNetwork(networkRequest))
                .build()
        } else {
            builder.setOverrideDeadline(1000)
                .build()
        }

        val jobScheduler = context
            .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // A scheduler rejection returns the generic error, and no job is created.
        if (jobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS)
            return DownloadError(R.string.error_common)
        return DownloadSuccess
    }

    companion object
}
