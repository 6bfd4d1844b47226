/*
 * Stateless singleton sent to clickOnButton when ButtonClickListener has action 1.
 */
package app.ui.viewholder;

public final class PlaylistButtonAction extends ButtonClick {
    public static final PlaylistButtonAction INSTANCE = new PlaylistButtonAction();
}
