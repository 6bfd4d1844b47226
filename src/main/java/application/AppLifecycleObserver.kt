package application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ldf.gulli.view.presentation.SolrevexApp

/**
 * Observes the whole process for [app]: each time the app comes to the foreground counts as one
 * app launch, the count that the bottom bar tutorials wait on.
 */
class AppLifecycleObserver(private val app: SolrevexApp) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        app.incrementAppLaunchCount.execute()
    }
}
