package start

import android.app.Service
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.ldf.gulli.view.presentation.SolrevexApp
import org.robolectric.Robolectric

/**
 * The host's part of the start, no more: what Android does around the application and Robolectric does
 * not. Android creates the manifest's content providers (Firebase's init provider among them) before
 * Application.onCreate, Robolectric only after it: they are created first here. Android creates a
 * bound service of the app and hands its binder to the connection; Robolectric hands a null binder:
 * here the app's own services (the media browser's MusicService) are created and bound. Android gives
 * every process a default uncaught-exception handler, which Crashlytics hands on to; a plain JVM has none
 * and Crashlytics then exits it: here the default handler prints the exception, as the JVM would.
 * Android's JobScheduler runs an app's jobs (DownloadJobService's downloads, WorkManager's SystemJobService)
 * once due and their network is up; Robolectric only keeps them: [runDueJobs] runs them, called by the start
 * command as time passes and by the tests as they wait.
 */
class HostApp : SolrevexApp() {
    private val services = HashMap<String, Service>()
    private val jobsSeen = HashMap<Int, Long>()

    private fun service(name: String, intent: Intent = Intent().setClassName(this, name)) = services.getOrPut(name) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
    }

    /** Runs each pending job whose minimum latency has passed and whose required network is up, once (a periodic one each interval); returns how many ran. */
    fun runDueJobs(): Int {
        val scheduler = getSystemService(JobScheduler::class.java)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val now = SystemClock.elapsedRealtime()
        var ran = 0
        for (job in scheduler.allPendingJobs) {
            val since = now - jobsSeen.getOrPut(job.id) { now }
            val online = connectivity.activeNetworkInfo?.isConnected == true
            val unmetered = job.requiredNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true || !connectivity.isActiveNetworkMetered
            if (since < maxOf(job.minLatencyMillis, if (job.isPeriodic) job.intervalMillis else 0) || (job.requiredNetwork != null && !(online && unmetered))) continue
            if (job.isPeriodic) jobsSeen[job.id] = now else { scheduler.cancel(job.id); jobsSeen.remove(job.id) }
            val params = JobParameters(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, job.isUserInitiated, null, null, connectivity.activeNetwork)
            println("host: job ${job.id} runs in ${job.service.shortClassName}")
            (service(job.service.className) as JobService).onStartJob(params)
            ran++
        }
        return ran
    }

    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Exception in thread ${thread.name}"); error.printStackTrace() }
        }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it)
        }
        super.onCreate()
    }

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val component = service.component
        if (component == null || component.packageName != packageName) return super.bindService(service, conn, flags)
        Handler(Looper.getMainLooper()).post {
            val instance = service(component.className, service)
            conn.onServiceConnected(component, instance.onBind(service))
        }
        return true
    }
}
