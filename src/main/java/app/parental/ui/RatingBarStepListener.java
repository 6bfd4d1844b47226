/*
 * Rounds ratings the user sets up to whole stars. For example, 2.3 becomes 3.
 */
package app.parental.ui;

import android.widget.RatingBar;

public final class RatingBarStepListener implements RatingBar.OnRatingBarChangeListener {

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Programmatic setRating reports fromUser as false, so this check also stops the call
        // below from re-entering.
        if (fromUser) {
            ratingBar.setRating((float) Math.ceil(rating));
        }
    }
}
