package app.playback

import app.animation.HomeProfileViewModel
import app.home2.HomeViewModel
import app.profile3.AgeViewEvent
import app.profile3.ProfileEvent
import app.profile3.ProfileUpdatedEvent
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.solrevex.view.domain.model.ageView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * One collector serves several flows. The kind decides how value is cast and what target must be,
 * so a mismatched pair throws ClassCastException on the first emit. The kinds that ran inside
 * kotlinx-coroutines or for other versions of their hosts are in StateFlowCollectorOtherKinds.
 */
class StateFlowCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val profileEvent = value as ProfileEvent
                // Kind 1 ignores profile events of other types.
                if (profileEvent is AgeViewEvent) {
                    val viewModel = target as HomeProfileViewModel
                    viewModel.ageViewState.value = profileEvent.ageView
                }
            }
            else -> {
                val profileEvent = value as ProfileEvent
                val isAge = profileEvent is AgeViewEvent
                val viewModel = target as HomeViewModel
                if (isAge) {
                    val ageEvent = profileEvent as AgeViewEvent
                    // Age events change the main state only when discover is set. Otherwise they
                    // are dropped.
                    if (ageEvent.isDiscover) {
                        viewModel.mutableMainState.update {
                            it.copy(ageView = ageEvent.ageView, avatar = ageEvent.ageView.avatarModel)
                        }
                    }
                } else if (profileEvent is ProfileUpdatedEvent) {
                    viewModel.mutableMainState.update {
                        it.copy(ageView = profileEvent.updatedProfile.ageView, avatar = profileEvent.updatedProfile.avatarOrPlaceholder)
                    }
                }
            }

        }
    }
}
