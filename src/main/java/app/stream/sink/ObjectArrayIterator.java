/*
 * Walks a shared object array from a starting index.
 */
package app.stream.sink;

import java.util.Iterator;

public final class ObjectArrayIterator implements Iterator<Object>, Cloneable
{
    public final Object[] items;
    public int index;
    public final ObjectArrayHolder owner;

    /**
     * The copy shares the array but keeps its own index, so advancing one iterator leaves the
     * other where it was.
     */
    @Override
    public Object clone() {
        final ObjectArrayHolder owner = this.owner;
        final Object[] items = this.items;
        final int index = this.index;
        return new ObjectArrayIterator(owner,items,index);
    }

    public ObjectArrayIterator(final ObjectArrayHolder owner, final Object[] items, final int index) {
        super();
        this.owner = owner;
        this.items = items;
        this.index = index;
    }

    public boolean hasNext() {
        return index < this.items.length;
    }

    /**
     * Past the end this throws ArrayIndexOutOfBoundsException instead of NoSuchElementException.
     */
    public Object next() {
        final int index = this.index++;
        return this.items[index];
    }

    /**
     * Removal is never supported.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
