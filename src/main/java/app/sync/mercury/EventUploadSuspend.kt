/*
 * Uploads all stored analytics events to a server in one batch and then deletes them locally. Rows
 * are read from mercury_event, packed into one EventFrameV2 under a fresh random frame UUID,
 * serialized and POSTed to url. The returned result tells WorkManager whether to finish, retry or
 * give up. Rows are deleted only after a response arrives, so a failed send keeps them for a later
 * run.
 */
package app.sync.mercury

import obleno.common.logging.DebugLog
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.work.ListenableWorker
import com.obleno.mercury.events.proto.EventFrameV2
import com.obleno.mercury.events.proto.EventPacketV2
import com.obleno.mercury.plugin.internal.db.MercuryEvent
import com.obleno.mercury.plugin.internal.work.MercuryEventSyncWorker
import com.google.protobuf.ByteString
import mercury.analytics.MercuryPluginDependencies
import mercury.db.MercuryEventDao
import mercury.network.SyncAdapter
import java.util.UUID

internal suspend fun MercuryEventSyncWorker.uploadSuspend(url: String, container: MercuryPluginDependencies): ListenableWorker.Result {
    val db = container.database.value
     val DB = db.a()

    // Load every stored event
    val sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM mercury_event", 0)
    // Throws if called inside a Room suspending transaction, because the query below runs
    // synchronously.
    DB.database.assertNotSuspendingTransaction()
    val cursor = query(DB.database, sqlQuery, false, null)
    // A missing column makes getColumnIndexOrThrow throw, and the finally block still closes the
    // cursor and releases the pooled query.
    val events = try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
        val typeIndex = getColumnIndexOrThrow(cursor, "type")
        val eventIndex = getColumnIndexOrThrow(cursor, "event")
        val clientFieldsIndex = getColumnIndexOrThrow(cursor, "client_fields")
        val list = ArrayList<MercuryEvent>(cursor.count)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idIndex)
            val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
            val type = if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
            val eventBytes = if (cursor.isNull(eventIndex)) null else cursor.getBlob(eventIndex)
            val clientFieldBytes = if (cursor.isNull(clientFieldsIndex)) null else cursor.getBlob(clientFieldsIndex)
            list.add(MercuryEvent(id, uuid, type, eventBytes, clientFieldBytes))
        }
        list
    } finally {
        cursor.close()
        sqlQuery.release()
    }
    // With nothing stored, the worker succeeds without sending a request.
    if (events.isEmpty()) return ListenableWorker.Result.success()

    val encoder = container.encoder.value
    val frameBuilder = EventFrameV2.newBuilder()
        .setFrameUuid(UUID.randomUUID().toString())
    // A row is left out of the frame when its e or b is null or when encoding its d returns null.
    for (event in events) {
        val clientFields = event.e ?: continue
        val eventUuid = event.b ?: continue
        val payload = encoder.encode(event.d)
        if (payload == null) continue
        frameBuilder.addEvents(
            EventPacketV2.newBuilder()
                .setEventUuid(eventUuid)
                .setClientFields(ByteString.copyFrom(clientFields))
                .setPayloadMessageType(event.c)
                .setPayload(payload)
        )
    }
    val frameData: ByteArray = frameBuilder.build().toByteArray()
    val network = container.serializer.value
    val headers = mapOf("Content-Type" to "application/octet-stream")
    val response = try {
        SyncAdapter.synchronousApiCall(
            url,
            SyncAdapter.HttpVerb.POST,
            headers,
            frameData,
            10000
        )
    } catch (e: Exception) {
        DebugLog.e("MercurySimpleHttp", "unable to submit POST request", e)
        null
    }
    // A thrown exception counts as no response. runAttemptCount starts at 0, so runs with counts
    // 0, 1 and 2 ask for a retry, and the run with count 3 reports failure.
    if (response == null) {
        return if (runAttemptCount < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
    }
    // If deleteEvents throws, the transaction ends without being marked successful, so it rolls
    // back.
    DB.database.beginTransaction()
    try {
        MercuryEventDao.deleteEvents(DB, events)
        DB.database.setTransactionSuccessful()
    } finally {
        DB.database.endTransaction()
    }
    return ListenableWorker.Result.success()
}
