/*
 * Hosts an ad companion inside a FrameLayout using two web views: a new creative loads into the
 * hidden one, and the two swap once the view is confirmed on screen. Content arrives through
 * onUpdate from the CompanionModel, which this view registers with only while it is shown, not
 * transparent and non-empty. Display, click-through, end and failure events go out to the
 * Listener, and the model fires its tracking URLs. Two hiding modes exist: visibility GONE with
 * the web views attached only while content is present, or alpha 0 with both web views always
 * attached. The model is initialized on attach and torn down on detach.
 */
package com.ad.core.companion

import Wd.D_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import callback.CompanionViewCallback
import config.DisplaySettings
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import resource.CompanionResourceType
import util.DimensionUtils
import app.ad.companion.CompanionViewClient
import webview.CompanionContentCallback
import webview.CompanionModel
import webview.CompanionWebView
import webview.WebViewOptions
import java.lang.ref.WeakReference
import kotlin.math.min

class AdCompanionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CompanionViewCallback {

    @Keep
    interface Listener {
        fun didDisplayAd(adCompanionView: AdCompanionView)
        fun didEndDisplay(adCompanionView: AdCompanionView)
        fun didFailToDisplayAd(adCompanionView: AdCompanionView, error: Error)
        fun onRenderProcessGone(adCompanionView: AdCompanionView, didCrash: Boolean)
        fun shouldOverrideClickThrough(adCompanionView: AdCompanionView, uri: Uri): Boolean
        fun willLeaveApplication(adCompanionView: AdCompanionView)
        fun willLoadAd(adCompanionView: AdCompanionView)
    }

    var listener: Listener? = null

    /**
     * Taken from a counter shared by all instances and incremented first, so the first view gets 1
     * and each later one a higher id; the same id is passed to the CompanionModel.
     */
    val companionId = ++instanceCount

    /**
     * MATCH_PARENT in both directions; used whenever there is no positive content size, and
     * restored by clearContent.
     */
    private val defaultLayoutParams = FrameLayout.LayoutParams(-1, -1)

    private var adDisplayed = false
    /**
     * Must be true before showContentIfVisible reports a display; onUpdate resets it for every new
     * content.
     */
    internal var contentWasPrepared = false
    private var displayEventSent = false
    private var staticContent = false
    internal var clickThroughUrlString: String? = null
    internal var contentWidth: Int? = null
    internal var contentHeight: Int? = null
    internal var isRegistered = false
    internal var ipcInitializationDone = false

    internal val companionModel = CompanionModel(companionId)

    internal val webClientListener: CompanionContentCallback = CompanionViewClient(this)

    internal var optimizeCompanionDisplay = true

    internal var frontWebView: CompanionWebView? = null
    internal var backWebView: CompanionWebView? = null
    /**
     * Starts as backWebView, so the first load targets frontWebView, and the swap in
     * showContentIfVisible then makes frontWebView the visible one.
     */
    private var visibleWebView: CompanionWebView? = null

    init {
        companionModel.setListener(this)
        frontWebView = createWebView(context)
        backWebView = createWebView(context)
        
        frontWebView?.layoutParams = defaultLayoutParams
        backWebView?.layoutParams = defaultLayoutParams

        // Optimized mode hides the web views with GONE and attaches them lazily in onUpdate; the
        // other mode keeps both attached and hides them with alpha 0.
        if (DisplaySettings.optimizeCompanionDisplay) {
            optimizeCompanionDisplay = true
            backWebView?.visibility = View.GONE
            frontWebView?.visibility = View.GONE
        } else {
            optimizeCompanionDisplay = false
            frontWebView?.alpha = 0.0f
            backWebView?.alpha = 0.0f
        }

        frontWebView?.setBackgroundColor(Color.TRANSPARENT)
        backWebView?.setBackgroundColor(Color.TRANSPARENT)
        visibleWebView = backWebView

        if (!optimizeCompanionDisplay) {
            frontWebView?.let { addView(it) }
            backWebView?.let { addView(it) }
        }

        // The view sets its own background color only when no attribute name passes the D_2.x0
        // check against "background".
        val hasCustomBackground = attrs?.let { a ->
            (0 until a.attributeCount).any { index ->
                D_2.x0(a.getAttributeName(index), "background", false)
            }
        } ?: false
        if (!hasCustomBackground) {
            setBackgroundColor(-1)
        }
    }

