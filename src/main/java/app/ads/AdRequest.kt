/*
 * Holds an ad request's target uri, its internal ad limit and empty-ads flag, and an
 * AnalyticsLifecycle created from the optional AnalyticsContext.
 */
package app.ads

import android.net.Uri
import app.analytics5.AnalyticsContext
import app.analytics5.AnalyticsLifecycle
import pal.PalNonceHandler

public open class AdRequest {
    internal val analyticsLifecycle: AnalyticsLifecycle
    internal var maxAds: Int = 0
    public var uri: Uri? = null

    /**
     * Not supported: always reads as null and assigned values are ignored.
     */
    public var palNonceHandler: PalNonceHandler?
        get() {
            return null
        }
        set(value) {}

    public @JvmOverloads constructor(analyticsContext: AnalyticsContext? = null) {
        // Each request gets its own lifecycle, even when no context is given.
        analyticsLifecycle = AnalyticsLifecycle(analyticsContext)
    }

    private constructor(
        uri: String,
        analyticsContext: AnalyticsContext?,
        palNonceHandler: PalNonceHandler?
    ) : this(analyticsContext) {
        // Uri.parse accepts any string; a bad value is only caught when AdRequestManager validates
        // the URL.
        this.uri = Uri.parse(uri)
        this.palNonceHandler = palNonceHandler
    }

    internal var enableEmptyAdsReporting: Boolean = false
}
