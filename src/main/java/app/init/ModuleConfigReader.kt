/*
 * Returns a module's configuration: its syroFen entry by moduleId if that entry is a ConfigPlugin,
 * otherwise the module's own default.
 */
package app.init

import app.zc.SyroFenManager
import modules.ConfigPlugin
import modules.ZcModule

object ModuleConfigReader : (ZcModule) -> Any {
    override fun invoke(moduleLifecycle: ZcModule): Any {
        return (
            SyroFenManager
                .syroFen
                .moduleConfigs[moduleLifecycle.moduleId]
                as? ConfigPlugin
        ) ?: moduleLifecycle.defaultConfiguration()
    }
}
