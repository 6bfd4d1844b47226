package environment

import android.content.Context
import com.ldf.gulli.view.R

/**
 * The backend the app talks to. Its addresses are settings, never fixed hosts: the system property
 * `solrevex.api.url` when it is set (tests and the start command point it at the stand-in server),
 * else the string resource `api_base_url`. The address search has its own setting,
 * `solrevex.address.url`, and otherwise follows the API's property or `address_api_base_url`.
 * The other hosts (images, tokenization, web pages) come from v1/conf.
 */
open class AppEnvironment(val apiBaseUrl: String, val addressBaseUrl: String) {

    /** Piano's site id; Piano is a stand-in here, so no real site is named. */
    val PIANO_SITE_ID: Int = 0

    companion object {
        const val API_URL_PROPERTY = "solrevex.api.url"
        const val ADDRESS_URL_PROPERTY = "solrevex.address.url"

        private var context: Context? = null

        /** Gives the environment the application context its resources are read from. */
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }

        fun get(): AppEnvironment {
            val property = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            val address = System.getProperty(ADDRESS_URL_PROPERTY)?.takeIf { it.isNotBlank() }
            if (property != null) {
                return TestEnvironment(property, address ?: property)
            }
            val resources = checkNotNull(context) { "AppEnvironment.init was not called and $API_URL_PROPERTY is not set" }.resources
            return AppEnvironment(
                resources.getString(R.string.api_base_url),
                address ?: resources.getString(R.string.address_api_base_url)
            )
        }
    }
}

/** The environment of a run against a server named by the system property (the stand-in server). */
class TestEnvironment(apiBaseUrl: String, addressBaseUrl: String) : AppEnvironment(apiBaseUrl, addressBaseUrl)
