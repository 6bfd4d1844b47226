/*
 * Holds a view model, an avatar and a position, and when invoked emits an AvatarAction with them
 * into the view model's actionFlow.
 */
package app.ui.viewholder

import com.ldf.gulli.view.domain.model.Avatar
import kotlinx.coroutines.CoroutineScope

internal class EmitAvatarContinuation(viewModel: ContentViewModel, avatar: Avatar, position: Int) {
    val viewModel = viewModel
    val avatar = avatar
    val position = position

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.actionFlow.emit(AvatarAction(avatar, position))
    }
}
