package modules;

import android.content.Context;

/**
 * Hilt's application context module as the app component holds it: the application, handed to
 * every binding that takes a Context.
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }
}
