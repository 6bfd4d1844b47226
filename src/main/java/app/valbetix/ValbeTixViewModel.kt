package app.valbetix

import androidx.lifecycle.viewModelScope
import app.blocks.TypedItem
import app.feed.ContinueWatchingItemViews
import app.profile3.ProfileSessionManager
import app.result.Result
import app.ui.viewholder.ContentViewModel
import app.usecase.GetWatchedListUseCase
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ValbeTixViewModel(
    private val getWatchedList: GetWatchedListUseCase,
    private val session: ProfileSessionManager,
    private val watchedListFactory: ContinueWatchingItemViews
) : ContentViewModel() {

    private val _itemViews = MutableStateFlow<List<TypedItem>>(emptyList())
    val itemViews: StateFlow<List<TypedItem>> = _itemViews.asStateFlow()

    fun init(profile: Profile) {
        viewModelScope.launch {
            // A missing ticket is sent as an empty string rather than skipping the request.
            val result = getWatchedList(
                authToken = session.getTicket()?:"",
                profileId = profile.id
            )

            // A failure or an empty list leaves the previous items as they are, so calling init
            // again never clears the screen.
            if (result is Result.Success && result.data.isNotEmpty()) {
                val views = watchedListFactory.getItemViews(
                    profile = profile,
                    watchedList = result.data
                )
                _itemViews.value = views
            }
        }
    }
}
