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

// Several single-argument lambdas in one class; the id selects which body runs.
class PlayerLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * The id picks which body runs. Any id outside 0..20 casts p1 to Long? and returns it, or 0L
     * when p1 is null.
     */
    override fun invoke(p1: Any?): Any? =
        when (id) {
                0 -> (p1 as PlaybackController).transportControls.pause()
                1 -> (p1 as PlaybackController).transportControls.play()
                // Restarts playback: seeks to position 0, then plays.
                2 -> (p1 as PlaybackController).transportControls.seekTo(0).also { (p1 as PlaybackController).transportControls.play() }
                3 -> {
                    // With no next item it jumps to the last queue entry and plays it. If the
                    // queue is empty, nothing happens.
                    if ((p1 as PlaybackController).hasNextItem.value == true) {
                        p1.transportControls.play()
                    } else {
                        p1.mediaController.queue.lastOrNull()?.let { media ->
                            p1.transportControls.skipToQueueItem(media.queueId)
                            p1.transportControls.play()
                        }
                    }
                    // Both branches end in Unit, so the result does not depend on whether let ran.
                    Unit
                }
                4 -> (p1 as PlaybackController).transportControls.stop()
                5 -> (p1 as AdPlayerListener).onLoading(null)
                6 -> (p1 as AdPlayerListener).onLoadingFinished(null)
                7 -> (p1 as AdPlayerListener).onEnded()
                8 -> (p1 as AdPlayerListener).onPause()
                9 -> (p1 as Theme).isSelected
               // These ids only check the type; any other argument throws ClassCastException.
               10, 11 -> {
                    p1 as NetworkListener
                    Unit
                }
               // Remote config may fetch again only after 60 seconds.
               12 -> {
                    (p1 as ConfigSettingsBuilder).setMinimumFetchIntervalInSeconds(60L)
                    Unit
                }
               13 -> (p1 as RemoteConfigListener).onRemoteConfigDataFetched()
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
                // True only for the loader and no-internet placeholder items.
                16 -> ({ p: TypedItem -> p is LoaderItem || p is NoInternetItem }).invoke(p1 as TypedItem)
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
