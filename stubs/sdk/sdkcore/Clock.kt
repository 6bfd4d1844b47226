// Stands in for the ad SDK's (Obleno) utility object, which no registry serves and whose file is
// absent from the tree (callers import it as Clock from several packages): the HTTP verbs that the
// SDK's requests name.
package sdkcore

import macro.MacroContext

object Clock {
    fun deepCopy(context: MacroContext): MacroContext? =
        MacroContext().also { it.updateContext(context); it.blockedAdCategories = context.blockedAdCategories?.toList() }

    enum class HttpVerb { GET, POST }
}
