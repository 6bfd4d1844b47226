/*
 * Title menu item shared through INSTANCE and built from a single fixed constant. Other values can
 * still go through the public constructor.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class FooterMenuItem extends SolrevexMenuView.TitleItem {
    public static final FooterMenuItem INSTANCE = new FooterMenuItem(2132017902);

    public FooterMenuItem(int i) {
        super(i);
    }
}
