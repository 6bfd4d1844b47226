package app.extras;

import app.tutorial.TutorialStep;

import com.ldf.gulli.view.domain.model.DownloadedProgram;
import com.ldf.solrevex.view.domain.model.Episode;
import com.ldf.solrevex.view.domain.model.Game;
import com.ldf.solrevex.view.domain.model.GradientColors;
import com.ldf.solrevex.view.domain.model.Program;

/**
 * Typed lookups over Bundle and Intent. The overloads that take a class exist only from API 33, so
 * callers must check the SDK level first. Each returns null when the key is absent. (R8 had also
 * outlined the consent SDK's own lookups of its obfuscated parcelables here; nothing in the app
 * calls them, and they are left to that SDK.)
 */
public abstract class IntentExtras {
    public static Object getProgramFromIntent(android.content.Intent intent) {
        return intent.getParcelableExtra("program", Program.class);
    }

    public static Object getEpisodeFromBundle(android.os.Bundle bundle) {
        return bundle.getParcelable("KEY_EPISODE", Episode.class);
    }

    public static Object getProgramFromBundle(android.os.Bundle bundle) {
        return bundle.getParcelable("KEY_PROGRAM", Program.class);
    }


    public static Object getGradientColorsFromIntent(android.content.Intent intent) {
        return intent.getParcelableExtra("ARG_PROGRAM_COLORS", GradientColors.class);
    }

    public static Object getDownloadedProgramFromBundle(android.os.Bundle bundle) {
        return bundle.getParcelable("ARG_PROGRAM", DownloadedProgram.class);
    }

    public static Object getEpisodeArgFromBundle(android.os.Bundle bundle) {
        return bundle.getParcelable("ARG_EPISODE", Episode.class);
    }

    public static Object getGameFromIntent(android.content.Intent intent) {
        return intent.getParcelableExtra("gameKey", Game.class);
    }

    public static Object getTutorialType(android.os.Bundle bundle) {
        return bundle.getParcelable("KEY_TUTORIAL_TYPE", TutorialStep.class);
    }

    public static void registerBackInvokedCallback(android.window.OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 1000000 is above the default of 0, so this callback receives back events before
        // callbacks registered at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static Object getClientCallbackMessenger(android.content.Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", android.os.Messenger.class);
    }

    public static android.window.OnBackInvokedCallback toBackInvokedCallback(Object obj) {
        // Throws ClassCastException unless obj implements OnBackInvokedCallback.
        return (android.window.OnBackInvokedCallback) obj;
    }

    public static android.content.pm.PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        // A flags value of 0 asks for no optional PackageInfo fields.
        return android.content.pm.PackageManager.PackageInfoFlags.of(0L);
    }

    public static android.content.pm.PackageManager.PackageInfoFlags getSignaturePackageInfoFlags() {
        return android.content.pm.PackageManager.PackageInfoFlags.of(128L);
    }
}
