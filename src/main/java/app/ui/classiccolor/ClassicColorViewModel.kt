/*
 * Turns a list of theme colours into selectable items and publishes them through uiState.
 * initColors must run first, because it stores the colours that selectColor later remaps and it
 * picks the initial selection from the theme manager.
 */
package app.ui.classiccolor

import androidx.lifecycle.viewModelScope
import app.billing.ThemeManager
import app.blocks.ThemeClassicColorItemView as ThemeColorItem
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.isStar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class ClassicColorViewModel(
  private val themeManager: ThemeManager,
) : ViewStateViewModel() {
  private lateinit var themeColors: List<ThemeColor>

  private val _uiState: MutableStateFlow<List<ThemeColorItem>> = MutableStateFlow(emptyList())

  public val uiState: StateFlow<List<ThemeColorItem>> = _uiState.asStateFlow()

  public fun initColors(themeColors: List<ThemeColor>) {
    this.themeColors = themeColors
    viewModelScope.launch {
      val items = themeColors.mapIndexed { index, it ->
        val isSelected = if (themeManager.currentTheme.isStar()) {
          index == 0
        } else {
          it.id == themeManager.classicThemeColor?.id
        }
        ThemeColorItem(it, isSelected)
      }

      _uiState.emit(items)
    }
  }


  /**
   * Rebuilds every item so that only the given index is selected: with three colours,
   * selectColor(1) gives false, true, false, and an out-of-range index selects none. This throws
   * if initColors has not yet set themeColors.
   */
  public fun selectColor(index: Int) {
    viewModelScope.launch {
      val listItems = themeColors.mapIndexed { i, it ->
        ThemeColorItem(it, i == index)
      }
      _uiState.emit(listItems)
    }
  }
}
