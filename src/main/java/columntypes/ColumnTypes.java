/*
 * Registry of shared column type objects. Each one is created once as a static field and returned
 * by an instance getter typed as ColumnType. The getters are reached through INSTANCE, because the
 * private constructor allows no other instance.
 */
package columntypes;

import column.ColumnType;

public final class ColumnTypes {
    /**
     * The sole instance, through which every getter is called.
     */
    public static final ColumnTypes INSTANCE = new ColumnTypes();
    /**
     * The constructor flag is true for every field here except doubleType and
     * stringNonNullableType, which get false.
     */
    public static final IntNullableType intNullableType = new IntNullableType(true);
    public static final BoolNullableType boolNullableType = new BoolNullableType(true);
    public static final DoubleType doubleType = new DoubleType(false);
    public static final DoubleNullableType doubleNullableType = new DoubleNullableType(true);
    public static final FloatNullableType floatNullableType = new FloatNullableType(true);
    public static final LongNullableType longNullableType = new LongNullableType(true);
    public static final StringNonNullableType stringNonNullableType = new StringNonNullableType(false);
    public static final StringNullableArrayType stringNullableArrayType = new StringNullableArrayType(true);
    public static final StringNullableListType stringNullableListType = new StringNullableListType(true);
    public static final DoubleArrayType doubleArrayType = new DoubleArrayType(true);

    /**
     * Each getter returns the same static object on every call.
     */
    public final ColumnType getIntNullableType() {
        return intNullableType;
    }

    public final ColumnType getBoolNullableType() {
        return boolNullableType;
    }

    public final ColumnType getDoubleType() {
        return doubleType;
    }

    public final ColumnType getDoubleNullableType() {
        return doubleNullableType;
    }

    public final ColumnType getFloatNullableType() {
        return floatNullableType;
    }

    public final ColumnType getLongNullableType() {
        return longNullableType;
    }

    public final ColumnType getStringNonNullableType() {
        return stringNonNullableType;
    }

    public final ColumnType getStringNullableArrayType() {
        return stringNullableArrayType;
    }

    public final ColumnType getStringNullableListType() {
        return stringNullableListType;
    }

    public final ColumnType getDoubleArrayType() {
        return doubleArrayType;
    }

    /**
     * Private, so INSTANCE is the only ColumnTypes object.
     */
    private ColumnTypes() {
    }
}
