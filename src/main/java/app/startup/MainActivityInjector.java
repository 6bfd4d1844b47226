package app.startup;

import com.ldf.solrevex.view.presentation.ui.MainActivity;

public interface MainActivityInjector {
    /**
     * Injects MainActivity's dependencies into the given activity instance.
     */
    void injectMainActivity(MainActivity activity);
}
