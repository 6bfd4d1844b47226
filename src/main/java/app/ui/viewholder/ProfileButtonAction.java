/*
 * Stateless singleton sent to clickOnButton when ButtonClickListener has action 0.
 */
package app.ui.viewholder;

public final class ProfileButtonAction extends ButtonClick {
    public static final ProfileButtonAction INSTANCE = new ProfileButtonAction();
}
