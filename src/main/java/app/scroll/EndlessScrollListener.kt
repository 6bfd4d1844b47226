package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the callback for the next page when a downward scroll brings the last visible item within
 * [threshold] items of the end. It asks once per list size: a new request waits until the list has
 * grown.
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5
) : RecyclerView.OnScrollListener() {

    var callback: AudioPlaylistView? = null

    private var requestedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (total > 0 && total != requestedAtCount && lastVisible + threshold >= total) {
            requestedAtCount = total
            callback?.onLoadMore()
        }
    }

    /** Lets the next scroll near the end ask again for the same list size (after a failed page). */
    fun reset() {
        requestedAtCount = -1
    }
}
