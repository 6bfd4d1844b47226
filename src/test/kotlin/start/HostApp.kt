package start

import android.app.Service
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
 */
class HostApp : SolrevexApp() {
    private val services = HashMap<String, Service>()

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
            val instance = services.getOrPut(component.className) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(component.className) as Class<Service>, service).create().get()
            }
            conn.onServiceConnected(component, instance.onBind(service))
        }
        return true
    }
}
