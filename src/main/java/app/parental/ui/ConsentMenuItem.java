/*
 * Title menu item built from one fixed constant and shared through INSTANCE. The public
 * constructor still accepts other values.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class ConsentMenuItem extends SolrevexMenuView.TitleItem {
    public static final ConsentMenuItem INSTANCE = new ConsentMenuItem(2132017896);

    public ConsentMenuItem(int i) {
        super(i);
    }
}
