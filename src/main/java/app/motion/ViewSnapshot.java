package app.motion;

import android.view.View;

/**
 * Captures the geometry and rotation of a view at a point in time.
 */
public class ViewSnapshot {
    public int bottom;
    public int left;
    public int right;
    public float rotation;
    public int top;

    public ViewSnapshot() {}

    /**
     * The int argument is ignored; this matches the no-arg constructor.
     */
    public ViewSnapshot(int i) {}

    /**
     * Capture the current position, size, and rotation of the given view.
     */
    public final void getState(View view) {
        this.left = view.getLeft();
        this.top = view.getTop();
        this.right = view.getRight();
        this.bottom = view.getBottom();
        this.rotation = view.getRotation();
    }

    /**
     * Derived from the last getState; before any capture all fields are 0, so height and width are
     * 0. Left 10 and right 110 give width 100.
     */
    public final int height() {
        return this.bottom - this.top;
    }

    public final int width() {
        return this.right - this.left;
    }
}
