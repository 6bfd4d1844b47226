/*
 * Declares the common screen options that specialised configurations such as
 * BlockListConfiguration inherit and override.
 */
package com.ldf.gulli.view.presentation.ui.common.base

import app.sound.SoundType
import com.bumptech.glide.MemoryCategory
import app.theme.StatusBarTheme

/**
 * Every property is open and has a default, so Configuration() with no arguments is valid;
 * delayedUI is the only mutable one.
 */
open class Configuration(
    open val initStatusBarTheme: StatusBarTheme = StatusBarTheme.DARK,
    open val initNavigationBarTheme: StatusBarTheme = StatusBarTheme.LIGHT,
    open val glideMemoryCategory: MemoryCategory = MemoryCategory.NORMAL,
    open val withGenericBackPressedCallback: Boolean = false,
    open val drawBehindNavBar: Boolean = false,
    open val hideSystemBars: Boolean = false,
    open val backPressedSound: SoundType? = null,
    open val delayedTracking: Boolean = false,
    open var delayedUI: Boolean = false
)
