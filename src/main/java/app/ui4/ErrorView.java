/*
 * ConstraintLayout base that joins Hilt injection: its constructor fetches the component from a
 * ViewComponentManager created on first use and injects itself as a SolrevexErrorView, so
 * subclasses must be that type or the cast fails.
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ErrorView extends ConstraintLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentHolder;
    public boolean injected;

    public ErrorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Skips injection in layout editor previews; the injected flag limits it to once per
        // instance.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((SolrevexErrorViewInjector) generatedComponent()).injectSolrevexErrorView((SolrevexErrorView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentHolder == null) {
            componentHolder = new ViewComponentManager(this, false);
        }

        return componentHolder;
    }
}
