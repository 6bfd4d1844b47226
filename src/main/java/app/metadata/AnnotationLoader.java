/*
 * Declares how annotations and constant values are read from serialized Kotlin metadata. Most
 * methods take the DeserializedContainer that holds the element plus the element's protobuf
 * message. Callables also pass a CallableKind to say whether the function, the property or one of
 * its accessors is meant. Type and type-parameter lookups take a NameResolver instead of a
 * container. The raw List results leave the element type to implementations.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface AnnotationLoader extends BaseAnnotationLoader {

    @Override
    List loadClassAnnotations(DeserializedContainer.ClassContainer container);

    /**
     * The same property proto can be asked about under PROPERTY, PROPERTY_GETTER or
     * PROPERTY_SETTER, so kind tells which element's annotations to return.
     */
    @Override
    List loadCallableAnnotations(
            DeserializedContainer container,
            MessageLite proto,
            CallableKind kind);

    @Override
    List loadExtensionReceiverParameterAnnotations(
            DeserializedContainer container,
            MessageLite proto,
            CallableKind kind);

    /**
     * The parameter is given both by its position and by its proto, so implementations can use
     * either one.
     */
    @Override
    List loadValueParameterAnnotations(
            DeserializedContainer container,
            MessageLite proto,
            CallableKind kind,
            int parameterIndex,
            ProtoBuf.ValueParameter parameter);

    /**
     * Needs no container, since the type parameter is resolved from its own proto and the
     * NameResolver alone.
     */
    @Override
    List loadTypeParameterAnnotations(
            ProtoBuf.TypeParameter proto,
            NameResolver nameResolver);

    @Override
    List loadTypeAnnotations(ProtoBuf.Type proto, NameResolver nameResolver);

    @Override
    List loadEnumEntryAnnotations(
            DeserializedContainer container,
            ProtoBuf.EnumEntry enumEntry);

    @Override
    List loadPropertyBackingFieldAnnotations(
            DeserializedContainer container,
            ProtoBuf.Property proto);

    @Override
    List loadPropertyDelegateFieldAnnotations(
            DeserializedContainer container,
            ProtoBuf.Property proto);

    /**
     * Returns one annotation value, not a list, resolved through the given NameResolver.
     */
    @Override
    Object loadAnnotation(ProtoBuf.Annotation proto, NameResolver nameResolver);

    /**
     * Loads the default value of the given annotation property.
     */
    Object loadAnnotationDefaultValue(
            DeserializedContainer container,
            ProtoBuf.Property proto,
            KotlinType expectedType);

    /**
     * Loads the constant value of the given property.
     */
    Object loadPropertyConstant(
            DeserializedContainer container,
            ProtoBuf.Property proto,
            KotlinType expectedType);

}
