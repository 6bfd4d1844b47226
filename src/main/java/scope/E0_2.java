/*
 * Holds an i1_2 list as an F0_2 state that always reports itself inactive; toString keeps Object's
 * default form.
 */
package scope;

public final class E0_2 implements F0_2 {
    public final i1_2 a;

    public E0_2(i1_2 list) {
        this.a = list;
    }

    @Override
    public final i1_2 getList() {
        return a;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
