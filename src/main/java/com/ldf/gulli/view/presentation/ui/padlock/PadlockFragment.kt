/*
 * A screen with a dark status bar whose only action is the next button, which navigates along
 * action_type_community. The title's top margin follows the window insets.
 */
package com.ldf.gulli.view.presentation.ui.padlock

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import navigation.BaseBindingFragment
import app.ui.toPx
import app.ext2.updateMargins
import androidx.core.graphics.Insets as WindowInsets
import app.theme.StatusBarTheme
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentPadlockBinding

class PadlockFragment : BaseBindingFragment<FragmentPadlockBinding, ViewModel>() {
    override fun initListeners() {
        binding.btnNext.setOnClickListener {
            findNavController().navigate(R.id.action_type_community)
        }
    }

    override fun initUI(insets: WindowInsets) {
        setStatusBarTheme(StatusBarTheme.DARK)
    }

    override fun updateSpacingWithInsets(insets: WindowInsets) {
        // The top margin is the top inset plus a fixed gap of 13.toPx, so the title always sits
        // below the inset.
        binding.title.updateMargins(top = insets.top + 13.toPx)
    }
}
