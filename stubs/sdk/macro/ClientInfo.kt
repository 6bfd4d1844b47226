// Stands in for the ad SDK's (Obleno) macro table, which no registry serves: the [NAME] tokens
// that the macro formatter recognises and the context value each one takes. Only the VAST 4
// macros that the request code fills are known here.
package macro

import java.util.Date

enum class ClientInfo(private val token: String) {
    CACHEBUSTING("[CACHEBUSTING]"),
    ERRORCODE("[ERRORCODE]"),
    TIMESTAMP("[TIMESTAMP]");

    fun contextGeneratedValue(macroContext: MacroContext?): Any? = when (this) {
        CACHEBUSTING -> macroContext?.random
        ERRORCODE -> macroContext?.errorCode
        TIMESTAMP -> Date()
    }

    companion object {
        fun fromString(name: String): ClientInfo? = values().firstOrNull { it.token == name }
    }
}
