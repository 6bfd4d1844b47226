package app.browser

import app.adplayer.AdPlayerListener
import app.billing.NetworkListener
import app.blocks.LoaderItem
import app.blocks.NoInternetItem
import app.blocks.TypedItem
import app.firebase.ConfigSettingsBuilder
import app.json.JsonStringWriter
import app.piano.PianoSetFactory
import app.playback.PlaybackController
import app.profile.SerializerSupplier
import app.serial.DeferredDescriptor
import app.serial.SerialDescriptorBuilder
import com.ldf.solrevex.view.domain.model.Theme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import remoteconfig.RemoteConfigListener

/**
 * The ids of the decompiler-merged [PlayerLambda] that ran inside libraries: Firebase remote
 * config's settings builder and kotlinx-serialization's serializer lookup and JSON descriptors.
 * Nothing in the app creates these ids; the real libraries use their own lambdas.
 */
class PlayerLambdaLibraryKinds(private val id: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (id) {
               // Remote config may fetch again only after 60 seconds.
               12 -> {
                    (p1 as ConfigSettingsBuilder).setMinimumFetchIntervalInSeconds(60L)
                    Unit
                }
                // Serializer of the class, or a polymorphic one for interfaces
                14 -> (p1 as KClass<*>).let {
                    // A class with no serializer that is not an interface yields null.
                    it.serializerOrNull() ?: if (it.java.isInterface) PolymorphicSerializer(it) else null
                }
                // Same as above, wrapped as nullable
                15 -> (p1 as KClass<*>).let {
                    it.serializerOrNull() ?: if (it.java.isInterface) PolymorphicSerializer(it) else null
                }?.let {
                    // This unchecked cast lets nullable accept the star-projected serializer.
                    it as KSerializer<Any>
                    it.nullable
                }
               17, 18 -> {
                    p1 as SerialDescriptorBuilder
                    Unit
                }
               19 -> (p1 as SerialDescriptorBuilder).run {
                    element("JsonPrimitive", DeferredDescriptor(SerializerSupplier(28)))
                    element("JsonNull", DeferredDescriptor(SerializerSupplier(29)))
                    element("JsonLiteral", DeferredDescriptor(PianoSetFactory(0)))
                    element("JsonObject", DeferredDescriptor(PianoSetFactory(1)))
                    element("JsonArray", DeferredDescriptor(PianoSetFactory(2)))
                }
                // Formats one JSON object entry as "key":value
               20 -> (p1 as Map.Entry<*, *>).run {
                    // A non-String key or non-JsonElement value throws ClassCastException. For
                    // example, key a with value 1 gives "a":1.
                    val k = key as String
                    val v = value as JsonElement
                    StringBuilder().apply {
                        JsonStringWriter.printQuoted(this, k)
                        append(':')
                        append(v)
                    }.toString()
                }
            else -> (p1 as Long?) ?: 0L
            }

}
