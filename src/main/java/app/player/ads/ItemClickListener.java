package app.player.ads;

import android.view.MotionEvent;
import android.view.View;

import com.ldf.gulli.view.databinding.ChooseProfileItemBinding;

/**
 * Touch handler by type. The app creates type 3, the profile avatar row of ProfileAdapter; the
 * kinds that nothing in the app creates are in ItemClickListenerOtherKinds.
 */
public final class ItemClickListener implements View.OnTouchListener {
    public final Object target;

    public final int type;

    public ItemClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The row's touches are passed to the avatar, so its pressed state follows the whole row.
        ChooseProfileItemBinding binding = (ChooseProfileItemBinding) target;
        binding.avatarView.onTouchEvent(event);
        return false;
    }
}
