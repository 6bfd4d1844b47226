/*
 * Serves as both callbacks of the picker sheet: a pick passes the country to the sheet's listener
 * and closes the sheet, and a list replaces the adapter's rows.
 */
package countryselect

import com.ldf.solrevex.view.domain.model.Country

// action 0 handles a picked country, any other value a new country list
class CountryCallback(private val sheet: CountryPickerSheet, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Throws ClassCastException if this instance receives anything but a Country.
                val country = p1 as Country
                sheet.countrySelectedListener?.invoke(country)
                // Allowing state loss lets the sheet close even after its state has been saved.
                sheet.dismissAllowingStateLoss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val countries = p1 as List<Country>
                sheet.countryAdapter.submitList(countries)
            }
        }
    }
}
