/*
 * Click handler for the adapter's fixed buttons. The action picks which ButtonClick singleton goes
 * to the adapter's listener: 0 for profile, 1 for playlist, 2 for add, and any other value for
 * settings.
 */
package app.ui.viewholder;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int action;

    public ButtonClickListener(ContentAdapter contentAdapter, int i) {
        this.action = i;
        this.adapter = contentAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The listener is fetched on each click, so one swapped onto the adapter after binding is
        // still used.
        ContentAdapter adapter = this.adapter;
        switch (this.action) {
            case 0: {
                adapter.getListener().clickOnButton(ProfileButtonAction.INSTANCE);
                return;
            }
            case 1:
                adapter.getListener().clickOnButton(PlaylistButtonAction.INSTANCE);
                return;
            case 2:
                adapter.getListener().clickOnButton(AddButtonAction.INSTANCE);
                return;
            default: {
                adapter.getListener().clickOnButton(SettingsButtonAction.INSTANCE);
                return;
            }
        }
    }
}
