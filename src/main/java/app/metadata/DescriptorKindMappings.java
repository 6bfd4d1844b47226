/*
 * Builds three ordinal-indexed tables of case numbers: protobuf member kinds, descriptor callable
 * kinds and protobuf visibilities. Each lookup is guarded by a catch, so a constant missing at
 * runtime leaves 0 instead of stopping initialization. The member-kind tables on the two sides
 * share the same numbering.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public abstract class DescriptorKindMappings {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // DECLARATION is 1, FAKE_OVERRIDE is 2, DELEGATION is 3 and SYNTHESIZED is 4.
        int[] memberKind = new int[ProtoBuf.MemberKind.values().length];
        // A NoSuchFieldError for an absent constant is caught, that slot stays 0 and the later
        // entries still fill.
        try {
            memberKind[ProtoBuf.MemberKind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberKind[ProtoBuf.MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            memberKind[ProtoBuf.MemberKind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberKind[ProtoBuf.MemberKind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = memberKind;
        // Uses the same numbers as the protobuf member kinds, so case 2 means FAKE_OVERRIDE on
        // either side.
        int[] callableKind = new int[CallableMemberDescriptor.Kind.values().length];
        try {
            callableKind[CallableMemberDescriptor.Kind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callableKind[CallableMemberDescriptor.Kind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callableKind[CallableMemberDescriptor.Kind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            callableKind[CallableMemberDescriptor.Kind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = callableKind;
        // Numbers the six visibilities from INTERNAL as 1 to LOCAL as 6, the same as the
        // visibility table in DescriptorEnumMappings.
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
    }
}
