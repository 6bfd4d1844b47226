/*
 * Holds one replaceable value in field a, which starts as s5.d_2.b and is replaced by
 * dontTransition and the transition setters, each returning this so calls can be chained. Equality
 * and hash code depend only on that field, and clone gives a shallow copy that shares it.
 */
package com.bumptech.glide;

public abstract class r_2 implements Cloneable {

    public s5.g_2 a = s5.d_2.b;

    /**
     * Disable transition
     */
    public final r_2 dontTransition() {
        a = s5.d_2.b;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof r_2) {
            r_2 other = (r_2) obj;
            return u5.n_2.bothNullOrEqual(a, other.a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With a null field the result is 0; otherwise it is 31 * 0 plus the field's hash, which
        // is just that hash.
        result = 31 * result + (a != null ? a.hashCode() : 0);
        return result;
    }

    /**
     * Set your own image transition animation
     */
    public final r_2 transition(s5.g_2 transition) {
        // Only this overload checks for null; the other two always store a newly built object.
        u5.l_2.checkNotNull(transition, "Argument must not be null");
        this.a = transition;
        return this;
    }

    @Override
    public final r_2 clone() {
        try {
            return (r_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, so it is
            // wrapped rather than declared.
            throw new RuntimeException(e);
        }
    }

    /**
     * Set a transition animation
     */
    public final r_2 transition(int animationId) {
        this.a = new s5.h_2(animationId);
        return this;
    }

    /**
     * Set the display transition
     */
    public final r_2 transition(s5.j_2 factory) {
        this.a = new s5.i_2(factory);
        return this;
    }
}
