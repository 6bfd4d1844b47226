/*
 * Finishes a successful page load of the program list: hides the progress view, appends the items
 * through the fragment and clears the scroll listener's loading flag so another page can load.
 * itemsState must be a ListResult2.Success, or the cast throws.
 */
package programlist

import app.blocks.ContentItem
import app.result.ListResult2
import app.ui.gone
import com.ldf.gulli.view.databinding.FragmentProgramListBinding
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment

private class ProgramListLoadContinuation(
    private val binding: FragmentProgramListBinding,
    private val fragment: ProgramListFragment,
    private val itemsState: ListResult2<*>,
) {
    operator fun invoke() {
        binding.progress.gone()
        @Suppress("UNCHECKED_CAST")
        val items = (itemsState as ListResult2.Success<*>).data as List<ContentItem>
        fragment.addItems(items)
        fragment.endlessScrollListener?.isLoading = false
    }

}
