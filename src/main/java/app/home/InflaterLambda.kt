/*
 * Routes a three-argument callback by caseIndex. Case 0 inflates the home video binding for a
 * HomeVideoFragment, and case 1 forwards to a SolrevexFragment's bindingInflater. Any other index
 * writes a picked date into a LayoutInputBinding's field.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ldf.gulli.view.databinding.FragmentHome36Binding
import com.ldf.gulli.view.databinding.FragmentHome6PlusBinding
import com.ldf.gulli.view.databinding.LayoutInputBinding
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment

class InflaterLambda(private val target: Any?, private val caseIndex: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Case 0 ignores the container and attach flag and inflates without a parent. The layout is
     * chosen by sessionManager.is36Profile.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> with(target as HomeVideoFragment) {
            val inflater = first as LayoutInflater
            second as ViewGroup?
            third as Boolean
            if (sessionManager.is36Profile) {
                FragmentHome36Binding.inflate(inflater)
            } else {
                FragmentHome6PlusBinding.inflate(inflater)
            }
        }

        // All three arguments pass through unchanged, so this case keeps the container and attach
        // flag that case 0 drops.
        1 -> (target as SolrevexFragment<*, *>).bindingInflater(
            first as LayoutInflater,
            second as ViewGroup?,
            third as Boolean
        )

        // Formats the picked date as dd/MM/yyyy into the input field
        else -> with(target as LayoutInputBinding) {
            val day = first as Int
            // The month is written as received, with no offset added.
            val month = second as Int
            val year = third as Int
            // Day and month are zero-padded to two digits, but the year is not. So 5, 3, 2015
            // gives 05/03/2015, and a year of 99 gives 05/03/99.
            val dayText = if (day < 10) "0$day" else day.toString()
            val monthText = if (month < 10) "0$month" else month.toString()
            motionLayout.transitionToEnd()
            editText.setText("$dayText/$monthText/$year")
        }
    }
}
