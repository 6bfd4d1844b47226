/*
 * Builds a vertical menu from a list of item descriptions, adding one MenuItemView per item and
 * styling it as an icon row, a switch row or a bold section title. The stored item list and the
 * child views share index positions, and updateItem relies on this to find the view for an item
 * class. A click listener can be set before or after items are added: setListener rewires existing
 * rows, and setItems wires new ones.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.presentation.ui.customviews.SolrevexMenuListener
import app.ui.dimens
import app.ui.gone
import app.ui.toDp
import app.ui.toPx
import app.ui.visible
import app.ui4.SwitchState

class SolrevexMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Kept so that rows added later by setItems get the same listener; assigning this property
     * directly does not rewire existing rows, unlike setListener.
     */
    var menuListener: SolrevexMenuListener? = null
    /**
     * Held in the same order as the added child views, so index i here names child i for
     * updateItem; null until setItems runs, which makes updateItem do nothing.
     */
    private var menuItems: List<MenuItem2>? = null

    init {
        orientation = VERTICAL
        layoutTransition = LayoutTransition().apply {
            // Only the DISAPPEARING transition is turned off, so removed children vanish at once
            // while appearing and layout-change animations still run.
            disableTransitionType(LayoutTransition.DISAPPEARING)
        }
    }

    fun setItems(vararg items: MenuItem2) {
        setItems(items.toList())
    }

    fun setListener(listener: SolrevexMenuListener) {
        menuListener = listener
        (0 until childCount).forEach {
            (getChildAt(it) as? MenuItemView)?.let { menuItemView ->
                menuItemView.listener = listener
                menuItemView.binding.itemRoot.setOnClickListener(menuItemView)
            }
        }
    }

    fun setItems(items: List<MenuItem2>) {
        menuItems = items
        items.forEach { item ->
            MenuItemView(context).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    0f
                )
                val pT = paddingTop
                val pB = paddingBottom
                // Horizontal padding is fixed at 20 through toPx, while the vertical values come
                // from the row view's own current padding, since paddingTop here resolves to the
                // MenuItemView receiver.
                binding.itemRoot.setPadding(20.toPx, pT.toPx, 20.toPx, pB.toPx)
                this@apply.item = item
                // A ToggleItem extends SwitchItem, so it takes the switch branch.
                when (item) {
                    is IconItem -> {
                        binding.icStart.setImageResource(item.icon)
                    }
                    is SwitchItem -> {
                        binding.icMenu.gone()
                        binding.menuSwitch.visible()
                        binding.icStart.setImageResource(item.icon)
                        binding.menuSwitch.setState(item.initialState)
                    }
                    is TitleItem -> {
                        // Title rows drop both icons and use a fixed height of 40 through toPx and
                        // a bold font.
                        binding.icStart.gone()
                        binding.tvMenuTitle.apply {
                            layoutParams = layoutParams.apply {
                                height = 40.toPx
                            }
                            textSize = context.dimens(R.dimen.textSizeLabel).toDp
                            typeface = ResourcesCompat.getFont(context, R.font.lato_bold)
                        }
                        binding.icMenu.gone()
                    }
                }
                // Extra top spacing of the item goes on the item's root view
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    item.extraSpacingTop.toPx,
                    binding.root.paddingRight,
                    binding.root.paddingBottom
                )

                binding.tvMenuTitle.text = context.getString(item.title)
                item.subtitle?.let {
                    binding.tvMenuSubtitle.text = context.getString(it)
                    binding.tvMenuSubtitle.visible()
                }
                // Rows get a click handler here only when a listener was set before setItems;
                // otherwise setListener must be called afterwards to wire them.
                menuListener?.let { l ->
                    listener = l
                    binding.itemRoot.setOnClickListener(this)
                }
            }.let { addView(it) }
        }
        requestLayout()
    }

    fun updateItem(item: Class<out MenuItem2>, update: MenuUpdate) {
        // Matches by exact runtime class, so SwitchItem::class.java does not find a ToggleItem,
        // and only the first row of that class is updated; with no match or no items nothing
        // happens.
        menuItems?.indexOfFirst { it.javaClass == item }?.let { i ->
            if (i != -1) {
                this@SolrevexMenuView[i].let {
                    (it as? MenuItemView)?.let { view ->
                        when (update) {
                            is SetSwitchState -> {
                                // The state is applied only when the row holds a SwitchItem or a
                                // subclass, so a SetSwitchState aimed at an icon or title row is
                                // ignored.
                                if (view.item is SwitchItem) {
                                    view.binding.menuSwitch.setState(update.state)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * extraSpacingTop is mutable and defaults to 0, so a caller can add top space to an item after
     * building it; setItems applies it as the row root's top padding.
     */
    sealed class MenuItem2(
        open val title: Int, open val subtitle: Int? = null, var extraSpacingTop: Int = 0
    )

    open class SwitchItem(
        val icon: Int,
        final override val title: Int,
        final override val subtitle: Int? = null,
        open val initialState: SwitchState
    ) : MenuItem2(title, subtitle) {
        /**
         * The Boolean form maps true to SwitchState.ON and false to OFF, so SwitchItem(icon,
         * title, initialState = true) starts switched on.
         */
        constructor(
            icon: Int, title: Int, subtitle: Int? = null, initialState: Boolean
        ) : this(icon, title, subtitle, if (initialState) SwitchState.ON else SwitchState.OFF)
    }

    open class ToggleItem(
        icon: Int, title: Int, subtitle: Int? = null, initialState: SwitchState
    ) : SwitchItem(icon, title, subtitle, initialState) {
        constructor(
            icon: Int, title: Int, subtitle: Int? = null, initialState: Boolean
        ) : this(icon, title, subtitle, if (initialState) SwitchState.ON else SwitchState.OFF)
    }

    open class IconItem(
        val icon: Int, final override val title: Int, final override val subtitle: Int? = null
    ) : MenuItem2(title, subtitle)

    open class TitleItem(final override val title: Int) : MenuItem2(title)

    sealed class MenuUpdate
    data class SetSwitchState(val state: SwitchState) : MenuUpdate() {
        constructor(enabled: Boolean) : this(if (enabled) SwitchState.ON else SwitchState.OFF)
    }
}
