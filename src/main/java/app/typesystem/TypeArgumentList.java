/*
 * A growable list of type arguments that also serves as a TypeArgumentListMarker, adding typed
 * overloads of lookup and removal that the Object overrides route through.
 */
package app.typesystem;

import java.util.ArrayList;

/**
 * An {@link ArrayList} holding {@link TypeArgumentMarker}s.
 */
public final class TypeArgumentList extends ArrayList implements TypeArgumentListMarker {
    /**
     * The int is the initial capacity handed to ArrayList.
     */
    public TypeArgumentList(int _trsStatus) {
        super(_trsStatus);
    }

    /**
     * getSize and size both report ArrayList's element count.
     */
    public final int getSize() {
        return super.size();
    }

    public final boolean contains(TypeArgumentMarker argument) {
        return super.contains(argument);
    }

    public final int indexOf(TypeArgumentMarker argument) {
        return super.indexOf(argument);
    }

    public final int lastIndexOf(TypeArgumentMarker argument) {
        return super.lastIndexOf(argument);
    }

    public final boolean remove(TypeArgumentMarker argument) {
        return super.remove(argument);
    }

    @Override
    public final boolean contains(Object element) {
        // A non-marker such as a String returns false without searching; a marker binds to the
        // typed overload above and then to ArrayList's own search.
        return (element instanceof TypeArgumentMarker) ? this.contains((TypeArgumentMarker) element) : false;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-markers give -1, the same answer as a marker that is not found.
        return (element instanceof TypeArgumentMarker) ? this.indexOf((TypeArgumentMarker) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return (element instanceof TypeArgumentMarker) ? this.lastIndexOf((TypeArgumentMarker) element) : -1;
    }

    @Override
    public final boolean remove(Object element) {
        // Non-markers return false and leave the list unchanged.
        return (element instanceof TypeArgumentMarker) ? this.remove((TypeArgumentMarker) element) : false;
    }

    @Override public final int size() {
        return super.size();
    }

    public TypeArgumentList(int _trsStatus, int flags) {
        super(_trsStatus);
    }
}
