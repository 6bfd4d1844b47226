/*
 * Bottom bar button that styles itself once, at construction, from XML attributes and the theme
 * manager. With no theme or a classic one, it uses the placeholder drawable tinted by a gradient
 * of two attribute colours and sets the animation resource from the attributes. Otherwise it takes
 * the theme manager's drawables and sets a cached Lottie file chosen by the theme attribute. Later
 * theme changes do not restyle it.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.isClassic
import app.ext2.addGradient
import app.billing.ThemeManager
import app.billing.WallpaperType
import app.ui4.BottomBarButtonView
import java.io.FileInputStream

class SolrevexBottomBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BottomBarButtonView(
    context,
    attrs,
    defStyleAttr
) {
    lateinit var themeManager: ThemeManager
    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.SolrevexBottomBarButton,
            defStyleAttr,
            defStyleRes
        )
        // colorDark comes from colorThemeDay and colorLight from colorThemeNight; when either
        // attribute is unset, it falls back to the ActiveButton or ActiveText colour.
        val colorDark: Int = a.getColor(
            R.styleable.SolrevexBottomBarButton_colorThemeDay,
            context.getColor(R.color.ActiveButton)
        )
        val colorLight: Int = a.getColor(
            R.styleable.SolrevexBottomBarButton_colorThemeNight,
            context.getColor(R.color.ActiveText)
        )
        val drawable = a.getResourceId(
            R.styleable.SolrevexBottomBarButton_imageDrawable,
            2131951620
        )
        // An unset theme attribute reads as 0, which selects the video animation below.
        val theme = a.getInt(R.styleable.SolrevexBottomBarButton_theme, 0)
        // In the layout editor the theme work is skipped entirely and only the attributes are
        // read.
        if (!isInEditMode) {
            if (themeManager.currentTheme == null || themeManager.currentTheme.isClassic()) {
                val bitmap =
                    (context.getDrawable(R.drawable.ic_patate_placeholder)?.toBitmap()?.addGradient(
                        colorDark,
                        colorLight
                    ))
                setAnimation(drawable)
                background = BitmapDrawable(resources, bitmap)
                foreground = null
            } else {
                background = themeManager.bottomBarBackgroundDrawable
                foreground = themeManager.bottomBarForegroundDrawable
                // Each theme value maps to a cache key and a wallpaper type: 0 is video, 1 is
                // audio and 2 is game. Any other value gives null, so no Lottie is set.
                when (theme) {
                    0 -> {
                        "LOTTIE_CACHE_BOTTOM_BAR_VIDEO" to WallpaperType.VIDEO
                    }
                    1 -> {
                        "LOTTIE_CACHE_BOTTOM_BAR_AUDIO" to WallpaperType.AUDIO
                    }
                    2 -> {
                        "LOTTIE_CACHE_BOTTOM_BAR_GAME" to WallpaperType.GAME
                    }
                    else -> null
                }?.let {
                    // A missing or unreadable Lottie file only prints the stack trace, which
                    // leaves the themed drawables without an animation.
                    try {
                        setAnimation(
                            FileInputStream(
                                themeManager
                                    .getBottomBarLottie(it.second).toString()
                            ),
                            it.first
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        a.recycle()
    }
}