    companion object {
        private var instanceCount = 0
    }

    /**
     * Does nothing until onInitializationFinished has run. While the view is shown, not fully
     * transparent and has non-zero size, it asks for new data on every call and registers only
     * once; when any condition fails it unregisters once.
     */
    internal fun updateRegistration() {
        if (ipcInitializationDone) {
            if (isShown && alpha > 0.0f && width > 0 && height > 0) {
                companionModel.checkForNewData()
                if (!isRegistered) {
                    companionModel.register()
                    isRegistered = true
                }
            } else if (isRegistered) {
                isRegistered = false
                companionModel.unregister()
            }
        }
    }

    fun lifecycleOnDestroy() {
        isRegistered = false
        companionModel.unregister()
        companionModel.cleanup()
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Both web views hidden by alpha: swallow touches
        if (!optimizeCompanionDisplay && frontWebView?.alpha == 0.0f && backWebView?.alpha == 0.0f) {
            return true
        }
        
        // Masking the action with 255 and comparing with 1 matches ACTION_UP. Only static content
        // opens the click-through here, and false is still returned, so the child web view also
        // gets the event.
        if (event != null && (event.action and 255) == 1) {
            if (staticContent && !clickThroughUrlString.isNullOrEmpty()) {
                handleClickThroughExternalBrowser(Uri.parse(clickThroughUrlString))
            }
        }
        return false
    }

    override fun onUpdate(
        resourceId: Int,
        isValid: Boolean,
        content: String?,
        resourceType: CompanionResourceType?,
        clickThroughUrl: String?,
        contentWidth: Int?,
        contentHeight: Int?
    ) {
        AdLogger.log(LogLevel.DEBUG, "AdCompanionView", "onUpdate: [$companionId] companionResourceType = $resourceType")
        // Invalid updates are ignored entirely; a valid update without content or type clears what
        // is shown.
        if (isValid) {
            clickThroughUrlString = clickThroughUrl?.let { D_2.s1(it).toString() }
            if (content != null && resourceType != null) {
                this.contentWidth = contentWidth
                this.contentHeight = contentHeight
                
                // In optimized mode the web views are removed by clearContent, so they are added
                // back on the first content after a clear.
                if (optimizeCompanionDisplay && childCount == 0) {
                    frontWebView?.let { addView(it) }
                    backWebView?.let { addView(it) }
                }
                
                // Uses the current view size so the target web view has its final size before
                // loading; onLayout recomputes it later.
                setWebViewLayoutParams(width, height)
                staticContent = false
                
                when (resourceType) {
                    CompanionResourceType.STATIC -> {
                        staticContent = true
                        loadUrl(content)
                    }
                    CompanionResourceType.HTML -> loadHtmlData(content)
                    CompanionResourceType.IFRAME -> loadIFrame(content)
                    else -> Unit
                }
                // Resetting both flags means the next showContentIfVisible reports nothing until
                // the new content is prepared.
                displayEventSent = false
                contentWasPrepared = false
            } else {
                clearContent()
            }
        }
    }

    /**
     * Returns null if construction throws, which is why every web view access is null-safe. The
     * listener reference is weak, but this view's own field keeps the client alive.
     */
    private fun createWebView(context: Context): CompanionWebView? {
        val options = WebViewOptions()
        options.listenerReference = WeakReference(webClientListener)
        
        return try {
            CompanionWebView(context, options)
        } catch (e: Exception) {
            AdLogger.log(LogLevel.ERROR, "AdCompanionWebView", "exception $e")
            null
        }
    }

