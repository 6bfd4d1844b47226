/*
 * Shows a rating bottom sheet whose layout comes from BottomSheetInflater index 0. Cancel and
 * validate share RateAppClickListener, told apart by the codes 0 and 1, and rating changes go to
 * RatingBarStepListener. A callback is attached fluently through withListener.
 */
package app.parental.ui

import android.os.Bundle
import android.view.View
import app.profile.SerializerSupplier
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.databinding.BottomSheetRateAppBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class RateAppBottomSheet : HiltSolrevexBottomSheet<BottomSheetRateAppBinding>() {
    @JvmField internal var listener: Function1<*, Unit>? = null

    override val bindingInflater = BottomSheetInflater<BottomSheetRateAppBinding>(0)

    /**
     * The lazy delegate defers the cast until first access, so a type mismatch surfaces only then.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(6).invoke() as PianoSetProperties }

    override val type: SolrevexBottomSheetDialog.BottomSheetType = SolrevexBottomSheetDialog.BottomSheetType.RATING

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener(RateAppClickListener(this, 0))
        binding.ratingBar.setOnRatingBarChangeListener(RatingBarStepListener())
        binding.btnValidate.setOnClickListener(RateAppClickListener(this, 1))
    }

    /**
     * Returns this, so it can be chained onto the constructor before the sheet is shown.
     */
    fun withListener(listener: Function1<*, Unit>): RateAppBottomSheet {
        this.listener = listener
        return this
    }

    companion object {
        const val TAG = "RateAppBottomSheet"
    }
}
