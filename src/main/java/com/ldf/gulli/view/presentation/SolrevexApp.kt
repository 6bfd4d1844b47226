/*
 * Sets up the application process: on creation it starts analytics and consent, loads app config,
 * and builds the LanviRen player from the injected media source, ad manager, item provider and
 * tracking listener. It then registers a process-wide lifecycle observer. It also acts as the
 * WorkManager configuration provider, handing out a Hilt worker factory fetched through an entry
 * point, and as Coil's image loader factory, with SVG support. The injected lateinit fields have
 * to be filled before the lines after super.onCreate() read them, or that access throws.
 */
package com.ldf.gulli.view.presentation

import app.analytics4.PianoAnalytics
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import application.AppLifecycleObserver
import app.injection.SolrevexAppBase
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.ldf.gulli.view.R
import app.billing.AppConfig
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.lanviren.LanviRen
import app.lanviren.LanviRenSettings
import app.lanviren.LanviRenSettings.NotificationSettings
import app.lanviren.LanviRenSettings.PlaybackBehavior
import lanviren.NotificationImportance
import app.billing.ConsentManager
import app.browser.BrowserMediaSource
import app.browser.LanviRenAdManager
import app.browser.MediaPageLoader
import app.browser.PlaybackAnalyticsListener
import tutorial.usecase.IncrementAppLaunchCount
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class SolrevexApp : SolrevexAppBase(), ImageLoaderFactory, Configuration.Provider, LifecycleObserver {

    private val appLifecycleObserver = AppLifecycleObserver(this)

    /**
     * Set when the application object is constructed; the factory is pulled from the singleton
     * component through WorkerFactoryEntryPoint, not from an injected field.
     */
    override val workManagerConfiguration: Configuration =
        Configuration.Builder()
            .setWorkerFactory(EntryPoints.get(this, WorkerFactoryEntryPoint::class.java).workerFactory())
            .build()

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                // Adding SvgDecoder lets Coil decode SVG images as well as the bitmap formats it
                // handles by default.
                add(SvgDecoder.Factory())
            }.build()
    }

    @Inject lateinit var pianoAnalyticsManager: PianoAnalytics
    @Inject lateinit var didomiManager: ConsentManager
    @Inject lateinit var solrevexMusicSource: BrowserMediaSource
    @Inject lateinit var solrevexItemProvider: MediaPageLoader
    @Inject lateinit var solrevexAdManager: LanviRenAdManager
    @Inject lateinit var trackingManager: PlaybackAnalyticsListener
    @Inject lateinit var incrementAppLaunchCount: IncrementAppLaunchCount

    override fun onCreate() {
        super.onCreate()
        // Analytics and consent are started before the player is built, so they exist before any
        // playback begins.
        pianoAnalyticsManager.init()
        didomiManager.init()
        AppConfig.initialize(this)

        // The builder's result is not kept here; the player gets its source, ads, items and
        // tracking only through these properties.
        LanviRen.Builder(this).apply {
            musicSource = solrevexMusicSource
            adManager = solrevexAdManager
            itemProvider = solrevexItemProvider
            // The qualified this@SolrevexApp is needed because inside apply the bare name
            // trackingManager refers to the builder's property.
            this.trackingManager = this@SolrevexApp.trackingManager
            settings = LanviRenSettings().apply {
                notificationSetting = NotificationSettings().apply {
                    // LOW importance is applied to the playback notification channel this builder
                    // creates.
                    notificationImportance = NotificationImportance.LOW
                    notificationId = 4242
                    notificationChannelId = "com.jaltevo.app.CHANNEL_ID"
                    notificationChannelName = R.string.app_name
                    notificationChannelDescription = 0
                    smallIcon = R.drawable.ic_logo
                }
                playbackBehavior = PlaybackBehavior(
                    autoPlay = false,
                    restartOnPreviousLimit = TimeUnit.SECONDS.toMillis(15)
                )
            }
        }.build()

        // Observing ProcessLifecycleOwner reports foreground and background for the whole app, not
        // for any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    /**
     * Lets code that can't use field injection get HiltWorkerFactory straight from the
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerFactoryEntryPoint {
        fun workerFactory(): HiltWorkerFactory
    }
}
