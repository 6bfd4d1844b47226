/*
 * Stateless singleton sent to clickOnButton when ButtonClickListener has action 2.
 */
package app.ui.viewholder;

public final class AddButtonAction extends ButtonClick {
    public static final AddButtonAction INSTANCE = new AddButtonAction();
}
