package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the callback for the next page when a downward scroll brings the last visible item within
 * [threshold] items of the end. [loading] is set when a page is asked for, and the screen clears it
 * once the page has arrived, so only one page is asked for at a time.
 */
class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5
) : RecyclerView.OnScrollListener() {

    var callback: AudioPlaylistView? = null

    var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || loading) return
        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (total > 0 && lastVisible + threshold >= total) {
            loading = true
            callback?.onLoadMore()
        }
    }

    /** Lets the next scroll near the end ask again, as after a failed page or a new season. */
    fun reset() {
        loading = false
    }
}
