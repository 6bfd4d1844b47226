/*
 * Drives app startup and top-level navigation. The splash screen stays up until StartupViewModel
 * reports an initialized state. At that point the navigation graph is inflated with a start screen
 * chosen from migration need, login state and whether consent must be collected. Deeplinks from
 * both cold start and new intents are queued with DeeplinkHandler. A remote config fetch can show
 * a blocking update sheet, and a consent listener rebuilds the graph while the padlock is the
 * start screen. Listeners added in onCreate are removed in onDestroy, and the navigateTo helpers
 * do nothing until the graph has been set.
 */
package com.ldf.gulli.view.presentation.ui

import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.SplashScreen
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.blocks.LayoutItem
import com.batch.android.Batch
import io.didomi.sdk.events.ConsentChangedEvent
import dagger.hilt.android.AndroidEntryPoint
import navigation.AppDestination
import navigation.NavScreen
import destination.StartDestination
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.billing.ConsentListener
import app.billing.DeeplinkHandler
import app.ext2.navigateSafe
import app.ext2.navigateTo
import app.playback.PlaybackController
import remoteconfig.RemoteConfigListener
import remoteconfig.RemoteConfigManager
import app.search.SearchViewModel
import app.sheets.UpdateAppBottomSheet
import app.startup.InjectableActivity
import app.startup.MainActivityResultListener
import app.startup.StartupViewModel
import app.ui.getScreenWidth
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : InjectableActivity(), RemoteConfigListener {

    @Inject lateinit var deeplinkManager: DeeplinkHandler
    @Inject lateinit var remoteConfig: RemoteConfigManager
    @Inject lateinit var pianoAnalyticsManager: PianoAnalytics
    @Inject lateinit var musicServiceConnection: PlaybackController

    /**
     * Null until initNavGraph first runs, so navigateTo calls made before then are silently
     * dropped.
     */
    var navController: NavController? = null
        private set

    private val viewModel: StartupViewModel by viewModels()
    /**
     * Read by the splash keep-on-screen condition; it only turns false once the startup state is
     * initialized.
     */
    var keepSplashScreen: Boolean = true
        private set
    // The player answers 1001 with a program to open and 1002 when the play time is used up.
    val playerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), MainActivityResultListener(this))

    // A consent choice made while the padlock is the start screen leads on to the start screen that
    // follows once consent is given, as on a restart.
    private val consentListener = object : ConsentListener {
        override fun onConsentChanged(event: ConsentChangedEvent) {
            // Calling with false, false skips the migration and profile branches, so the new start
            // screen is PADLOCK if consent still needs collecting, otherwise AGE_GATE.
            if (navController?.graph?.startDestinationId == StartDestination.PADLOCK.destinationId) initNavGraph(false, false)
        }
    }

    private fun setupAnalytics() {
        pianoAnalyticsManager.setProperties(
            PianoSetProperties(
                page = SplashScreen,
                typeVision = "default"
            )
        )
        pianoAnalyticsManager.trackScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // installSplashScreen has to be called before super.onCreate, and here it is only used
            // on Android 12 and later.
            installSplashScreen().setKeepOnScreenCondition { keepSplashScreen }
        }

        super.onCreate(savedInstanceState)

        // Registered after super.onCreate(), by which point the @AndroidEntryPoint injection has
        // run.
        sessionManager.didomiManager.addSettingsListener(consentListener)

        // Setup Batch SDK
        Batch.Messaging.setDoNotDisturbEnabled(true)

        // Handle deeplinks from cold start
        intent?.let {intent ->
            intent.dataString?.let { deeplinkManager.setPendingDeeplink(it) }
        }

        // The listener is added before fetchAndActivate so the fetched callback can't be missed.
        remoteConfig.addListener(this)
        enableFullScreen()
        remoteConfig.fetchAndActivate()

        // Stored in a shared static so layout items can size themselves without each one measuring
        // the screen.
        LayoutItem.resolvedScreenWidth = getScreenWidth()

        lifecycleScope.launch {
            // Each emission that passes the filter re-inflates the graph; keepSplashScreen drops
            // to false after the first one.
            viewModel.state.filter { it.initialized }.collect { state ->
                initNavGraph(state.loggedInUser != null, state.isMigration)
                keepSplashScreen = false
            }
        }
        viewModel.init()
        setupAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the listeners added in onCreate so the destroyed activity isn't called back.
        sessionManager.didomiManager.removeSettingsListener(consentListener)
        remoteConfig.removeListener(this)
        musicServiceConnection.whenReady { playerReleaseOnStartup = false }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Forwards the intent to the Batch SDK, then queues its data as a deeplink, the same way a
        // cold start does.
        Batch.onNewIntent(this, intent)
        intent?.let {intent ->
            intent.dataString?.let { deeplinkManager.setPendingDeeplink(it) }
        }
    }

    override fun onRemoteConfigDataFetched() {
        // Removing itself first means the allowed check runs once per activity instance.
        remoteConfig.removeListener(this)

        if (!remoteConfig.isAllowed()) {
            // Both installing and dismissing close the activity, so the user can't go past this
            // sheet.
            UpdateAppBottomSheet()
                .onClickInstall { finish() }
                .onDismiss { finish() }
                .show(supportFragmentManager, "UpdateAppBottomSheet")
        }
    }

    override fun onStop() {
        super.onStop()
        // Clear the cached alphabet when the activity is stopped
        SearchViewModel.clear()
    }

    /* Helpers */

    private fun initNavGraph(isLoggedIn: Boolean, needsMigration: Boolean) {
        // The cast throws if no NavHostFragment is found under that id.
        val navHostFragment = supportFragmentManager.findFragmentById(2131362744) as NavHostFragment
        // A fresh graph is inflated on every call, so a later call replaces the start screen
        // chosen earlier.
        val navGraph = navHostFragment.navController.navInflater.inflate(2131820545)
        // Start screen: migration first, then profile choice, then consent padlock, else the age gate
        navGraph.setStartDestination(
            when {
                // For example, a logged-in user who needs migration starts at MIGRATION, because
                // the first matching branch wins.
                needsMigration -> StartDestination.MIGRATION.destinationId
                isLoggedIn -> StartDestination.CHOOSE_PROFILE.destinationId
                sessionManager.shouldConsentBeCollected -> StartDestination.PADLOCK.destinationId
                else -> StartDestination.AGE_GATE.destinationId
            }
        )
        val controller = navHostFragment.navController
        // Assigning the graph moves the controller to the new start destination and drops the
        // previous back stack.
        controller.graph = navGraph
        // Set only after the graph is assigned, so the navigateTo helpers never see a controller
        // without a graph from this method.
        navController = controller
    }

    fun navigateTo(screen: NavScreen, args: Bundle? = null) {
        navController?.navigateTo(screen, args)
    }

    fun navigateTo(globalAction: AppDestination, args: Bundle? = null) {
        navController?.navigateTo(globalAction, args)
    }

    fun navigateTo(direction: NavDirections) {
        navController?.navigateSafe(direction)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
