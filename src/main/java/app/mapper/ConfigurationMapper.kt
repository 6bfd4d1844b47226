/*
 * Every fallback comes from whatever AppConfig.config holds when toConfiguration runs, so the same
 * DTO mapped at two moments can give different results if that value has changed in between.
 * Fields are merged one by one, not section by section.
 */
package app.mapper

import app.billing.AppConfig
import com.ldf.solrevex.view.data.remote.dto.ConfigurationDTO
import com.ldf.solrevex.view.domain.model.Configuration

/**
 * Converts the v1/conf answer to the domain Configuration (ConfigurationRepositoryImpl). A section
 * or field the server leaves out keeps the value of the configuration in use (AppConfig.config),
 * and the discover profiles and age views take the DTO's own defaults.
 */
class ConfigurationMapper(unused: Int = 0) {

    /**
     * For example, a resize section with only host set gives that host plus the current default
     * and patate, while a null resize section keeps all three current values.
     */
    fun toConfiguration(source: ConfigurationDTO): Configuration {
        // It is read once, so all fallbacks in one call come from the same object.
        val current = AppConfig.config
        return Configuration(
            resize = Configuration.Resize(
                host = source.resize?.host ?: current.resize.host,
                default = source.resize?.default ?: current.resize.default,
                patate = source.resize?.patate ?: current.resize.patate
            ),
            searchKeywords = source.searchKeywords ?: current.searchKeywords,
            tokenization = Configuration.Tokenization(
                enabled = source.tokenization?.enabled ?: current.tokenization.enabled,
                host = source.tokenization?.host ?: current.tokenization.host,
                version = source.tokenization?.version ?: current.tokenization.version
            ),
            profileDiscover = (source.profileDiscover ?: ConfigurationDTO.ProfileDiscoverDTO()).let {
                // Here the current value is never used: a missing profileDiscover section resets
                // to the DTO defaults. Arguments are positional, so their order must match
                // ProfileDiscover's constructor.
                Configuration.ProfileDiscover(it.child_3_5, it.child_6_7, it.child_8_10, it.child_10_plus)
            },
            ageView = (source.ageView ?: ConfigurationDTO.AgeViewDTO()).let {
                // Twelve positional arguments, so AgeView's parameters must follow the order age_1
                // to tous.
                Configuration.AgeView(
                    it.age_1, it.age_2, it.age_3, it.age_4, it.age_5, it.age_6,
                    it.age_7, it.age_8, it.age_9, it.age_10, it.age_10p, it.tous
                )
            },
            webViews = source.webViews ?: current.webViews,
            live = source.live?.toMobile() ?: current.live,
            adsCapping = Configuration.AdsCapping(
                audio = source.adsCapping?.audio ?: current.adsCapping.audio,
                jeu = source.adsCapping?.jeu ?: current.adsCapping.jeu,
                video = source.adsCapping?.video ?: current.adsCapping.video
            )
        )
    }
}
