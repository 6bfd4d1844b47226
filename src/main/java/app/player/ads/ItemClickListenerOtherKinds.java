package app.player.ads;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;
import com.ldf.gulli.view.databinding.ChooseProfileItemBinding;
import com.ldf.gulli.view.databinding.FragmentDrabeRaBinding;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;

import app.browser.AudioPlayerCallback;
import app.lanviren.LanviRen;
import app.profile2.ProfileAdapter;
import app.search.model.DropdownIconDelegate;

/**
 * The kinds of the decompiler-merged ItemClickListener that nothing in the app creates: those that
 * ran inside Material's SearchView and exposed-dropdown icon (0, 1; the app uses the real Material)
 * and the screen kinds of other versions of AudioPlayerActivity, the age selector and
 * SolrevexFragment (2, 4 and the rest), which set their own listeners.
 *
 * Touch handler by type: 0 is SearchView, 1 is dropdown icon, 2 is audio seek release, 3 is
 * profile avatar, 4 is age selector list, and any other value delegates to SolrevexFragment.
 */
public final class ItemClickListenerOtherKinds implements View.OnTouchListener {
    public final Object target;

    public final int type;

    public ItemClickListenerOtherKinds(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                int i = SearchView.D;
                SearchView searchView = (SearchView) target;
                // Returns false so the touch still goes on to normal handling after the keyboard
                // is hidden.
                if (searchView.b()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                return false;
            case 1:
                DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Milliseconds since the last release. Between 0 and 300, for example 200,
                    // ignoreNextTap keeps its value. A negative gap or one over 300 resets it.
                    long currentTime = System.currentTimeMillis() - delegate.lastTouchTime;
                    // a tap more than 300 ms after the previous one is not ignored
                    if (currentTime >= 0 && currentTime <= 300) {} else {
                        delegate.ignoreNextTap = false;
                    }
                    // toggleDropdown runs on every release. The flag is set afterwards, so a
                    // second release within 300 ms arrives with ignoreNextTap still true.
                    delegate.toggleDropdown();
                    delegate.ignoreNextTap = true;
                    delegate.lastTouchTime = System.currentTimeMillis();
                }
                return false;
            case 2:
                AudioPlayerActivity.Companion companion = AudioPlayerActivity.Companion;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AudioPlayerActivity activity = (AudioPlayerActivity) target;
                    // -1 means no pending seek. The callback is queued once, and the marker is
                    // reset at once rather than when the service becomes ready.
                    if (activity.lastSeekPosition != -1L) {
                        LanviRen.Companion.get().getMusicServiceConnection().whenReady(new AudioPlayerCallback(activity, 1));
                        activity.lastSeekPosition = -1L;
                    }
                }
                return false;
            case 3:
                int VIEW_TYPE = ProfileAdapter.ProfileViewHolder.VIEW_TYPE;
                ChooseProfileItemBinding binding = (ChooseProfileItemBinding) target;
                binding.avatarView.onTouchEvent(event);
                return false;
            case 4:
                FragmentDrabeRaBinding agsBinding = (FragmentDrabeRaBinding) target;
                agsBinding.recyclerView.dispatchTouchEvent(event);
                // The event goes to the list and is consumed here, so the touched view does not
                // handle it itself.
                return true;
            default:
                return SolrevexFragment.hideKeyboardOnTouch((View) target, v, event);
        }
    }
}
