/*
 * Declares every type query and conversion over the marker interfaces (general, simple, flexible,
 * captured and dynamic types, type arguments, argument lists, parameters and constructors) that
 * TypeSystemCommonBackend requires, re-declared abstract so an implementing class must supply each
 * one. It holds no state and no default logic: callers pass markers in and get markers, counts,
 * lists or flags back. Several names are overloaded by marker type, so which method runs is chosen
 * at compile time from the argument's declared type, not from the object's runtime class.
 */
package app.typesystem;

import types.ClickOnAvatarCoroutine;

import java.util.Collection;
import java.util.List;

/**
 * Derives from {@link TypeSystemCommonBackend}
 */
public interface TypeSystemContext extends TypeSystemCommonBackend {

    /**
     * Takes the common constructor supertype, so either argument may also be a
     * TypeConstructorMarker.
     */
    @Override
    public abstract boolean areEqualTypeConstructors(TypeConstructorSupertype a, TypeConstructorSupertype b);


    @Override
    public abstract int argumentsCount(KotlinTypeMarker type);

    /**
     * The resulting list is read with get and size below.
     */
    @Override
    public abstract TypeArgumentListMarker asArgumentList(SimpleTypeMarker type);

    /**
     * Each as* method converts a wider marker to a narrower one; asDynamicType starts from a
     * flexible type, the rest from a simple or general type.
     */
    @Override
    public abstract CapturedTypeMarker asCapturedType(SimpleTypeMarker type);

    @Override
    public abstract DefinitelyNotNullMarker asDefinitelyNotNullType(SimpleTypeMarker type);

    @Override
    public abstract DynamicTypeMarker asDynamicType(FlexibleTypeMarker type);

    @Override
    public abstract FlexibleTypeMarker asFlexibleType(KotlinTypeMarker type);

    @Override
    public abstract SimpleTypeMarker asSimpleType(KotlinTypeMarker type);

    @Override
    public abstract TypeArgumentMarker asTypeArgument(KotlinTypeMarker type);

