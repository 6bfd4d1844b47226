/*
 * An AppBarLayout that listens to its own offset changes and exposes whether it is fully expanded.
 */
package com.ldf.solrevex.view.util.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayout(context: Context, attributeSet: AttributeSet) : AppBarLayout(
    context,
    attributeSet,
    R.attr.appBarLayoutStyle
), AppBarLayout.OnOffsetChangedListener {
    var mIsExpanded: Boolean = true
    private set

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Any nonzero offset, even a slight collapse, counts as not expanded. Before the first
        // callback the value stays true.
        mIsExpanded = verticalOffset == 0
    }

    init {
        addOnOffsetChangedListener(this)
    }
}
