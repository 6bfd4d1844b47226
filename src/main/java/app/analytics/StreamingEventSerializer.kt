/*
 * Converts StreamingEvent values to and from kotlinx.serialization formats. It works the same way
 * as HitSerializer, which uses it for element 1 of a Hit. Six elements are declared: position,
 * previousPosition and rank may be absent, while offset, eventState and eventType must be present.
 * deserialize collects the values plus a presence mask, and serialize hands writing to
 * StreamingEvent.`write$Self`.
 */
package app.analytics

import fr.mediametrie.streamingtagkotlin.enumeration.EventState
import fr.mediametrie.streamingtagkotlin.enumeration.EventType
import kotlinx.serialization.builtins.nullable

@kotlinx.serialization.InternalSerializationApi
internal object StreamingEventSerializer : kotlinx.serialization.internal.GeneratedSerializer<StreamingEvent> {
    /**
     * Call order fixes the element indices 0 to 5 as position, offset, eventState, eventType,
     * previousPosition and rank. These indices select the decode branches and the mask bits.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("fr.mediametrie.streamingtagkotlin.hit.StreamingEvent", this, 6).apply {
        addElement("position", true)
        addElement("offset", false)
        addElement("eventState", false)
        addElement("eventType", false)
        addElement("previousPosition", true)
        addElement("rank", true)
    }
    /**
     * Order must match the descriptor. Only position is a non-null Int, while offset,
     * previousPosition and rank accept null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>>{
        val tmp0_eventStateType = kotlinx.serialization.internal.EnumSerializer<EventState>("fr.mediametrie.streamingtagkotlin.enumeration.EventState", EventState.values())
        val tmp1_eventTypeType = kotlinx.serialization.internal.EnumSerializer<EventType>("fr.mediametrie.streamingtagkotlin.enumeration.EventType", EventType.values())
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer, 
            kotlinx.serialization.internal.IntSerializer.nullable, 
            tmp0_eventStateType, 
            tmp1_eventTypeType, 
            kotlinx.serialization.internal.IntSerializer.nullable, 
            kotlinx.serialization.internal.IntSerializer.nullable
        )
    }
    /**
     * Example: input holding only offset, eventState and eventType sets bits 2, 4 and 8, so the
     * mask is 14. position stays 0, and previousPosition and rank stay null.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): StreamingEvent {
        val local_serialDesc = descriptor
        var local_flag: Boolean
        var local_input = decoder.beginStructure(local_serialDesc)
        var local_index = 0
        var local_bitMask0 = 0
        var local_local0 = 0
        var local_local1: Int? = null
        var local_local2: EventState? = null
        var local_local3: EventType? = null
        var local_local4: Int? = null
        var local_local5: Int? = null
        local_flag = true
        while (local_flag) {
            // -1 ends the loop; any other index outside 0 to 5 throws UnknownFieldException.
            local_index = local_input.decodeElementIndex(local_serialDesc)
            when (local_index) {
                -1 -> local_flag = false
                0 -> {
                    local_local0 = local_input.decodeIntElement(local_serialDesc, 0)
                    local_bitMask0 = local_bitMask0 or 1
                }
                1 -> {
                    // Offset must be present but may be null; a decoded null still sets bit 2.
                    local_local1 = local_input.decodeNullableSerializableElement(local_serialDesc, 1, kotlinx.serialization.internal.IntSerializer, local_local1)
                    val tmp_assign_mask0 = 2
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask0
                }
                2 -> {
                    // A new EnumSerializer is built each time elements 2 and 3 are read, under the
                    // same serial names childSerializers uses.
                    local_local2 = local_input.decodeSerializableElement(local_serialDesc, 2, kotlinx.serialization.internal.EnumSerializer<EventState>("fr.mediametrie.streamingtagkotlin.enumeration.EventState", EventState.values()), local_local2)
                    val tmp_assign_mask1 = 4
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask1
                }
                3 -> {
                    local_local3 = local_input.decodeSerializableElement(local_serialDesc, 3, kotlinx.serialization.internal.EnumSerializer<EventType>("fr.mediametrie.streamingtagkotlin.enumeration.EventType", EventType.values()), local_local3)
                    val tmp_assign_mask2 = 8
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask2
                }
                4 -> {
                    // The previous value is passed back in, so a repeated index reads with the
                    // earlier value in hand and leaves the bit set.
                    local_local4 = local_input.decodeNullableSerializableElement(local_serialDesc, 4, kotlinx.serialization.internal.IntSerializer, local_local4)
                    val tmp_assign_mask3 = 16
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask3
                }
                5 -> {
                    local_local5 = local_input.decodeNullableSerializableElement(local_serialDesc, 5, kotlinx.serialization.internal.IntSerializer, local_local5)
                    val tmp_assign_mask4 = 32
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(local_index)
            }
        }
        // Closes the composite value only after every element has been consumed.
        local_input.endStructure(local_serialDesc)
        // The mask tells the constructor which elements were read; the trailing null fills its
        // last parameter.
        return StreamingEvent(local_bitMask0, local_local0, local_local1, local_local2, local_local3, local_local4, local_local5, null)
    }
    /**
     * Mirrors deserialize: opens a structure with the same descriptor, lets
     * StreamingEvent.`write$Self` write the elements, then closes it.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, obj: StreamingEvent) {
        val localSerialDesc = descriptor
        val localOutput = encoder.beginStructure(localSerialDesc)
        StreamingEvent.`write$Self`(obj, localOutput, localSerialDesc)
        localOutput.endStructure(localSerialDesc)
    }
    /**
     * StreamingEvent has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    }
}
