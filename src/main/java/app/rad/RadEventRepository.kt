/*
 * Keeps one Room database for RAD sessions and events and wraps its DAO calls for the rest of the
 * package. setup must run first: until db is set, the DAO-backed methods skip their work and
 * return their fallback values. Expiry deletions take expireEventsTime and the current time in
 * seconds, both right after the database is built and at the start of each fetchBatchEvents. The
 * synchronous methods query on the caller's thread, and the builder does not allow main-thread
 * queries, so Room rejects them when they are called from the main thread.
 */
package app.rad

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.obleno.core.podcast.internal.rad.db.SessionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal object RadEventRepository {
/**

Method to set up the database. Subsequent calls only update the expiration time of the events.

@param context The context required when creating the RadEventDatabase.
*/
    fun setup(context: Context?, expireTime: Long) {
        expireEventsTime = expireTime
        if (db == null) {
            // With a null context nothing is built and db stays null, so a later call that has a
            // context can still create the database.
            context?.let {
                RadEventDatabase::class.java.let { databaseClass ->
                    Room.databaseBuilder(it, databaseClass, "obleno-rad-database.db").apply {
                        // fallbackToDestructiveMigration drops and recreates the tables when no
                        // migration covers a schema version change, so stored events and sessions
                        // are lost in that case.
                        enableMultiInstanceInvalidation()
                        fallbackToDestructiveMigration()
                        setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    }.build()
                }
            }?.let { createdDatabase ->
                db = createdDatabase
                // Expired rows are purged before unlockEvents runs; both happen once, in that
                // order, on one IO coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    deleteExpiredEvents()
                    unlockEvents()
                }
            }
        }
    }

    fun updateSession(session: SessionModel): Boolean {
        db?.let { database ->
            database.radEventDao()?.update(session)
        }
        return true
    }

    fun getSession(podcastUrl: String): SessionModel? {
        db?.let { database ->
            return database.radEventDao().findSession(podcastUrl)
        }
        return null
    }
    fun insertSession(session: SessionModel): Boolean {
        db?.radEventDao()?.insert(session)
        return true
    }

    fun storeEvent(trackingUrl: String, sessionId: String, event: RadEvent): Boolean {
        // The insert runs later on an IO coroutine, so true only means it was scheduled. The
        // trigger time is passed as epoch milliseconds, or 0 when the event has none.
        return db?.let { database ->
            CoroutineScope(Dispatchers.IO).launch(block = InsertEventAction(event, database, sessionId, trackingUrl, Ref.LongRef().apply { element = event.triggerTimeStamp?.time ?: 0 }))
            true
        } ?: false
    }

    fun removeEventsList(eventList: MutableList<Int>){
        db?.let { database ->
            (database.radEventDao())?.deleteEventsFromList(eventList)
        }
    }
    fun fetchBatchEvents(threshold: Int): MutableMap<String, MutableList<EventModel>> {
        val eventMap = mutableMapOf<String, MutableList<EventModel>>()
        // Seconds, the same unit as expireEventsTime and lockTimestamp.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        db?.let { database ->
            database.radEventDao().deleteOlderSessions(expireEventsTime,currentTimeStamp)
            database.radEventDao().deleteOlderEvents(expireEventsTime, currentTimeStamp)
            val urls = database.radEventDao().getTrackingUrls()
            for (url in urls) {
                // Every event fetched for this URL gets the same lockTimestamp and is written back
                // one update at a time before the next URL is read.
                database.radEventDao().fetchEventsByTrackingUrl(url, threshold).let { eventList ->
                    eventMap[url] = eventList
                    (System.currentTimeMillis() / 1000).let { timestamp ->
                        eventList.forEach { eventModel ->
                            eventModel.lockTimestamp = timestamp
                            database.radEventDao().update(eventModel)
                        }
                    }
                }
            }
        }
        return eventMap
    }
/**

Starts the cleanup work on a background dispatcher.
*/
    fun cleanup(appContext: Context) {
        CoroutineScope(Dispatchers.IO).launch(block = CleanupTask(appContext))
    }

    private fun deleteExpiredEvents() {
        db?.let { database ->
            val currentTimeStamp = System.currentTimeMillis() / 1000
            database.radEventDao().deleteOlderSessions(expireEventsTime, currentTimeStamp)
            database.radEventDao().deleteOlderEvents(expireEventsTime, currentTimeStamp)
        }
    }

    private fun unlockEvents() {
        db?.radEventDao()?.unlockEvents()
    }

    internal var db: RadEventDatabase? = null
    /**
     * Two weeks in seconds: 2 * 7 * 24 * 60 * 60 = 1,209,600.
     */
    internal var expireEventsTime: Long = 2 * 7 * 24 * 60 * 60
}
