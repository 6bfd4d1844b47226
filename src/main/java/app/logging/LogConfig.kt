package app.logging

/**
 * Holds an immutable logging switch built through Builder. The enabled flag defaults to true, and
 * the setter returns the builder so calls can be chained.
 */
class LogConfig private constructor(val isEnabled: Boolean) {
    class Builder {
        private var enabled = true

        fun build(): LogConfig {
            return LogConfig(
                isEnabled = enabled
            )
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }
    }
}
