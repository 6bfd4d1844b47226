/*
 * Wraps an AdData and exposes fields of its first extension named "AdServer"; position is that
 * extension's duration parsed to a double.
 */
package app.podcast.ads

import addata.AdData
import android.net.Uri
import com.ad.core.utils.common.extension.parseToDurationInDouble

data class PodcastAdData(
    val adData: AdData
) {
    var directSelectionUri: Uri? = null

    var hasCompanion: Boolean = false

    val extension by lazy {
        adData.extensions.find { it.name == "AdServer" }
    }

    val position by lazy {
        extension?.duration?.parseToDurationInDouble()
    }

    /**
     * Unlike its neighbours this is not lazy: it is read during construction, which forces
     * extension to resolve at that point.
     */
    val context: String? = extension?.context

    val companionZoneId by lazy {
        extension?.companionZoneId
    }
}
