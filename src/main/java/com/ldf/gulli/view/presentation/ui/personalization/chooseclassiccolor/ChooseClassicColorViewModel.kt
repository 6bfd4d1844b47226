/*
 * Holds the selected classic color as a read-only state flow starting at ClassicColor.Default,
 * alongside an optional color list.
 */
package com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor

import jh.ClassicColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.billing.ThemeManager
import xc.BaseViewModel

class ChooseClassicColorViewModel(
  private val themeManager: ThemeManager
) : BaseViewModel() {

  private var colors: List<Any>? = null
  private val selectedColorState = MutableStateFlow(ClassicColor.Default)
  val selectedColor = selectedColorState.asStateFlow()

}
