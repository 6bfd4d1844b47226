/*
 * Immutable ProfileEvent carrying a chosen theme and theme colour, both set once in the
 * constructor and exposed through getters; no null checks are made.
 */
package app.profile3;

import com.ldf.solrevex.view.domain.model.Theme;
import com.ldf.solrevex.view.domain.model.ThemeColor;

public final class ThemeSelection implements ProfileEvent {
    public final Theme theme;
    public final ThemeColor themeColor;

    public ThemeSelection(Theme theme, ThemeColor themeColor) {
        this.theme = theme;
        this.themeColor = themeColor;
    }

    public final Theme getTheme() {
        return theme;
    }

    public final ThemeColor getThemeColor() {
        return themeColor;
    }
}
