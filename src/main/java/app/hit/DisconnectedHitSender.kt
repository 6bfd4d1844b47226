/*
 * Stores analytics hits in a local Room database rather than sending them. Each sendHit call
 * starts its own IO coroutine and inserts a HitRequest row with the hit's cmsVI, response type,
 * rank and JSON form. Any exception from the insert is passed to onError.
 */
package app.hit

import androidx.room.Room
import app.analytics.Hit
import app.analytics2.HitSender
import app.config.AppConfigStore
import fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase
import fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest
import dratabex.HitRequestDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DisconnectedHitSender : HitSender {
    /**
     * The DAO is built when the object is constructed, so each instance opens its own database
     * handle and AppConfigStore.context must already be set.
     */
    var hitRequestDao: HitRequestDao = Room.databaseBuilder(
        AppConfigStore.context,
        TagDatabase::class.java,
        "tag-database"
    ).build().hitRequestDao()

    companion object {
        const val LOG_TAG = "DISCO_HIT_SENDER"
    }

    override fun sendHit(hit: Hit, onError: (Exception) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                "Register disconnected hit " + hit.buildUrl()
                hitRequestDao.insert(HitRequest(
                    cmsVI = hit.config.cmsVI,
                    authResponseType = hit.config.responseType.toString(),
                    rank = hit.rank,
                    serializedHit = Json.encodeToString<Hit>(hit)
                ))
            } catch (ex: Exception) {
                "Failed to register hit '${hit.buildUrl()}' ('$ex')"
                // This runs inside the IO coroutine, not on the thread that called sendHit.
                onError(ex)
            }
        }
    }
}
