package app.logging

object Logger {
  /**
   * The default config is enabled until setConfig swaps in another for later calls.
   */
  private var config = LogConfig.Builder().build()

    /**
     * d, e and i forward to speak, yell and chush respectively.
     */
    fun d(tag: String, message: String) {
        speak(tag, message)
    }

    fun e(tag: String, message: String) {
        yell(tag, message)
    }

    fun i(tag: String, message: String) {
        chush(tag, message)
    }

    /**
     * Takes effect for every later logging call, including the extension functions.
     */
    fun setConfig(configuration: LogConfig) {
        config = configuration
    }

    // Only the enabled flag is read; nothing is written to the log.
    fun chush(tag: String, message: String? = null, exception: Exception? = null) {
        config.isEnabled
    }

    // Only the enabled flag is read; nothing is written to the log.
    fun speak(tag: String, message: String? = null, exception: Exception? = null) {
        config.isEnabled
    }

    // Only the enabled flag is read; nothing is written to the log.
    fun v(tag: String, message: String?, exception: Exception? = null) {
        config.isEnabled
    }

    // Only the enabled flag is read; nothing is written to the log.
    fun w(tag: String, message: String? = null, exception: Exception? = null) {
        config.isEnabled
    }

    // Only the enabled flag is read; nothing is written to the log.
    fun yell(tag: String, message: String? = null, exception: Exception? = null) {
        config.isEnabled
    }
}
