/*
 * Builds eight ordinal-indexed tables that turn enum constants into case numbers. They cover the
 * protobuf and descriptor forms of modality, visibility, class kind and variance. Each table fills
 * in declaration order, and every constant lookup is guarded by its own catch. A constant missing
 * at runtime therefore leaves 0 in its slot instead of stopping class initialization. The paired
 * protobuf and descriptor tables use matching numbers for constants of the same name.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class DescriptorEnumMappings {

    /**
     * Indexes: 0 is protobuf modality, 1 is descriptor modality, 2 is protobuf visibility, 3 is
     * protobuf class kind, 4 is descriptor class kind, 5 is protobuf type-parameter variance, 6 is
     * protobuf type-argument projection and 7 is descriptor variance.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;

    static {
        // FINAL is 1, OPEN is 2, ABSTRACT is 3 and SEALED is 4. Any other modality constant stays
        // 0.
        int[] protoModality = new int[ProtoBuf.Modality.values().length];
        // If the constant is missing at runtime, the caught NoSuchFieldError leaves its slot at 0
        // and the next entries are still tried.
        try {
            protoModality[ProtoBuf.Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoModality[ProtoBuf.Modality.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoModality[ProtoBuf.Modality.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoModality[ProtoBuf.Modality.SEALED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = protoModality;
        // Uses the same numbering as the protobuf modality table, so a switch reaching case 3 on
        // either side means ABSTRACT.
        int[] modality = new int[Modality.values().length];
        try {
            modality[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modality[Modality.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modality[Modality.ABSTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modality[Modality.SEALED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = modality;
        // Six visibilities are numbered from INTERNAL as 1 to LOCAL as 6, including
        // PRIVATE_TO_THIS as 3. Only the protobuf side has a visibility table here.
        int[] protoVisibility = new int[ProtoBuf.Visibility.values().length];
        try {
            protoVisibility[ProtoBuf.Visibility.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoVisibility[ProtoBuf.Visibility.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoVisibility[ProtoBuf.Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoVisibility[ProtoBuf.Visibility.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            protoVisibility[ProtoBuf.Visibility.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            protoVisibility[ProtoBuf.Visibility.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = protoVisibility;
        // Seven protobuf class kinds are numbered, from CLASS as 1 through OBJECT as 6 to
        // COMPANION_OBJECT as 7.
        int[] protoClassKind = new int[ProtoBuf.Class.Kind.values().length];
        try {
            protoClassKind[ProtoBuf.Class.Kind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            protoClassKind[ProtoBuf.Class.Kind.COMPANION_OBJECT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = protoClassKind;
        // The descriptor table numbers six kinds with the same values as the protobuf table. It
        // has no companion entry, so no slot in it holds 7.
        int[] classKind = new int[ClassKind.values().length];
        try {
            classKind[ClassKind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            classKind[ClassKind.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            classKind[ClassKind.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            classKind[ClassKind.ENUM_ENTRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            classKind[ClassKind.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            classKind[ClassKind.OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = classKind;
        // IN is 1, OUT is 2 and INV is 3.
        int[] typeParameterVariance = new int[ProtoBuf.TypeParameter.Variance.values().length];
        try {
            typeParameterVariance[ProtoBuf.TypeParameter.Variance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeParameterVariance[ProtoBuf.TypeParameter.Variance.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeParameterVariance[ProtoBuf.TypeParameter.Variance.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = typeParameterVariance;
        // Uses the same IN, OUT and INV numbers as type-parameter variance, and adds STAR as 4.
        int[] projection = new int[ProtoBuf.Type.Argument.Projection.values().length];
        try {
            projection[ProtoBuf.Type.Argument.Projection.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            projection[ProtoBuf.Type.Argument.Projection.OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            projection[ProtoBuf.Type.Argument.Projection.INV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            projection[ProtoBuf.Type.Argument.Projection.STAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$6 = projection;
        // IN_VARIANCE is 1, OUT_VARIANCE is 2 and INVARIANT is 3, matching the numbers of the
        // protobuf variance and projection tables.
        int[] variance = new int[Variance.values().length];
        try {
            variance[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variance[Variance.OUT_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variance[Variance.INVARIANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$7 = variance;
    }
}
