/*
 * Holds the settings for a screen built around a RecyclerView of blocks: the shared screen options
 * from Configuration plus list-specific ones such as content type, view id, infinite scroll, item
 * animator and view pool use. All shared values except delayedTracking and delayedUI also go
 * through to the base constructor.
 */
package com.ldf.gulli.view.presentation.ui.common.base

import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundType
import com.bumptech.glide.MemoryCategory
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import app.theme.StatusBarTheme

/**
 * Only blockListContentType lacks a default, so every caller must pass it. As a data class,
 * equals, hashCode and copy cover all constructor properties, including the mutable delayedUI, so
 * changing delayedUI after construction changes the instance's hash.
 */
data class BlockListConfiguration(
    override val initStatusBarTheme: StatusBarTheme = StatusBarTheme.DARK,
    override val initNavigationBarTheme: StatusBarTheme = StatusBarTheme.LIGHT,
    override val glideMemoryCategory: MemoryCategory = MemoryCategory.NORMAL,
    override val withGenericBackPressedCallback: Boolean = false,
    override val drawBehindNavBar: Boolean = false,
    override val hideSystemBars: Boolean = false,
    override val backPressedSound: SoundType? = null,
    override val delayedTracking: Boolean = false,
    override var delayedUI: Boolean = false,
    val blockListContentType: ContentType,
    val contextType: ContextType = ContextType.UNKNOWN,
    @IdRes val recyclerViewId: Int = R.id.blocks_list,
    val withInfiniteScroll: Boolean = false,
    val itemAnimator: RecyclerView.ItemAnimator? = null,
    val viewPoolEnabled: Boolean = true
) : Configuration(
    // delayedTracking and delayedUI are left at the base defaults; the overrides above supply them
    initStatusBarTheme = initStatusBarTheme,
    initNavigationBarTheme = initNavigationBarTheme,
    glideMemoryCategory = glideMemoryCategory,
    withGenericBackPressedCallback = withGenericBackPressedCallback,
    drawBehindNavBar = drawBehindNavBar,
    hideSystemBars = hideSystemBars,
    backPressedSound = backPressedSound
)
