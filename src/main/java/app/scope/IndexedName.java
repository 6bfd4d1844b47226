/*
 * Pairs an integer index with a name, both fixed at construction.
 */
package app.scope;

public final class IndexedName {
    public final int index;
    public final String name;

    public IndexedName(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
