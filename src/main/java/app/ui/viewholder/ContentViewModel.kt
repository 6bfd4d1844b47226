package app.ui.viewholder

import androidx.lifecycle.viewModelScope
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Episode
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Base for content screens; every click is turned into an event on the single blockEvent flow, and
 * the event's type tells which click it was.
 */
abstract class ContentViewModel : ViewStateViewModel() {
    /**
     * No replay or buffer: emit waits for current collectors, and an event sent while nothing
     * collects is lost.
     */
    private val _blockEvent = MutableSharedFlow<Any>()
    private val blockEventFlow = _blockEvent.asSharedFlow()
    val blockEvent: SharedFlow<Any>
        get() = blockEventFlow

    /**
     * No-op by default; only paging screens need to override it.
     */
    open fun loadMore() {

    }

    fun clickOnAdd(blockType: BlockType) {
        viewModelScope.launch {
            _blockEvent.emit(ContentExtra(blockType))
        }
    }

    fun clickOnButton(buttonClicked: ButtonClick) {
        viewModelScope.launch {
            _blockEvent.emit(buttonClicked)
        }
    }

    fun clickOnMore(linkMore: String, name: String, position: Int, contentType: ContentType) {
        viewModelScope.launch {
            _blockEvent.emit(Navigation(position, linkMore, name, contentType))
        }
    }

    /**
     * Only the Avatar is emitted; position is not part of the event.
     */
    fun clickOnAvatar(avatarClicked: Avatar, position: Int) {
        viewModelScope.launch {
            _blockEvent.emit(avatarClicked)
        }
    }

    fun clickOnContentExtra(contentExtra: ContentExtra) {
        viewModelScope.launch {
            _blockEvent.emit(contentExtra)
        }
    }

    fun clickOnContent(content: Content, contentType: ContentType, position: Int) {
        viewModelScope.launch {
            _blockEvent.emit(CatalogItem(position, content, contentType))
        }
    }

    fun clickOnPlaylistContent(episode: Episode, linkMore: String) {
        viewModelScope.launch {
            _blockEvent.emit(CatalogSelection(episode.itemPosition, episode, linkMore))
        }
    }

    /**
     * Pending click emissions are dropped once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
