/*
 * Title menu item built from one fixed constant and shared through INSTANCE. The constructor stays
 * public for other values.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class SecondaryMenuItem extends SolrevexMenuView.TitleItem {
    public static final SecondaryMenuItem INSTANCE = new SecondaryMenuItem(2132017897);

    public SecondaryMenuItem(int i) {
        super(i);
    }
}
