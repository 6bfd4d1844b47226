/*
 * Builds a cache key from a Uri, adding the night mode to android.resource URIs so each night mode
 * gets its own key.
 */
package app.cache.keys

import request.ConversionContext
import util.UiModeHelper
import android.net.Uri

class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(
        uri: Uri, context: ConversionContext
    ): String = if (uri.scheme == "android.resource") {
        "$uri-${UiModeHelper.getNightMode(context.androidContext.resources.configuration)}"
    } else {
        uri.toString()
    }
}