    /**
     * Click tracking fires before the listener is asked. The browser is opened unless the listener
     * returns true, and is also opened when there is no listener.
     */
    private fun handleClickThroughExternalBrowser(uri: Uri) {
        companionModel.fireCompanionClickTrackingUrls()
        if (listener?.shouldOverrideClickThrough(this, uri) != true) {
            listener?.willLeaveApplication(this)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                AdLogger.log(LogLevel.ERROR, "AdCompanionWebView", "activity not found uri $uri")
            }
        }
    }

    private fun setWebViewLayoutParams(viewWidth: Int, viewHeight: Int) {
        AdLogger.log(LogLevel.DEBUG, "AdCompanionView", "setWebViewLayoutParams: contentWidth = $contentWidth, contentHeight = $contentHeight")
        
        val currentParams = frontWebView?.layoutParams
        var newParams: FrameLayout.LayoutParams = defaultLayoutParams

        val h = this.contentHeight
        val w = this.contentWidth
        // With no positive content size the web views keep MATCH_PARENT.
        if (w != null && h != null && w > 0 && h > 0) {
            val newWidth = DimensionUtils.dpToPx(context, w)
            val newHeight = DimensionUtils.dpToPx(context, h)
            
            AdLogger.log(LogLevel.DEBUG, "AdCompanionView", "setWebViewLayoutParams: viewWidth = $viewWidth, viewHeight = $viewHeight")
            AdLogger.log(LogLevel.DEBUG, "AdCompanionView", "setWebViewLayoutParams: contentWidthPx = $newWidth, contentHeightPx = $newHeight")
            
            val width: Int
            val height: Int
            
            // Content whose pixel size fits is shown at that size, centered.
            if (newWidth <= viewWidth && newHeight <= viewHeight) {
                width = newWidth
                height = newHeight
                newParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            } else {
                // Scale the content down to fit the view, keeping its aspect ratio
                val scaleFactor = min(viewWidth.toDouble() / w, viewHeight.toDouble() / h)
                // Example: view 600x400 px, content w=320 and h=50 that does not fit: scale =
                // min(600/320, 400/50) = 1.875, width = 320*1.875+0.5 = 600.5 giving 600, height =
                // 93.75+0.5 = 94.25 giving 94. The factor compares dp values with view pixels.
                width = ((w * scaleFactor) + 0.5).toInt()
                height = ((h * scaleFactor) + 0.5).toInt()
                
                AdLogger.log(LogLevel.DEBUG, "AdCompanionView", "setWebViewLayoutParams: scaledContentWidthPx = $width, scaledContentHeightPx = $height")
                newParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            }
        }

        // Params change only when the size differs, which stops onLayout from looping on its own
        // requestLayout. Only the front web view is compared, because both always get the same
        // params.
        if (currentParams == null || newParams.width != currentParams.width || newParams.height != currentParams.height) {
            frontWebView?.layoutParams = newParams
            backWebView?.layoutParams = newParams
            // Posting to the main looper moves requestLayout after the current layout pass instead
            // of issuing it from inside onLayout.
            Handler(Looper.getMainLooper()).postDelayed({
                frontWebView?.requestLayout()
                backWebView?.requestLayout()
            }, 0L)
        }
    }

    internal fun showContentIfVisible() {
        // Fires at most once per content, and only when the view has a global visible rect that
        // overlaps the physical display.
        if (!displayEventSent && contentWasPrepared && isShown && alpha != 0.0f && width != 0 && height != 0) {
            val visibleRegion = Rect()
            val getGlobalVisibleRect = getGlobalVisibleRect(visibleRegion)
            val displayMetrics = Resources.getSystem().displayMetrics
            val screenRect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            
            if (getGlobalVisibleRect && Rect.intersects(visibleRegion, screenRect)) {
                // Listener, adDisplayed flag and view tracking are all updated before the swap, so
                // didDisplayAd is reported while the previous web view is still showing.
                listener?.didDisplayAd(this)
                adDisplayed = true
                displayEventSent = true
                companionModel.fireCreatedViewTrackingUrls()
                
                // Swap the web views: show the one that was loaded in the background
                visibleWebView = if (visibleWebView == frontWebView) {
                    if (optimizeCompanionDisplay) {
                        backWebView?.visibility = View.VISIBLE
                        frontWebView?.visibility = View.GONE
                    } else {
                        frontWebView?.alpha = 0.0f
                        backWebView?.alpha = 1.0f
                    }
                    backWebView
                } else {
                    if (optimizeCompanionDisplay) {
                        frontWebView?.visibility = View.VISIBLE
                        backWebView?.visibility = View.GONE
                    } else {
                        frontWebView?.alpha = 1.0f
                        backWebView?.alpha = 0.0f
                    }
                    frontWebView
                }
            }
        }
    }

    /**
     * didEndDisplay is reported only if a display was reported before. visibleWebView is not
     * reset, so the next load goes to whichever web view is hidden at that moment.
     */
    fun clearContent() {
        if (adDisplayed) {
            listener?.didEndDisplay(this)
            adDisplayed = false
            contentWasPrepared = false
        }
        
        if (optimizeCompanionDisplay) {
            removeAllViews()
            frontWebView?.visibility = View.GONE
            backWebView?.visibility = View.GONE
        } else {
            frontWebView?.alpha = 0.0f
            backWebView?.alpha = 0.0f
        }
        
        frontWebView?.layoutParams = defaultLayoutParams
        backWebView?.layoutParams = defaultLayoutParams
        contentWidth = null
        contentHeight = null
    }

    internal fun loadHtmlData(htmlData: String) {
        // Loads into the web view that is not currently shown, so the old creative stays on screen
        // until the swap.
        val targetWebView = if (visibleWebView == frontWebView) backWebView else frontWebView
        targetWebView?.loadDataWithBaseURL(null, htmlData, "text/html; charset=UTF-8;", null, null)
    }

    internal fun loadIFrame(iFrameData: String) {
        val targetWebView = if (visibleWebView == frontWebView) backWebView else frontWebView
        targetWebView?.loadDataWithBaseURL(null, iFrameData, "text/html; charset=UTF-8;", null, null)
    }

    /**
     * Used for STATIC resources; the content string is treated as a URL.
     */
    internal fun loadUrl(urlString: String) {
        val targetWebView = if (visibleWebView == frontWebView) backWebView else frontWebView
        targetWebView?.loadUrl(urlString)
    }

    override fun onAfrError(error: Error) {
        listener?.didFailToDisplayAd(this, error)
    }

    /**
     * Starts model initialization; registration waits for onInitializationFinished.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        companionModel.initialize()
    }

    override fun onCheckVisibility() {
        showContentIfVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching unregisters and cleans up the model; onAttachedToWindow initializes it again
        // if the view is re-attached.
        lifecycleOnDestroy()
    }

    override fun onInitializationFinished(id: Int) {
        ipcInitializationDone = true
        updateRegistration()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Runs before super.onLayout so the children are laid out with the updated params.
        setWebViewLayoutParams(right - left, bottom - top)
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Calls super first and passes its result through, so updateRegistration sees the new alpha.
     */
    override fun onSetAlpha(alpha: Int): Boolean {
        val result = super.onSetAlpha(alpha)
        updateRegistration()
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRegistration()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateRegistration()
    }

    /**
     * Clearing ipcInitializationDone first makes updateRegistration a no-op, so registration
     * resumes only after the model reports initialization finished again.
     */
    fun reconnect() {
        ipcInitializationDone = false
        updateRegistration()
        isRegistered = false
        companionModel.unregister()
        companionModel.cleanup()
        companionModel.initialize()
    }
}
