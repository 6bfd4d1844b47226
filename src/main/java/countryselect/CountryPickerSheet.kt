/*
 * A bottom sheet that lets the user search for and pick a country. Typed text goes to
 * viewModel.searchQuery, and the view model's countries flow is collected for the view's lifetime
 * and fed to the adapter through CountryCallback(this, 1). A row tap goes through
 * CountryCallback(this, 0), which calls countrySelectedListener and dismisses the sheet. When no
 * listener is set, a pick only closes the sheet.
 */
package countryselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics4.PianoSetProperties
import app.ext2.collectOnViewLifecycleScope
import app.profile.SerializerSupplier
import com.ldf.gulli.view.databinding.BottomSheetSelectCountryBinding
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class CountryPickerSheet : BaseBottomSheet<BottomSheetSelectCountryBinding>() {
    companion object {
        fun newInstance() = CountryPickerSheet()
    }

    var countrySelectedListener: ((Country) -> Unit)? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetSelectCountryBinding =
        BottomSheetSelectCountryBinding::inflate
    override val type: SolrevexBottomSheetDialog.BottomSheetType = SolrevexBottomSheetDialog.BottomSheetType.INFO
    override val alwaysExpanded = true // Always Expanded
    /**
     * Built on first access; the cast fails at that point if the supplier returns another type.
     */
    override val pianoSetProperties by lazy {
        SerializerSupplier(25).invoke() as PianoSetProperties
    }

    val viewModel by viewModels<CountrySelectViewModel>()


    /**
     * Created with the fragment and not private, because CountryCallback reaches it through
     * sheet.countryAdapter.
     */
    val countryAdapter = CountryAdapter(CountryCallback(this, 0))

    /**
     * CountryCallback takes Any?, so it fits this narrower List<Country> type.
     */
    private val countriesCallback: (List<Country>) -> Unit = CountryCallback(this, 1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        with(binding) {
            input.focus()
            input.onInputChange(viewModel.searchQuery)
            countries.adapter = countryAdapter
        }


        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        collectOnViewLifecycleScope(viewModel.countries, countriesCallback::invoke)
    }

    /**
     * Returns this so calls can be chained after newInstance(). The listener is a plain field and
     * is not kept when the system recreates the fragment.
     */
    fun withListener(countrySelectedListener: (Country) -> Unit): CountryPickerSheet {
        this.countrySelectedListener = countrySelectedListener
        return this
    }

}