    /**
     * Takes an EndedState, the same type captureStatus returns for a captured type.
     */
    @Override
    public abstract SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, EndedState status);

    @Override
    public abstract boolean isClassType(SimpleTypeMarker type);

    @Override
    public abstract boolean isClassTypeConstructor(TypeConstructorSupertype c);

    @Override
    public abstract boolean isCommonFinalClassConstructor(TypeConstructorSupertype c);

    @Override
    public abstract boolean isDenotable(TypeConstructorSupertype c);

    @Override
    public abstract boolean isIntersection(TypeConstructorSupertype c);

    /**
     * Unlike getArgument, this variant accepts only a SimpleTypeMarker.
     */
    @Override
    public abstract TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index);

    @Override
    public abstract EndedState captureStatus(CapturedTypeMarker type);

    /**
     * Pairs with size(list) for walking a TypeArgumentListMarker by index.
     */
    @Override
    public abstract TypeArgumentMarker get(TypeArgumentListMarker list, int index);

    @Override
    public abstract TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

    /**
     * getArguments, getParameters, getUpperBounds and fastCorrespondingSupertypes return raw
     * Lists, so their element types are not checked at compile time.
     */
    @Override
    public abstract List getArguments(KotlinTypeMarker type);

    @Override
    public abstract TypeParameterMarker getParameter(TypeConstructorSupertype type, int index);

    @Override
    public abstract List getParameters(TypeConstructorSupertype type);

    @Override
    public abstract KotlinTypeMarker getType(TypeArgumentMarker type);

    @Override
    public abstract TypeParameterMarker getTypeParameter(TypeVariableTypeConstructorMarker type);

    @Override
    public abstract TypeParameterMarker getTypeParameterClassifier(TypeConstructorSupertype type);

    /**
     * Two getVariance overloads, one for a type parameter and one for a type argument, both return
     * a BinderStubBase.
     */
    @Override
    public abstract BinderStubBase getVariance(TypeParameterMarker type);

    @Override
    public abstract BinderStubBase getVariance(TypeArgumentMarker type);

    @Override
    public abstract List getUpperBounds(TypeParameterMarker type);

    @Override
    public abstract boolean hasFlexibleNullability(KotlinTypeMarker type);

    @Override
    public abstract boolean hasRecursiveBounds(TypeParameterMarker typeParameter, TypeConstructorSupertype selfConstructor);

    @Override
    public abstract boolean identicalArguments(SimpleTypeMarker a, SimpleTypeMarker b);


    /**
     * Combines a raw List of types into a single KotlinTypeMarker.
     */
    @Override
    public abstract KotlinTypeMarker intersectTypes(List types);


    @Override
    public abstract boolean isAnyConstructor(TypeConstructorSupertype c);

    @Override
    public abstract boolean isNothingConstructor(TypeConstructorSupertype c);

    @Override
    public abstract boolean isCapturedType(KotlinTypeMarker type);

    @Override
    public abstract boolean isDefinitelyNotNullType(KotlinTypeMarker type);

    @Override
    public abstract List fastCorrespondingSupertypes(SimpleTypeMarker type, TypeConstructorSupertype constructor);

    @Override
    public abstract boolean isOldCapturedType(CapturedTypeMarker type);

    @Override
    public abstract boolean isProjectionNotNull(CapturedTypeMarker type);

    @Override
    public abstract KotlinTypeMarker lowerType(CapturedTypeMarker type);

    @Override
    public abstract boolean isDynamic(KotlinTypeMarker type);

    @Override
    public abstract boolean isError(KotlinTypeMarker type);


    @Override
    public abstract boolean isFlexibleWithDifferentTypeConstructors(KotlinTypeMarker type);

    @Override
    public abstract boolean isIntegerLiteralType(SimpleTypeMarker type);

    @Override
    public abstract boolean isIntegerLiteralTypeConstructor(TypeConstructorSupertype c);


    /**
     * With two isMarkedNullable overloads, a variable declared as KotlinTypeMarker always binds to
     * this one even when the object is a SimpleTypeMarker.
     */
    @Override
    public abstract boolean isMarkedNullable(KotlinTypeMarker type);

    @Override
    public abstract boolean isMarkedNullable(SimpleTypeMarker type);


    @Override
    public abstract boolean isNotNullTypeParameter(KotlinTypeMarker type);

    @Override
    public abstract boolean isNothing(KotlinTypeMarker type);

    @Override
    public abstract boolean isNullableType(KotlinTypeMarker type);

    @Override
    public abstract boolean isPrimitiveType(SimpleTypeMarker type);


    @Override
    public abstract boolean isRawType(KotlinTypeMarker type);

    @Override
    public abstract boolean isStarProjection(TypeArgumentMarker type);

    @Override
    public abstract boolean isStubType(SimpleTypeMarker type);

    @Override
    public abstract boolean isStubTypeForBuilderInference(SimpleTypeMarker type);

    @Override
    public abstract boolean isTypeVariableType(KotlinTypeMarker type);

    @Override
    public abstract boolean isSingleClassifierType(SimpleTypeMarker type);

    /**
     * lowerBound and upperBound need a FlexibleTypeMarker, while the IfFlexible variants accept
     * any type and still return a SimpleTypeMarker.
     */
    @Override
    public abstract SimpleTypeMarker lowerBound(FlexibleTypeMarker type);

    @Override
    public abstract SimpleTypeMarker lowerBoundIfFlexible(KotlinTypeMarker type);

    @Override
    public abstract KotlinTypeMarker makeDefinitelyNotNullOrNotNull(KotlinTypeMarker type);

    /**
     * original needs a DefinitelyNotNullMarker, whereas originalIfDefinitelyNotNullable accepts
     * any simple type.
     */
    @Override
    public abstract SimpleTypeMarker original(DefinitelyNotNullMarker type);

    @Override
    public abstract SimpleTypeMarker originalIfDefinitelyNotNullable(SimpleTypeMarker type);

    @Override
    public abstract int parametersCount(TypeConstructorSupertype c);

    /**
     * possibleIntegerTypes and supertypes return raw Collections.
     */
    @Override
    public abstract Collection possibleIntegerTypes(SimpleTypeMarker type);

    @Override
    public abstract TypeArgumentMarker projection(TypeConstructorMarker type);

    @Override
    public abstract int size(TypeArgumentListMarker list);

    /**
     * Returns a SupertypePolicy for the given simple type.
     */
    @Override
    public abstract ClickOnAvatarCoroutine.SupertypePolicy substitutionSupertypePolicy(SimpleTypeMarker type);

    @Override
    public abstract Collection supertypes(TypeConstructorSupertype constructor);

    /**
     * Three typeConstructor overloads: the captured-type one returns the narrower
     * TypeConstructorMarker, the other two the common supertype.
     */
    @Override
    public abstract TypeConstructorMarker typeConstructor(CapturedTypeMarker type);

    @Override
    public abstract TypeConstructorSupertype typeConstructor(KotlinTypeMarker type);

    @Override
    public abstract TypeConstructorSupertype typeConstructor(SimpleTypeMarker type);

    @Override
    public abstract SimpleTypeMarker upperBound(FlexibleTypeMarker type);

    @Override
    public abstract SimpleTypeMarker upperBoundIfFlexible(KotlinTypeMarker type);

    @Override
    public abstract KotlinTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);

    /**
     * Because this overload returns a SimpleTypeMarker, callers working with simple types keep
     * that static type after changing nullability.
     */
    @Override
    public abstract SimpleTypeMarker withNullability(SimpleTypeMarker type, boolean nullable);
}
