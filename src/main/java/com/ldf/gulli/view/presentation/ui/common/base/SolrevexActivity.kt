/*
 * Base activity that lazily inflates a ViewBinding, sets its root as the content view in onCreate,
 * and records the system-bar insets the first time the root receives them. Callers that ask for
 * insets before they are known are queued and answered once on that first dispatch; later callers
 * are answered immediately. It can also capture the root view into a screenshot bitmap, hide or
 * show the system bars, and switch the light or dark appearance of the status and navigation bars.
 */
package com.ldf.gulli.view.presentation.ui.common.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.DisplayCutout
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.billing.ThemeManager
import app.profile3.ProfileSessionManager
import app.sound.SoundManager
import app.theme.StatusBarTheme

abstract class SolrevexActivity<out VB : ViewBinding>(
        bindingInflater: (LayoutInflater) -> VB,
) : AppCompatActivity() {

    /**
     * Built on first access with no locking, so touch it only from the main thread; onCreate is
     * the first reader here.
     */
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { bindingInflater.invoke(layoutInflater) }
    /**
     * Callbacks from requireInsets that arrived before any insets were dispatched; the insets
     * listener drains and empties it.
     */
    private val insetsListener: MutableList<((Insets) -> Unit)> = mutableListOf()
    /**
     * Null until the root view gets its first insets dispatch.
     */
    private var insets: Insets? = null
    private var screenshot: Bitmap? = null
    /**
     * Starts as DARK whatever the window really shows, so a first request for DARK changes nothing
     * on screen.
     */
    private var statusBarTheme = StatusBarTheme.DARK
    private var navigationBarTheme = StatusBarTheme.DARK

    private var _displayCutout: DisplayCutout? = null

    /**
     * Reading any of these three before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: ProfileSessionManager
    lateinit var soundBoard: SoundManager
    lateinit var themeManager: ThemeManager

    fun clearScreenShot() {
        // Recycling frees the pixel memory, so any bitmap obtained earlier from getScreenshot must
        // no longer be drawn.
        screenshot?.recycle()
        screenshot = null
    }

    fun getScreenshot() = screenshot

    fun enableFullScreen() {
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
    }

    fun hideSystemBars() {
        // Hide the system bars.
        val controller = WindowInsetsControllerCompat(this.window, this.window.decorView)

        val barTypes = WindowInsetsCompat.Type.systemBars()
        controller.hide(barTypes)

        controller.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        )
    }

    fun showSystemBars() {
        // Show the system bars.
        val controller = WindowInsetsControllerCompat(this.window, this.window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Returning CONSUMED keeps child views from seeing these insets, so descendants should get
        // them through requireInsets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            // Remember the system bar insets and hand them to everyone who asked before they were known
            insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetsListener.forEach { insets?.let { inset -> it(inset) } }
            // Clearing means each queued callback runs only once; later dispatches, such as after
            // rotation, only update the stored insets.
            insetsListener.clear()
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Each callback is called exactly once, right away if insets are stored, otherwise on the next
     * dispatch.
     */
    fun requireInsets(callback: (Insets) -> Unit) {
        if (insets != null) {
            insets?.let { callback(it) }
        } else {
            insetsListener.add(callback)
        }
    }

    fun takeScreenShot() {
        // createBitmap throws if the root is 0 wide or 0 high, so call this only after the root
        // has been laid out.
        val bitmap = Bitmap.createBitmap(binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.root.draw(canvas)
        // Any previous screenshot is replaced without being recycled.
        screenshot = bitmap
    }

    fun setScreenshot(screenshot: Bitmap?) {
        this.screenshot = screenshot
    }

    fun setStatusBarTheme(theme: StatusBarTheme) {
        if (this.statusBarTheme != theme) {
            // Below API 26 the stored theme is left unchanged too, so a later call will try the
            // same change again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.statusBarTheme = theme
                val controller = WindowInsetsControllerCompat(this.window, this.window.decorView)
                controller.isAppearanceLightStatusBars = this.statusBarTheme == StatusBarTheme.LIGHT
            }
        }
    }

    fun setNavigationBarTheme(theme: StatusBarTheme) {
        if (navigationBarTheme != theme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                navigationBarTheme = theme
                val controller = WindowInsetsControllerCompat(this.window, this.window.decorView)
                controller.isAppearanceLightNavigationBars = navigationBarTheme == StatusBarTheme.LIGHT
            }
        }
    }

    /**
     * UnsafeVariance lets the covariant VB appear as this parameter's receiver.
     */
    fun withBinding(block: @UnsafeVariance VB.() -> Unit) {
        binding.block()
    }
}
