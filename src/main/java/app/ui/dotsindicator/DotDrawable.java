package app.ui.dotsindicator;

import android.graphics.drawable.GradientDrawable;

/**
 * An extension of {@link GradientDrawable} for storing a dot's color.
 */
public final class DotDrawable extends GradientDrawable {

    /**
     * Cached so the color can be read back as an int. It is kept current only through setColor.
     */
    public int color;

    public DotDrawable() {
    }

    /**
     * Get the drawable's current color
     * @return int - The drawable's color
     */
    public final int getCurrentColor() {
        return this.color;
    }

    @Override
    public final void setColor(int color) {
        super.setColor(color);
        this.color = color;
    }

    /**
     * The flags argument is ignored, and the color starts at 0 as with the no-arg constructor.
     */
    public DotDrawable(int flags) {
    }

}
