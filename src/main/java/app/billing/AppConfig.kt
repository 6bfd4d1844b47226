package app.billing

import android.content.Context
import com.ldf.solrevex.view.domain.model.Configuration
import com.ldf.solrevex.view.domain.model.Live
import environment.AppEnvironment

/**
 * Manager class for app configurations
 */
object AppConfig {
    /**
     * Called once by the Application: gives the backend's environment its context, where the
     * default API address is read from when no system property names one.
     */
    fun initialize(context: Context) {
        AppEnvironment.init(context)
    }

    /**
     * set the app's configuration
     * @param configuration Configuration object
     */
    fun init(configuration: Configuration) {
        // Replaces the whole default configuration. Every getter below reads the new one from then
        // on.
        this.config = configuration
    }

    fun getBaseImageUrl(imagePath: String): String {
        return "${config.resize.host}/f/webp/img/$imagePath"
    }

    /**
     * Construit l'URL pour une image redimensionnée
     * @param imagePath Chemin de base de l'image
     * @param width Largeur souhaitée
     * @param height Hauteur souhaitée
     * @return URL complète de l'image redimensionnée
     */
    fun getResizedImageUrl(imagePath: String, width: Int, height: Int): String {
        // Leading "/" is stripped because the template already has one before [path]. Example:
        // template "/r/[width],[height]/img/[path]" with 300, 200 and "/a.jpg" gives
        // "/r/300,200/img/a.jpg".
        val base = "${config.resize.default.replace("[width]", "$width").replace("[height]", "$height").replace("[path]", imagePath.removePrefix("/"))}"
        // The result is prefixed with host plus "/f/webp", e.g.
        // "{host}/f/webp/r/300,200/img/a.jpg".
        return "${config.resize.host}/f/webp${base}"
    }

    val searchKeywords: List<String>
        /**
         * Retrieves the list of search keywords used for suggestions.
         */
        get() = config.searchKeywords

    val discoverProfiles: Configuration.ProfileDiscover?
        /**
         * Returns the configuration for the discover profiles.
         * @return ProfileDiscover object
         */
        get() = config.profileDiscover

    /**
     * @return the age view configuration
     */
    val ageView: Configuration.AgeView?
        get() = config.ageView

    /**
     * @return Tokenization configuration
     */
    val tokenization: Configuration.Tokenization?
        get() = config.tokenization

    /**
     * @return web view URLs, or an empty string when missing
     */
    val urlOffers: String?
        get() = config.webViews.get("offers") ?: ""
    /**
     * Like urlOffers, this never returns null despite its type. A missing key yields "".
     */
    val urlCGU: String?
        get() = config.webViews.get("cgu") ?: ""
    val urlCGA: String?
        get() = config.webViews.get("cga") ?: ""
    val urlFAQ: String?
        get() = config.webViews.get("faq") ?: ""
    val urlCC: String?
        get() = config.webViews.get("cc") ?: ""

    /**
     * @return AdsCapping configuration
     */
    val adsCapping: Configuration.AdsCapping?
        get() = config.adsCapping

    /**
     * Search the live player info in the app's configuration
     * @return Live object
     */
    val liveInfo: Live?
        get() = config.live

    // Default configuration, used until init() is called
    var config: Configuration = Configuration(
        Configuration.Resize(
            "https://resize.media.example",
            "/r/[width],[height]/img/[path]",
            "/pictopatate/[width],[height]/img/[path]"
        ),
        emptyList(),
        Configuration.Tokenization(true, "https://tokens.api.example", "stable"),
        Configuration.ProfileDiscover(1, 2, 3, 4),
        Configuration.AgeView(
            "troiscinq", "troiscinq", "troiscinq", "troiscinq",
            "troiscinq", "sixsept", "sixsept", "huitdix", "huitdix", "dixplus", "prime", "tous"
        ),
        mapOf(
            "offers" to "https://svod.kids-channel.example/subscription2023",
            "cgu" to "https://www.kids-channel.example/account/cgu?noheader=1",
            "cga" to "https://www.kids-channel.example/account/cga?noheader=1",
            "faq" to "https://www.kids-channel.example/account/faq?noheader=1",
            "cc" to "https://cdn.media.example/var/storage/legal/Charte-de-Confidentialite.pdf"
        ),
        null,
        Configuration.AdsCapping()
    )
}
