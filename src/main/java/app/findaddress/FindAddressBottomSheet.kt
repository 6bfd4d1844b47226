/*
 * Shows a bottom sheet where the user types an address and picks one of the suggested matches.
 * When the view is created, it reads the starting address from the arguments, sends it to the view
 * model, and puts it in the input field. Each text change goes to the view model, and every list
 * that uiState emits is passed to the suggestions adapter. Tapping a suggestion hands it to the
 * listener set through withListener and closes the sheet. Build the sheet with newInstance so the
 * address argument is present.
 */
package app.findaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics4.PianoSetProperties
import app.ext2.collectOnViewLifecycleScope
import app.navigation.ClickDispatcher
import app.parental.ui.BottomSheetInflater
import app.profile.SerializerSupplier
import com.ldf.gulli.view.databinding.BottomSheetFindAddressBinding
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class FindAddressBottomSheet : NotificationChannelHelper<BottomSheetFindAddressBinding>() {

    /**
     * Stays null unless withListener was called; a tapped address is then dropped, but the sheet
     * still closes.
     */
    var listener: ((FullAddress) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFindAddressBinding =
        BottomSheetInflater(15)

    override val pianoSetProperties: PianoSetProperties by lazy {
        SerializerSupplier(24).invoke() as PianoSetProperties
    }

    override val type: SolrevexBottomSheetDialog.BottomSheetType =
        SolrevexBottomSheetDialog.BottomSheetType.INFO
    override val alwaysExpanded: Boolean = true

    val viewModel: FindAddressViewModel by viewModels()

    /**
     * Kind 0 makes the callback treat its argument as a tapped address.
     */
    val suggestionsAdapter: AddressAdapter = AddressAdapter(ForwardingCallback(this, 0))

    /**
     * Kind 1 makes the callback submit each emitted list to suggestionsAdapter.
     */
    val suggestionsCallback: ForwardingCallback = ForwardingCallback(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which the view model's three-character
        // minimum then ignores.
        val initAddress = arguments?.getString(ARG_ADDRESS).orEmpty()
        viewModel.init(initAddress)
        binding.input.setText(initAddress)
        binding.input.focus()
        binding.input.onInputChange(viewModel.onAddressChange)
        binding.btnValidate.setOnClickListener(ClickDispatcher(this, 29))
        binding.suggestions.adapter = suggestionsAdapter
        // Because uiState is a StateFlow, its current list, empty at first, is delivered before
        // any later searches.
        collectOnViewLifecycleScope(viewModel.uiState, suggestionsCallback::invoke)
    }

    /**
     * Returns the same instance so the call can be chained after newInstance.
     */
    fun withListener(listener: (FullAddress) -> Unit): FindAddressBottomSheet {
        this.listener = listener
        return this
    }

    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"

        fun newInstance(address: String): FindAddressBottomSheet {
            return FindAddressBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_ADDRESS, address)
                }
            }
        }
    }
}
