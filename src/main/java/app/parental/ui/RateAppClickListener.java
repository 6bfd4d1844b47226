/*
 * Click handler for the rate-app sheet. Type 0 only closes the sheet. Any other type closes it and
 * then reports the current star rating to the sheet's listener, if one is set.
 */
package app.parental.ui;

import android.view.View;

import com.ldf.gulli.view.databinding.BottomSheetRateAppBinding;

import kotlin.jvm.functions.Function1;

public final class RateAppClickListener implements View.OnClickListener {

    public final int type;

    public final RateAppBottomSheet $onMaybeLater;

    public RateAppClickListener(RateAppBottomSheet _this, int type) {
        this.type = type;
        this.$onMaybeLater = _this;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // dismissAllowingStateLoss does not throw when the sheet's state has already been
                // saved.
                this.$onMaybeLater.dismissAllowingStateLoss();
                break;
            default:
                RateAppBottomSheet _this = this.$onMaybeLater;
                _this.dismissAllowingStateLoss();
                Function1 invoker1 = _this.listener;
                // With no listener set, the sheet still closes and the rating is dropped.
                if (invoker1 != null) {
                    // The float rating is truncated to an int, so 4.0 gives 4. Because
                    // RatingBarStepListener rounds user input up, a user-set rating is already
                    // whole.
                    invoker1.invoke((int) ((BottomSheetRateAppBinding) _this.getBinding()).ratingBar.getRating());
                    break;
                }
                break;
        }
    }
}
