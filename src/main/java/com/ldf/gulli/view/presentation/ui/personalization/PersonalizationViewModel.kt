/*
 * Backs the personalization screen with a theme state flow that starts at ThemeState.Default and a
 * channel of one-off events, and begins loading content when it is created.
 */
package com.ldf.gulli.view.presentation.ui.personalization

import androidx.lifecycle.viewModelScope
import hc.ContentRepository
import app.download.DownloadRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tc.ItemFactory
import app.billing.ThemeManager
import vc.ThemeState
import wc.BaseViewModel
import xe.Session

class PersonalizationViewModel(
  private val session: Session,
  private val contentRepository: ContentRepository,
  private val downloadRepository: DownloadRepository,
  private val factory: ItemFactory,
  private val themeManager: ThemeManager
) : BaseViewModel() {

  private var isRefreshing: Boolean = false

  private var items: List<Any>? = null

  private val themeState = MutableStateFlow(ThemeState.Default)
  val themeFlow = themeState.asStateFlow()

  /**
   * The channel is unbuffered, so each event goes to one collector of events, and send waits until
   * something receives it.
   */
  private val eventChannel = Channel<Any>()
  val events = eventChannel.receiveAsFlow()

  init {
    // Launched in viewModelScope, so the load is cancelled when the ViewModel is cleared.
    viewModelScope.launch { loadContent() }
  }

}
