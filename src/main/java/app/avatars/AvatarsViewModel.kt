/*
 * Backs the avatar picker by building its list from avatar categories and saving the avatar the
 * user chooses to the current profile. Calling init loads the categories, wraps each one as an
 * avatar-list block, and publishes the resulting views on itemViews. A Select event starts an
 * update on the session's profile, and its progress and outcome go out on result. Both flows are
 * written only inside viewModelScope coroutines.
 */
package app.avatars

import androidx.lifecycle.viewModelScope
import app.blocks.TypedItem
import app.feed.HomeItemViewBuilder
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.result.Result
import app.profile3.ProfileEvent
import app.theme.Select as SelectAvatarAction
import app.ui.viewholder.ContentViewModel
import app.usecase.GetAvatarsUseCase
import app.usecase.UpdateProfileUseCase2
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.GenericError
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AvatarsViewModel(
    private val getAvatars: GetAvatarsUseCase,
    private val session: ProfileSessionManager,
    private val updateAvatar: UpdateProfileUseCase2,
    private val viewItemFactory: HomeItemViewBuilder
) : ContentViewModel() {

    private val _itemViews = MutableStateFlow<List<TypedItem>>(emptyList())
    val itemViews: StateFlow<List<TypedItem>> = _itemViews.asStateFlow()

    /**
     * A null value means no selection has been attempted yet, which differs from Loading.
     */
    private val _result = MutableStateFlow<ListResult2<Profile>?>(null)
    val result: StateFlow<ListResult2<Profile>?> = _result.asStateFlow()

    fun init(ticket: String) {
        viewModelScope.launch { setupItems(ticket) }
    }

    override fun onEvent(event: ProfileEvent) {
        // The avatar is taken from a Select event, as this handler reads no other event type.
        selectAvatar((event as SelectAvatarAction).avatar)
    }

    private fun selectAvatar(avatar: Avatar) {
        viewModelScope.launch {
            // With no current profile the launch returns at once, so result keeps its last value
            // and Loading is never emitted.
            val profile = session.currentProfile ?: return@launch
            _result.value = LoadingState2
            when (val response = updateAvatar.execute(session.ticket ?: "", profile, avatar.id)) {
                is Result.Success -> {
                    val updated = response.data as Profile
                    // The session is updated before Success is emitted, so an observer reacting to
                    // Success already sees the new profile through the session.
                    session.updateProfile(updated)
                    _result.value = ListResult2.Success(updated)
                }
                else -> _result.value = ListResult2.Failure(listOf(GenericError))
            }
        }
    }

    private suspend fun setupItems(ticket: String) {
        // The call asks for avatars without a forced refresh, and each category becomes one block,
        // so three categories yield three AVATAR_LIST blocks that carry the category titles and
        // items.
        val blocks = getAvatars.execute(forceRefresh = false).map { category ->
            Block(
                type = BlockType.AVATAR_LIST.value,
                name = category.title,
                view = "",
                linkMore = "",
                items = category.items
            )
        }
        _itemViews.value = viewItemFactory.getItemViews(
            blocks,
            ContentType.OTHER,
            ContextType.UNKNOWN,
            ticket
        )
    }
}
