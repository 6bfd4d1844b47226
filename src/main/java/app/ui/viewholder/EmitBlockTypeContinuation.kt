/*
 * Holds a view model and a block type, and when invoked emits a BlockTypeAction with that type
 * into the view model's actionFlow.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.enums.BlockType
import kotlinx.coroutines.CoroutineScope

internal class EmitBlockTypeContinuation(viewModel: ContentViewModel, blockType: BlockType) {
    val viewModel = viewModel
    val blockType = blockType

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionFlow.emit(BlockTypeAction(blockType))
    }
}
