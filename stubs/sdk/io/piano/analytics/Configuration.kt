// Stand-in for the Piano Analytics SDK's Configuration and Configuration.Builder (not served by any registry).
package io.piano.analytics

class Configuration private constructor(val values: Map<String, String>) {

    enum class ConfigurationKey(val stringValue: String) {
        COLLECT_DOMAIN("collectDomain"),
        SITE("site"),
    }

    operator fun get(key: ConfigurationKey): String? = values[key.stringValue]

    class Builder {
        private val values = linkedMapOf<String, String>()

        fun set(key: ConfigurationKey, value: Any): Builder {
            values[key.stringValue] = value.toString()
            return this
        }

        fun withSite(site: Int): Builder = set(ConfigurationKey.SITE, site)

        fun build(): Configuration = Configuration(values.toMap())
    }
}
