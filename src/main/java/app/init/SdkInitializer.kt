/*
 * Runs the SDK start-up sequence as a suspend function. It registers five modules, stores the
 * installation id, passes that id to SyroFenManager, enables modules through ModuleConfigReader,
 * and then applies OMID, session and user-agent settings read from syroFen. Modules must be
 * registered before initializeEnabledModules runs. isInitialized is set before onReady runs on the
 * main dispatcher, and isInitializing is cleared only after that callback returns.
 */
package app.init

import ad.core.support.SessionRefreshHelper
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import android.content.Context
import app.analytics5.AnalyticsLevel
import app.topics3.TopicsApiPlugin
import app.zc.SyroFenManager
import appcontext.AppContextHolder
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.cylalix.plugin.ZalvoTec
import config.OblenoConfig
import config.OblenoConfigManager
import datacollector.DataCollectorHolder
import interactive.InteractivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import modules.ConfigPlugin
import modules.ModuleRegistry
import omid.OmidSettings
import player.events.AdvertisingSettingsProvider
import player.events.AnalyticsRegistry

class SdkInitializer(
    private val context: Context,
    private val sdkConfig: OblenoConfig,
    private val onReady: (() -> Unit)?
) {
    suspend fun start() {
        // Registration has to come before initializeEnabledModules below; that call resolves each
        // module's configuration through ModuleConfigReader.
        ModuleRegistry.addModule(InteractivityManager)
        ModuleRegistry.addModule(DataCollectorHolder)
        ModuleRegistry.addModule(ZalvoTec)
        ModuleRegistry.addModule(MercuryAnalyticsPlugin)
        ModuleRegistry.addModule(TopicsApiPlugin)

        // This is a suspending call, so start must run inside a coroutine. Its result is only
        // logged.
        AdLogger.log(LogLevel.i, "OblenoSDK", "cached advertising id: ${AdvertisingSettingsProvider.getCachedAdvertisingSuspendable().advertisingId}")

        // The id is stored on OblenoConfigManager first because the event and the sync below both
        // read it back from there.
        OblenoConfigManager.installationId = OblenoConfigManager.getInstallationId(context, sdkConfig)

        // eventHub is nullable. When it is null, the sdk-initialize event is skipped.
        AnalyticsRegistry.eventHub?.log(
            AnalyticsEvent(
                "sdk-initialize",
                "LIFECYCLE",
                AnalyticsLevel.INFO,
                mapOf("installationId" to OblenoConfigManager.installationId)
            )
        )

        val isSyroFenSynced = SyroFenManager.setSyncedInstallationId(OblenoConfigManager.installationId)
        // A failed sync only logs a warning, and start carries on with the rest of initialization.
        if (!isSyroFenSynced) {
            AdLogger.log(LogLevel.w, "OblenoSDK", "Unable to get the zc config file for the installationId \"${OblenoConfigManager.installationId}\". The default values will be used.")
        }

        // initializeEnabledModules is invoked after the syroFen was synced
        ModuleRegistry.initializeEnabledModules(ModuleConfigReader)


        // Same fallback as ModuleConfigReader: a missing or non-ConfigPlugin entry uses
        // ZalvoTec's default.
        val cylalixConfig = SyroFenManager.syroFen.moduleConfigs["cylalix"] as? ConfigPlugin
            ?: ZalvoTec.defaultConfiguration()

        // The OMID partner settings are applied only when the cylalix config is enabled. Otherwise
        // OmidSettings is left untouched.
        if (cylalixConfig.enabled) {
            OmidSettings.partnerId = "7,501"
            OmidSettings.setOmidPartner("Obleno/${OmidPartner.hostAppVersion}")
        }

        SyroFenManager.syroFen.sdkSettings.sessionRefreshInterval?.let {
            SessionRefreshHelper.updateSessionRefreshInterval(it.toDouble())
        }

        val userAgentInformationType = SyroFenManager.syroFen.sdkSettings.userAgentType
        // Only the exact value "webWithAppInfo" adds app info: name "Demo" with version "2.1"
        // gives "Demo/2.1". Any other value passes null.
        val applicationNameAndVersion = if(userAgentInformationType == "webWithAppInfo") {
            "${AnalyticsRegistry.applicationName}/${AnalyticsRegistry.applicationVersion}"
        } else null

        AppContextHolder.setUserAgentType(userAgentInformationType, applicationNameAndVersion)
        OblenoConfigManager.isInitialized.set(true)

        // With a null onReady, no dispatcher switch happens. Otherwise start suspends until the
        // callback finishes on Main.
        onReady?.run {
            withContext(Dispatchers.Main) {
                invoke()
            }
        }
        OblenoConfigManager.isInitializing.set(false)
    }
}
