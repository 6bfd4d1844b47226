/*
 * Base for a Lottie animation view that joins Hilt dependency injection. The constructor asks the
 * lazily built ViewComponentManager for its component and injects the view as a
 * SolrevexBottomBarButton, so any subclass must be that type or the cast fails.
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BottomBarButtonView extends LottieAnimationView implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentHolder;
    public boolean injected;

    public BottomBarButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        // Injection is skipped in layout editor previews, and the injected flag keeps it to one
        // run per instance.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((SolrevexBottomBarButtonInjector) generatedComponent()).injectSolrevexBottomBarButton((SolrevexBottomBarButton) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (this.componentHolder == null) {
            this.componentHolder = new ViewComponentManager(this, false);
        }

        return componentHolder;
    }
}
