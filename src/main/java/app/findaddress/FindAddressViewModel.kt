/*
 * Holds the sheet's address suggestions as a StateFlow of FullAddress lists that starts empty.
 * Both init and address changes lead to findAddress, which runs the FindAddress use case. The list
 * is replaced only when the search succeeds, so a failed search leaves the previous suggestions in
 * place.
 */
package app.findaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.SearchDispatchLambda
import app.result.Result
import app.usecase.FindAddress
import com.ldf.solrevex.view.domain.model.FullAddress
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FindAddressViewModel(
    private val findAddress: FindAddress
) : ViewModel() {

    var searchJob: Job? = null

    private val mutableUiState: MutableStateFlow<List<FullAddress>> =
        MutableStateFlow(emptyList())
    val uiState: StateFlow<List<FullAddress>> = mutableUiState.asStateFlow()

    val onAddressChange: (String) -> Unit = SearchDispatchLambda(this, 26)

    fun init(initAddress: String) {
        viewModelScope.launch {
            findAddress(initAddress)
        }
    }

    internal suspend fun findAddress(address: String) {
        // Queries shorter than three characters return without searching, e.g. "ab" leaves the
        // current list unchanged.
        if (address.length < 3) return
        // On success, data is cast to List<*> and filterIsInstance keeps only its FullAddress
        // elements, dropping any other kind of element.
        when (val result = findAddress.execute(address)) {
            is Result.Success -> { mutableUiState.value = (result.data as List<*>).filterIsInstance<FullAddress>() }
            else -> Unit
        }
    }
}
