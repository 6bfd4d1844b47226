package app.ipc;

/** Pair of ints. */
public final class IntPair {

    /** First. */
    public final int first;

    /** Second. */
    public final int second;

    /** Basic constructor. */
    public IntPair(final int first, final int second) {
        // Plain value pair; unlike IntPairParcel it has no parcel form.
        this.first = first;
        this.second = second;

    }

}
