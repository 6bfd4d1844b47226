/*
 * Shows a bottom sheet with a date spinner for picking a birthdate. newInstance stores a
 * dd/MM/yyyy string in the arguments, onCreate parses it into the day, month and year fields, and
 * onViewCreated presets the spinner from them and caps it at the current time. The validate button
 * passes the picked day, month and year to the listener, then dismisses the sheet. The listener
 * must be set through withListener before the tap, or the choice is dropped.
 */
package app.ui.birthdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.parental.ui.BottomSheetInflater
import com.ldf.gulli.view.databinding.BottomSheetBirthdateBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BirthdateBottomSheet : BaseBindingBottomSheet<BottomSheetBirthdateBinding>() {
    var listener: ((Any?, Any?, Any?) -> Unit)? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetBirthdateBinding =
        BottomSheetInflater(14)
    override val type: SolrevexBottomSheetDialog.BottomSheetType
        get() = SolrevexBottomSheetDialog.BottomSheetType.INFO
    override val alwaysExpanded = true

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * -1 means unset. All three fields stay -1 when there is no argument or it fails to parse,
     * because parse with a ParsePosition returns null, and the spinner then keeps its default
     * date.
     */
    private var day = -1
    private var month = -1
    private var year = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            arguments
                ?.getString(ARG_DATE)
                ?.let { dateFormat.parse(it, ParsePosition(0)) }
                ?.let { date ->
                    val cal = Calendar.getInstance()
                    cal.time = date

                    day = cal.get(Calendar.DAY_OF_MONTH)
                    // Calendar.MONTH is zero-based, so 15/03/2000 stores month 2.
                    month = cal.get(Calendar.MONTH)
                    year = cal.get(Calendar.YEAR)
                }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            spinner.maxDate = System.currentTimeMillis()
            if (day != -1 && month != -1 && year != -1) {
                spinner.updateDate(year, month, day)
            }

            btnValidate.setOnClickListener {

                // The listener gets day, month, year, the reverse of the year, month, day order
                // that updateDate takes.
                listener?.invoke(
                    spinner.dayOfMonth,
                    spinner.month,
                    spinner.year,
                )
                dismiss()
            }
        }
    }

    fun withListener(listener: (Any?, Any?, Any?) -> Unit): BirthdateBottomSheet {
        this.listener = listener

        return this
    }

    companion object {
        private const val ARG_DATE = "ARG_DATE"

        fun newInstance(date: String): BirthdateBottomSheet =
            BirthdateBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_DATE, date)
                }
            }
    }
}
