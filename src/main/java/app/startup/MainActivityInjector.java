/*
 * Contract with one method, injectMainActivity, which takes a MainActivity.
 */
package app.startup;

import com.ldf.gulli.view.presentation.ui.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
