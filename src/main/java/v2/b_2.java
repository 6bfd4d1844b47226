/*
 * Registration of d_2 listeners; add and remove take the same listener type.
 */
package v2;

public interface b_2 {
    void add(d_2 listener);

    void remove(d_2 listener);
}
