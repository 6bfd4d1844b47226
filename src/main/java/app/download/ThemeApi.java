/*
 * Theme lookups that take no token: getAllThemes takes forceRefresh and yields a Result, while the
 * lookups by id deliver a Theme or ThemeColor directly.
 */
package app.download;

import app.result.Result;

import com.ldf.solrevex.view.domain.model.Theme;
import com.ldf.solrevex.view.domain.model.ThemeColor;

import kotlin.coroutines.Continuation;

public interface ThemeApi {
    public Object getAllThemes(boolean forceRefresh, Continuation<? super Result> continuation);

    public Object getThemeById(String themeId, Continuation<? super Theme> continuation);

    public Object getColorById(String colorId, Continuation<? super ThemeColor> continuation);
}
