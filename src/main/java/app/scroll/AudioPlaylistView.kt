package app.scroll

import com.ldf.solrevex.view.domain.model.Program

/**
 * A screen whose list loads its next page when scrolled near the end (EndlessScrollListener's
 * callback). getProgram gives the program the list belongs to, where there is one.
 */
interface AudioPlaylistView {
    fun onLoadMore()

    fun getProgram(): Program? = null
}
