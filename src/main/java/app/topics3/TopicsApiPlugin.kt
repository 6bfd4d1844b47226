/*
 * A singleton module registered as "topics" that keeps the current ConfigTopicsPlugin and an
 * optional TopicsHelper as shared state. validatedConfiguration normalises a configuration's
 * session lifetime. initialize stores the configuration and, when it is enabled, starts setup on a
 * background coroutine that receives the completion callback. cachedTopics and getCurrentTopics
 * delegate to the helper and yield null while there is none. uninitialize restores a fresh default
 * configuration and drops the helper.
 */
package app.topics3

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import app.module.ConfigPlugin
import app.module.ZcModule
import app.topics.TopicsExceptionHandler
import app.topics.TopicsHelper
import app.topics.TopicsSetupBlock
import app.topics.TopicsSetupCoroutine
import app.topics2.TopicsResult
import com.obleno.core.topics.models.ConfigTopicsPlugin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object TopicsApiPlugin : ZcModule {

    /**
     * Counted in seconds, these bounds are one hour (3600) and seven days (604800); 0 is what any
     * non-positive lifetime maps to.
     */
    const val SESSION_LIFETIME_INTERVAL_MIN = 1L * 60 * 60
    const val SESSION_LIFETIME_INTERVAL_MAX = 7L * 24 * 60 * 60
    const val SESSION_LIFETIME_INTERVAL_INFINITE = 0L
    internal var topicsHelper: TopicsHelper? = null
    internal var currentConfiguration = ConfigTopicsPlugin()

    override val moduleId: String = "topics"
    override val configClass = ConfigTopicsPlugin::class
    override fun uninitialize() {
        AdLogger.log(
            LogLevel.d,
            "TopicsAPI",
            "Topics API uninitialise"
        )
        // Resetting to a new default means a later initialize(null) starts from defaults, not from
        // the old configuration.
        currentConfiguration = ConfigTopicsPlugin()
        topicsHelper = null
    }

    override fun validatedConfiguration(config: Any): ConfigTopicsPlugin {
        val validatedConfig = when (config) {
            is ConfigTopicsPlugin -> {
                var sessionLifetime = config.sessionLifetime
                // Examples: 600 becomes 3600, 1000000 becomes 604800, and -5 or 0 becomes 0.
                if (sessionLifetime > 0) {
                    sessionLifetime =
                        sessionLifetime.coerceIn(SESSION_LIFETIME_INTERVAL_MIN, SESSION_LIFETIME_INTERVAL_MAX)
                } else {
                    sessionLifetime = SESSION_LIFETIME_INTERVAL_INFINITE
                }
                // copy returns a new configuration and leaves the caller's object untouched.
                config.copy(sessionLifetime = sessionLifetime)
            }

            else -> {
                // Input of any other type falls back to the current configuration unchanged.
                currentConfiguration
            }
        }
        AdLogger.log(
            LogLevel.d,
            "TopicsAPI",
            "Topics API, validate configuration enabled is ${validatedConfig.enabled}"
        )
        return validatedConfig
    }

    override fun defaultConfiguration(): ConfigTopicsPlugin {
        AdLogger.log(
            LogLevel.d,
            "TopicsAPI",
            "Topics API, default configuration enabled is ${currentConfiguration.enabled}"
        )
        return currentConfiguration
    }

    override fun initialize(newConfiguration: ConfigPlugin?, onInitializationCompleted: (() -> Unit)?) {
        // A null configuration keeps the previous one; a ConfigPlugin of another type fails the
        // cast with ClassCastException.
        currentConfiguration = (newConfiguration as ConfigTopicsPlugin?) ?: currentConfiguration
        // When setup is disabled, the callback runs synchronously on the caller's thread and no
        // coroutine starts.
        if (!currentConfiguration.enabled) {
            onInitializationCompleted?.invoke()
            return
        }
        // The setup runs in its own supervised background scope
        val setupCoroutine = TopicsSetupCoroutine(this, onInitializationCompleted)
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(
            TopicsExceptionHandler(CoroutineExceptionHandler.Key),
            block = TopicsSetupBlock(setupCoroutine)
        )
    }

    /**
     * Null before a helper exists or after uninitialize.
     */
    internal val cachedTopics: TopicsResult?
        get() = topicsHelper?.cachedTopics

    internal suspend fun getCurrentTopics(): TopicsResult? = topicsHelper?.getCurrentTopics()

    override fun activityOnDestroy() {
        // Nothing
    }
}
