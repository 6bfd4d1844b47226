/*
 * Builds the Mercury plugin's collaborators lazily from the config and an Android context. Nothing
 * is created until a property is first read: reading scheduler pulls in the event database and
 * work manager, and reading mapper pulls in local storage and the ad event mapper. Each lazy value
 * is created at most once per instance and then reused. The coroutine context handed out is the IO
 * dispatcher.
 */
package mercury.analytics

import android.content.Context
import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase
import kotlin.coroutines.CoroutineContext
import events.AdEventMapper
import events.AnalyticsEventMapper
import events.EventScheduler
import obleno.common.logging.DebugLog
import kotlinx.coroutines.Dispatchers
import serialization.EventSerializer
import storage.LocalStorage
import work.RemoteWorkManager

internal class MercuryPluginDependencies(
    config: ConfigMercuryAnalyticsPlugin,
    context: Context
) {

    /**
     * The endpoint and batch size come from the config, and the work manager passed here may be
     * null.
     */
    val scheduler: EventScheduler by lazy {
        EventScheduler(
            config.mercuryEndpoint,
            database,
            workManager,
            config.eventBatchSize
        )
    }

    val mapper: AnalyticsEventMapper by lazy {
        AnalyticsEventMapper(context, storage, eventMapper)
    }

    val coroutineContext: CoroutineContext by lazy {
        Dispatchers.IO
    }

    private val serializer by lazy {
        EventSerializer()
    }

    private val database by lazy {
        MercuryEventDatabase.getInstance(context)
    }

    // Null when the work manager is not configured; events are then not scheduled through it
    private val workManager by lazy {
        // Only IllegalStateException is caught, so any other exception reaches whoever first reads
        // scheduler.
        try {
            RemoteWorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            DebugLog.e(
                "MercuryPluginDependencies",
                "error using RemoteWorkManager. Please ensure your work manager configuration is setup correctly. ",
                e
            )
            null
        }
    }

    private val storage by lazy {
        LocalStorage(context)
    }

    private val eventMapper by lazy {
        AdEventMapper()
    }
}
