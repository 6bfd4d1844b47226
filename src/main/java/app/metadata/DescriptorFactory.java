package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Builds a KotlinType from a ProtoBuf.Type, a String and two SimpleType arguments, passed in this
 * order.
 */
public interface DescriptorFactory {
    KotlinType create(
            ProtoBuf.Type proto,
            String valueDeserializer,
            SimpleType enumEntryClassId,
            SimpleType enumClassIdToResolve);
}
