/*
 * Stateless singleton sent to clickOnButton for any ButtonClickListener action other than 0, 1 or
 * 2.
 */
package app.ui.viewholder;

public final class SettingsButtonAction extends ButtonClick {
    public static final SettingsButtonAction INSTANCE = new SettingsButtonAction();
}
