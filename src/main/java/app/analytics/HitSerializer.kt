/*
 * Converts Hit values to and from any kotlinx.serialization format by implementing its serializer
 * interface by hand. The descriptor fixes sixteen elements in one order, childSerializers gives
 * one serializer per element in that same order, and deserialize handles each element by the index
 * the decoder reports. Nested values go through StreamingEventSerializer, UriSerializer,
 * AuthResponseSerializer, AbstractMapSerializer and enum serializers. Writing is handed to
 * Hit.`write$Self`, so the element indices used there, here and in the descriptor must all agree.
 */
package app.analytics

import android.net.Uri
import app.player.TransmissionType
import app.player.ConsentType
import app.di.AuthResponse
import app.di.AuthResponseSerializer
import app.serialization.UriSerializer
import fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer
import java.util.AbstractMap
import kotlinx.serialization.builtins.nullable

/**
 * Marks the object as using kotlinx.serialization internal API, so code that uses it has to opt in
 * as well.
 */
@kotlinx.serialization.InternalSerializationApi
internal object HitSerializer : kotlinx.serialization.internal.GeneratedSerializer<Hit> {
    /**
     * Each addElement call takes the next index, 0 to 15 in call order, and that index is what
     * decodeElementIndex returns and which mask bit deserialize sets. The second argument marks an
     * element optional, so only transmissionType, disconnectedId and creationTS may be absent from
     * input.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("fr.mediametrie.streamingtagkotlin.hit.Hit", this, 16).apply {
        addElement("previousPosition", false)
        addElement("streamingEvent", false)
        addElement("collectUri", false)
        addElement("serial", false)
        addElement("streamName", false)
        addElement("streamLength", false)
        addElement("customerValues", false)
        addElement("multiLevels", false)
        addElement("environmentInfos", false)
        addElement("sessionInfos", false)
        addElement("consentType", false)
        addElement("rank", false)
        addElement("authResponse", false)
        addElement("transmissionType", true)
        addElement("disconnectedId", true)
        addElement("creationTS", true)
    }
    /**
     * The descriptor takes its element descriptors from this array, so entry i must be the
     * serializer for element i: 0 is an Int, 1 a StreamingEvent, 2 a Uri, and 14 and 15 are a
     * nullable Int and Long. Reordering the descriptor without this array breaks both. The three
     * map elements share the one AbstractMapSerializer object.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>>{
        val tmp0_consentTypeType = kotlinx.serialization.internal.EnumSerializer<ConsentType>("fr.mediametrie.streamingtagkotlin.enumeration.ConsentType", ConsentType.values())
        val tmp1_transmissionTypeType = kotlinx.serialization.internal.EnumSerializer<TransmissionType>("fr.mediametrie.streamingtagkotlin.enumeration.TransmissionType", TransmissionType.values())
        val tmp2_multiLevelsType = kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer)
        val tmp3_customerValuesType = fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer
        val tmp4_environmentInfosType = fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer
        val tmp5_sessionInfosType = fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer
        val tmp6_collectUriType = UriSerializer
        val tmp7_authResponseType = app.di.AuthResponseSerializer
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer, 
            StreamingEventSerializer, 
            tmp6_collectUriType, 
            kotlinx.serialization.internal.StringSerializer, 
            kotlinx.serialization.internal.StringSerializer, 
            kotlinx.serialization.internal.IntSerializer, 
            tmp3_customerValuesType, 
            tmp2_multiLevelsType, 
            tmp4_environmentInfosType, 
            tmp5_sessionInfosType, 
            tmp0_consentTypeType, 
            kotlinx.serialization.internal.IntSerializer, 
            tmp7_authResponseType, 
            tmp1_transmissionTypeType, 
            kotlinx.serialization.internal.IntSerializer.nullable, 
            kotlinx.serialization.internal.LongSerializer.nullable
        )
    }
    /**
     * Reads elements in whatever order the decoder yields them, keeping each value in a local and
     * setting bit i of local_bitMask0 once element i is read. For example, reading only elements
     * 0, 1 and 13 leaves the mask at 1 + 2 + 8192 = 8195.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Hit {
        val local_serialDesc = descriptor
        var local_flag: Boolean
        var local_input = decoder.beginStructure(local_serialDesc)
        var local_index = 0
        var local_bitMask0 = 0
        // Each local starts at 0 or null and keeps that value when its element never appears, so
        // only the mask tells a missing element apart from a decoded zero or null.
        var local_local0 = 0
        var local_local1: StreamingEvent? = null
        var local_local2: android.net.Uri? = null
        var local_local3: String? = null
        var local_local4: String? = null
        var local_local5 = 0
        var local_local6: AbstractMap<*, *>? = null
        var local_local7: List<*>? = null
        var local_local8: AbstractMap<*, *>? = null
        var local_local9: AbstractMap<*, *>? = null
        var local_local10: ConsentType? = null
        var local_local11 = 0
        var local_local12: AuthResponse? = null
        var local_local13: TransmissionType? = null
        var local_local14: Int? = null
        var local_local15: Long? = null
        local_flag = true
        while (local_flag) {
            // -1 means no elements remain and ends the loop; any index other than -1 and 0 to 15
            // throws UnknownFieldException.
            local_index = local_input.decodeElementIndex(local_serialDesc)
            when (local_index) {
                -1 -> local_flag = false
                0 -> {
                    local_local0 = local_input.decodeIntElement(local_serialDesc, 0)
                    local_bitMask0 = local_bitMask0 or 1
                }
                1 -> {
                    // The value read so far is passed back in, so if an index occurs twice the
                    // decoder gets the earlier value for the second read, and the bit simply stays
                    // set.
                    local_local1 = local_input.decodeSerializableElement(local_serialDesc, 1, StreamingEventSerializer, local_local1)
                    val tmp_assign_mask0 = 2
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask0
                }
                2 -> {
                    local_local2 = local_input.decodeSerializableElement(local_serialDesc, 2, UriSerializer, local_local2)
                    val tmp_assign_mask1 = 4
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask1
                }
                3 -> {
                    local_local3 = local_input.decodeStringElement(local_serialDesc, 3)
                    val tmp_assign_mask2 = 8
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask2
                }
                4 -> {
                    local_local4 = local_input.decodeStringElement(local_serialDesc, 4)
                    val tmp_assign_mask3 = 16
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask3
                }
                5 -> {
                    local_local5 = local_input.decodeIntElement(local_serialDesc, 5)
                    val tmp_assign_mask4 = 32
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask4
                }
                6 -> {
                    local_local6 = local_input.decodeSerializableElement(local_serialDesc, 6, fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer, local_local6)
                    val tmp_assign_mask5 = 64
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask5
                }
                7 -> {
                    // A new list-of-strings serializer is built each time element 7 is read; it
                    // matches the one in childSerializers.
                    local_local7 = local_input.decodeSerializableElement(local_serialDesc, 7, kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer), local_local7)
                    val tmp_assign_mask6 = 128
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask6
                }
                8 -> {
                    local_local8 = local_input.decodeSerializableElement(local_serialDesc, 8, fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer, local_local8)
                    val tmp_assign_mask7 = 256
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask7
                }
                9 -> {
                    local_local9 = local_input.decodeSerializableElement(local_serialDesc, 9, fr.mediametrie.streamingtagkotlin.technical.serializers.AbstractMapSerializer, local_local9)
                    val tmp_assign_mask8 = 512
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask8
                }
                10 -> {
                    // Element 10 is decoded through an EnumSerializer built for this read, under
                    // the same serial name childSerializers uses.
                    local_local10 = local_input.decodeSerializableElement(local_serialDesc, 10, kotlinx.serialization.internal.EnumSerializer<ConsentType>("fr.mediametrie.streamingtagkotlin.enumeration.ConsentType", ConsentType.values()), local_local10)
                    val tmp_assign_mask9 = 1024
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask9
                }
                11 -> {
                    local_local11 = local_input.decodeIntElement(local_serialDesc, 11)
                    val tmp_assign_mask10 = 2048
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask10
                }
                12 -> {
                    local_local12 = local_input.decodeSerializableElement(local_serialDesc, 12, app.di.AuthResponseSerializer, local_local12)
                    val tmp_assign_mask11 = 4096
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask11
                }
                13 -> {
                    local_local13 = local_input.decodeSerializableElement(local_serialDesc, 13, kotlinx.serialization.internal.EnumSerializer<TransmissionType>("fr.mediametrie.streamingtagkotlin.enumeration.TransmissionType", TransmissionType.values()), local_local13)
                    val tmp_assign_mask12 = 8192
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask12
                }
                14 -> {
                    // Elements 14 and 15 may be absent and may also hold an explicit null; a
                    // decoded null still sets their bit.
                    local_local14 = local_input.decodeNullableSerializableElement(local_serialDesc, 14, kotlinx.serialization.internal.IntSerializer, local_local14)
                    val tmp_assign_mask13 = 16384
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask13
                }
                15 -> {
                    local_local15 = local_input.decodeNullableSerializableElement(local_serialDesc, 15, kotlinx.serialization.internal.LongSerializer, local_local15)
                    val tmp_assign_mask14 = 32768
                    local_bitMask0 = local_bitMask0 or tmp_assign_mask14
                }
                else -> throw kotlinx.serialization.UnknownFieldException(local_index)
            }
        }
        // Closes the composite value opened by beginStructure; it has to come after the loop has
        // consumed every element.
        local_input.endStructure(local_serialDesc)
        // Passes the mask and all sixteen decoded values to Hit's constructor, with null for its
        // last parameter, so the constructor sees which elements arrived.
        return Hit(local_bitMask0, local_local0, local_local1, local_local2, local_local3, local_local4, local_local5, local_local6, local_local7, local_local8, local_local9, local_local10, local_local11, local_local12, local_local13, local_local14, local_local15, null)
    }
    /**
     * Mirrors deserialize: opens a structure with the same descriptor, lets Hit.`write$Self` write
     * the elements, then closes it.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, obj: Hit) {
        val localSerialDesc = descriptor
        val localOutput = encoder.beginStructure(localSerialDesc)
        Hit.`write$Self`(obj, localOutput, localSerialDesc)
        localOutput.endStructure(localSerialDesc)
    }
    /**
     * Hit has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
    }
}
