/*
 * Title menu item with one shared INSTANCE built from a fixed constant. The public constructor
 * accepts any other value.
 */
package app.parental.ui;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;

public final class TertiaryMenuItem extends SolrevexMenuView.TitleItem {
    public static final TertiaryMenuItem INSTANCE = new TertiaryMenuItem(2132017898);

    public TertiaryMenuItem(int i) {
        super(i);
    }
}
