package app.serial

import app.playlist2.PlaylistViewModel as ListResultViewModel
import app.playlist.PlaylistViewModel
import app.result.ListResult2
import app.result.NetworkFailure
import app.result.Result as Outcome
import com.ldf.solrevex.view.domain.model.NetworkError

/**
 * One function object whose behaviour is chosen by caseId. The target must be the type that case
 * casts to, or the cast throws ClassCastException. The app creates cases 1 and 6, the first-page
 * result of the two playlist view models; any other caseId falls to case 6. The kinds that nothing
 * in the app creates are in LambdaDispatcherOtherKinds.
 */
class LambdaDispatcher(
    @JvmField val target: Any,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? {
        when {
            caseId == 1 -> {
                val result = args as Outcome
                val vm = target as PlaylistViewModel
                // This is a compare-and-set retry. The write lands only if the state still equals
                // the value just read; otherwise the loop re-reads and tries again.
                while (true) {
                    val current = vm.mutableUiState.value
                    // Any other Outcome subtype throws instead of leaving the state unchanged.
                    val updated = when (result) {
                        is Outcome.Success -> ListResult2.Success(result.data)
                        is Outcome.Error -> ListResult2.Failure(result.errors)
                        is NetworkFailure -> ListResult2.Failure(listOf(NetworkError))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (vm.mutableUiState.compareAndSet(current, updated)) {
                        return Unit
                    }
                }
            }
            else -> {
                val result = args as Outcome
                val vm = target as ListResultViewModel
                while (true) {
                    val current = vm.uiStateFlow.value
                    val updated = when (result) {
                        is Outcome.Success -> ListResult2.Success(result.data)
                        is Outcome.Error -> ListResult2.Failure(result.errors)
                        is NetworkFailure -> ListResult2.Failure(listOf(NetworkError))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (vm.uiStateFlow.compareAndSet(current, updated)) {
                        return Unit
                    }
                }
            }
        }
    }
}
