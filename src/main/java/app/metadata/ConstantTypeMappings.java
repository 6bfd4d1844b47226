/*
 * Lookup table, indexed by ordinal(), from ProtoBuf annotation argument value types to case
 * numbers. A switch can then branch on the kind of constant that an annotation argument holds.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public abstract class ConstantTypeMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Every slot starts at 0. The thirteen listed types get 1 to 13 in listed order, from BYTE
        // as 1 to ARRAY as 13, and any other type stays 0.
        int[] valueType = new int[ProtoBuf.Annotation.Argument.Value.Type.values().length];
        // A type absent from the enum at runtime throws NoSuchFieldError here. The error is caught
        // so the remaining entries still fill, and that type keeps slot 0, which no numbered case
        // matches.
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.INT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.DOUBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.STRING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.CLASS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.ENUM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.ANNOTATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // ARRAY as 13 is the last entry, so a switch with cases 1 to 13 covers every listed type.
        try {
            valueType[ProtoBuf.Annotation.Argument.Value.Type.ARRAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every entry has been tried.
        $EnumSwitchMapping$0 = valueType;
    }
}
