/*
 * Abstract base that declares clear() and a get that looks a value up by Class.
 */
package Mc;

public abstract class a_2 {
    public a_2() {}

    public abstract void clear();

    public abstract Object get(Class<?> type);

    public a_2(int i) {}
}
