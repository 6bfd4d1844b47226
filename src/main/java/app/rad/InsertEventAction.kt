/*
 * Stores one event as a database row when run as a suspend action. invoke serializes the event's
 * params and topParams maps to JSON with Moshi, then inserts one EventModel through the DAO. The
 * timestamp is read from the shared LongRef only at that moment, so any write to it before
 * invocation is what gets stored.
 */
package app.rad

import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InsertEventAction(
        private val event: RadEvent,
        private val database: RadEventDatabase,
        private val eventType: String,
        private val eventCategory: String,
        private val timestamp: Ref.LongRef
) : suspend (CoroutineScope) -> Unit {
    @Suppress("MagicNumber", "LongParameterList")
    override suspend fun invoke(scope: CoroutineScope) {
        // Both JSON adapters are built for a map of String to Any, matching the event's two map
        // fields.
        val eventParamsType: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val eventParamsJson = Moshi.Builder().build().adapter<Map<String, Any>>(eventParamsType).toJson(event.params)

        val eventTopParamsType: ParameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val eventTopParamsJson = Moshi.Builder().build().adapter<Map<*, *>>(eventTopParamsType).toJson(event.topParams)

        // The argument order matters: szEventTime comes before the LongRef value, and the
        // topParams JSON before the params JSON; swapping them would store values in the wrong
        // fields.
        database.radEventDao().insert(EventModel(0, eventType, eventCategory, event.szEventTime, timestamp.element, eventTopParamsJson, eventParamsJson, 0L))
    }
}
