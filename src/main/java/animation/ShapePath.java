/*
 * Holds a vertex and two control points, each a PointF. The setters write into the existing PointF
 * objects rather than replacing them, and setFrom copies another path's coordinates point by
 * point.
 */
package animation;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public class ShapePath {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public ShapePath() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    /**
     * Keeps the given PointF objects themselves, so later setter calls also change those objects
     * as the caller sees them.
     */
    public ShapePath(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public PointF getControlPoint1() {
        return controlPoint1;
    }

    public PointF getControlPoint2() {
        return controlPoint2;
    }

    public PointF getVertex() {
        return vertex;
    }

    public void setControlPoint1(float x, float y) {
        controlPoint1.set(x, y);
    }

    public void setControlPoint2(float x, float y) {
        controlPoint2.set(x, y);
    }

    /**
     * Copies coordinates, not references: this path keeps its own PointF objects, and later
     * changes to destShapePath do not reach it.
     */
    public void setFrom(ShapePath destShapePath) {
        setVertex(destShapePath.vertex.x, destShapePath.vertex.y);
        setControlPoint1(destShapePath.controlPoint1.x, destShapePath.controlPoint1.y);
        setControlPoint2(destShapePath.controlPoint2.x, destShapePath.controlPoint2.y);
    }

    public void setVertex(float x, float y) {
        vertex.set(x, y);
    }

    @SuppressLint("DefaultLocale")
    @Override public String toString() {
        // Uses two decimals, so a vertex at (1, 2.5) prints as v=1.00,2.50. The default locale
        // decides the decimal separator.
        return String.format(
                "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x, vertex.y, controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
    }
}
