/*
 * Serves MainActivity in two roles. As the splash-screen keep condition, it reports the activity's
 * keep flag. As an activity-result callback, it acts on result codes 1001 and 1002 while the
 * activity is live: 1001 pulls a Program from the returned intent and navigates to
 * AppDestination.DETAILS_VIDEO, and 1002 shows an OutOfTimeBottomSheet.
 */
package app.startup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.BundleKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.navigation.NavController;

import app.extras.IntentExtras;
import navigation.AppDestination;
import app.sheets.OutOfTimeBottomSheet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.ext2.NavControllerKtKt;

import com.ldf.solrevex.view.domain.model.Program;
import com.ldf.gulli.view.presentation.ui.MainActivity;

import kotlin.Pair;

public final class MainActivityResultListener implements SplashScreen.KeepOnScreenCondition, ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainActivityResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Bundle bundle;
        Parcelable parcelableExtra;
        MainActivity mainActivity = this.activity;
        // Results that arrive once the activity is finishing or destroyed are dropped, so no
        // navigation or fragment transaction runs on it.
        if(mainActivity.isDestroyed() || mainActivity.isFinishing()) {
            return;
        }
        switch(result.getResultCode()) {
            case 1001: {
                Intent intent = result.getData();
                if(intent == null) {
                    return;
                }
                // From API 33 the lookup goes through IntentExtras; older releases read the
                // "program" extra directly.
                if(Build.VERSION.SDK_INT >= 33) {
                    parcelableExtra = (Parcelable)IntentExtras.getProgramFromIntent(intent);
                }
                else {
                    parcelableExtra = intent.getParcelableExtra("program");
                }
                Program program = (Program)parcelableExtra;
                // A missing intent, a missing program or a null NavController each end the
                // handling silently.
                if(program == null) {
                    return;
                }
                bundle = BundleKt.bundleOf(new Pair("program", program));
                NavController navController = mainActivity.getNavController();
                if(navController != null) {
                    NavControllerKtKt.navigateTo(navController, AppDestination.DETAILS_VIDEO, bundle);
                    return;
                }
                return;
            }
            case 1002: {
                new OutOfTimeBottomSheet().show(mainActivity.getSupportFragmentManager(), "OutOfTimeBottomSheet");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // The splash stays on screen for as long as this returns true, so the activity's keep flag
        // has to turn false for content to show.
        return this.activity.getKeepSplashScreen();
    }
}
