/*
 * Loads the watched episodes of a profile when init is called and exposes them as display items
 * through itemViews. The launched coroutine fetches the list, keeps only the Episode elements and
 * passes them to watchedListFactory to build TypedItems. itemViews starts empty and is replaced
 * only when the result is a non-empty success, so a failure keeps whatever list was already shown.
 */
package app.valbetix

import androidx.lifecycle.viewModelScope
import app.blocks.TypedItem
import app.feed.ContinueWatchingItemViews
import app.profile3.ProfileSessionManager
import app.result.Result
import app.ui.viewholder.ContentViewModel
import app.usecase.GetWatchedListUseCase
import com.ldf.solrevex.view.domain.model.Episode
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
            // The first 100 watched episodes (limit, offset), as WatchedRepository reads them.
            val result = getWatchedList.execute(
                session.ticket ?: "",
                profile.id,
                100,
                0
            )

            // Any result other than Success, or data that is not a List, becomes null and is
            // skipped like an empty list.
            val watchedList = (result as? Result.Success)?.data as? List<*>
            if (!watchedList.isNullOrEmpty()) {
                // Elements that are not Episode are dropped. If every element is dropped, the
                // factory still runs on an empty list.
                val views = watchedListFactory.getItemViews(
                    profile = profile,
                    episodes = watchedList.filterIsInstance<Episode>()
                )
                _itemViews.value = views
            }
        }
    }
}
