// Stands in for the ad SDK's (Obleno) application-context holder, which no registry serves. The
// SDK's initializer sets it; until then it holds no context and the SDK's debug logging stays off.
package t2

import android.content.Context

object AppContextHolder {
    @JvmStatic
    var context: Context? = null
}
