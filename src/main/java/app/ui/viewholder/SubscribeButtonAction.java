/*
 * Stateless ButtonClick singleton; reuse INSTANCE rather than building new ones.
 */
package app.ui.viewholder;

public final class SubscribeButtonAction extends ButtonClick {
    public static final SubscribeButtonAction INSTANCE = new SubscribeButtonAction();
}
