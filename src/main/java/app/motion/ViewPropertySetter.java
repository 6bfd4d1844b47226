/*
 * Evaluates the curve using the progress, duration, view and easing, writes the result to one View
 * property chosen by propertyIndex, and returns continueAnimating.
 */
package app.motion;

import android.view.View;

/**
 * Property writer for individual view properties (alpha, translation, scale, etc.).
 */
public final class ViewPropertySetter extends MultiFloatProperty {
    public final int propertyIndex;

    public ViewPropertySetter(int index) {
        super(0);
        this.propertyIndex = index;
    }

    @Override
    public final boolean setProperty(View view, float normalizedProgress, long duration, A.i_2 easing) {
        float progress = get(normalizedProgress, duration, view, easing);
        // Indexes 0 to 8 map to alpha, elevation, rotation, rotationX, rotationY, scaleX, scaleY,
        // translationX and translationY. Any other index, such as 9 or -1, writes translationZ.
        switch (this.propertyIndex) {
            case 0: view.setAlpha(progress); break;
            case 1: view.setElevation(progress); break;
            case 2: view.setRotation(progress); break;
            case 3: view.setRotationX(progress); break;
            case 4: view.setRotationY(progress); break;
            case 5: view.setScaleX(progress); break;
            case 6: view.setScaleY(progress); break;
            case 7: view.setTranslationX(progress); break;
            case 8: view.setTranslationY(progress); break;
            default: view.setTranslationZ(progress); break;
        }
        // Returns the inherited continueAnimating field as it stands after get has run.
        return continueAnimating;
    }
}
