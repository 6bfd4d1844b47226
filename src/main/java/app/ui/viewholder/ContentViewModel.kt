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
     * collects is lost. Each click becomes one BlockEvent through the emit helpers of this package.
     */
    val blockEvents = MutableSharedFlow<BlockEvent>()
    val blockEventFlow: SharedFlow<BlockEvent> = blockEvents.asSharedFlow()

    /**
     * No-op by default; only paging screens need to override it.
     */
    open fun loadMore() {

    }

    /**
     * No block of this version has an add button, so there is no event to send.
     */
    fun clickOnAdd(blockType: BlockType) {
    }

    fun clickOnButton(buttonClicked: ButtonClick) {
        viewModelScope.launch {
            emitInitialState(buttonClicked)
        }
    }

    fun clickOnMore(linkMore: String, name: String, position: Int, contentType: ContentType) {
        viewModelScope.launch {
            emitGameDetail(linkMore, name, position, contentType)
        }
    }

    fun clickOnAvatar(avatarClicked: Avatar, position: Int) {
        viewModelScope.launch {
            blockEvents.emit(ClickOnAvatar(avatarClicked, position))
        }
    }

    fun clickOnContentExtra(contentExtra: ContentExtra) {
        viewModelScope.launch {
            emitEpisodeDetail(contentExtra)
        }
    }

    fun clickOnContent(content: Content, contentType: ContentType, position: Int) {
        viewModelScope.launch {
            mapContentToItem(content, position, contentType)
        }
    }

    fun clickOnPlaylistContent(episode: Episode, linkMore: String) {
        viewModelScope.launch {
            emitEpisodeWithTitle(episode, linkMore)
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
