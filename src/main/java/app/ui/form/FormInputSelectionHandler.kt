/*
 * Applies a value picked for a form input: kind 0 expects a Country and any other kind a
 * FullAddress, so a value of the other type fails the cast. Either way the layout moves to its end
 * state, the field shows the name or address, and the matching observer, if one is set, receives
 * the object.
 */
package app.ui.form

import com.ldf.gulli.view.databinding.LayoutInputBinding
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.solrevex.view.domain.model.FullAddress
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput

class FormInputSelectionHandler(private val binding: LayoutInputBinding, private val input: FormInput, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val country = param as Country
                binding.motionLayout.transitionToEnd()
                binding.editText.setText(country.name)
                input.countryObserver?.invoke(country)
            }
            else -> {
                val address = param as FullAddress
                binding.motionLayout.transitionToEnd()
                binding.editText.setText(address.address)
                input.addressObserver?.invoke(address)
            }
        }
    }
}
