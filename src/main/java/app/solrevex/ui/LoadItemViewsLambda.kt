/*
 * Builds the episode rows for the details list and hands them to the view model, adding
 * similar-program footer rows once the end of the season is reached.
 */
package app.solrevex.ui

import app.blocks.TypedItem
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.enums.ContextType

suspend fun loadItemViews(
    showFooter: Boolean,
    viewModel: ProgramDetailsViewModel,
    items: List<Episode>
) {
    // Example: showFooter true with similar programs gives a bottom spacing of 0, so footer rows
    // follow directly; otherwise the last rows get 70.
    val hasSimilarPrograms = showFooter && viewModel.currentProgramDetails?.hasSimilarPrograms() == true
    val bottomSpacing = if (hasSimilarPrograms) 0 else 70

    val views: MutableList<TypedItem> = viewModel
        .detailsFactory
        .getItemViews(items, viewModel.contentType, ContextType.DETAILS, viewModel.reachEndOfSeason, bottomSpacing)
        .filterIsInstance<TypedItem>()
        .toMutableList()

    if (viewModel.reachEndOfSeason && hasSimilarPrograms) {
        viewModel.currentProgramDetails?.similarPrograms?.let { subItems ->
            val footerItems = viewModel.detailsFactory.getFooterItemViews(subItems, viewModel.contentType)
            views.addAll(footerItems.filterIsInstance<TypedItem>())
        }
    }

    viewModel.updateData(views, hasSimilarPrograms)
}
