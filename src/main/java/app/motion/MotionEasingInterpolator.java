/*
 * Interpolator that forwards every query to whichever of two easing objects is currently active.
 * config activates the easing field, and springConfig activates the spring field, creating it on
 * first use. The most recent of these two calls decides which object answers getInterpolation,
 * getVelocity, isStopped and debug.
 */
package app.motion;

import A.A_2;
import A.B_2;
import A.y_2;

import G.u_2;

public class MotionEasingInterpolator extends u_2 {

    public final B_2 easing = new B_2();
    /**
     * Starts on easing, so queries made before any config call go to an unconfigured easing.
     */
    public A_2 activeEasing = easing;
    public y_2 spring;

    public MotionEasingInterpolator() {
        super(0);
    }

    public final void config(float dur, float y1, float x2, float y2, float x1, float trans) {
        // Switches back to easing even after a spring was used; the spring instance is kept for
        // later.
        activeEasing = easing;
        easing.config(dur, y1, x2, y2, x1, trans);
    }

    public final String debug(String desc, float v) {
        return activeEasing.debug(desc, v);
    }

    @Override
    public final float getInterpolation(float time) {
        return activeEasing.getInterpolation(time);
    }

    public final float getVelocity(float time) {
        return activeEasing.getVelocity(time);
    }

    public final boolean isStopped() {
        return activeEasing.isStopped();
    }

    public final void springConfig(float thisNode, float nextNode, float prevNode, float currentPosition, float velocity, float mass, float stiffness, int damping) {
        // Created once and reconfigured in place on later springConfig calls.
        if (spring == null) spring = new y_2();
        activeEasing = spring;
        spring.springConfig(thisNode, nextNode, prevNode, currentPosition, velocity, mass, stiffness, damping);
    }

    @Override
    public final float getVelocity() {
        return activeEasing.getVelocity();
    }
}
