/*
 * Declares the storage contract that EventDaoImpl carries out for events and sessions. Events and
 * sessions can be written one at a time, removed in bulk or by age, and looked up. Events whose
 * lockedTimestamp is 0 count as unlocked for the tracking-URL reads.
 */
package app.rad.dao;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import java.util.List;

public interface EventDao {
    void insert(EventModel event);

    void delete(EventModel event);

    void update(EventModel event);

    void delete(SessionModel session);

    void insert(SessionModel session);

    void update(SessionModel session);

    List<SessionModel> getAllSessions();

    List<EventModel> getAllEvents();

    void deleteAllEvents();

    void deleteAllSessions();

    void deleteOlderSessions(long interval, long currentTimeMs);

    void deleteOlderEvents(long interval, long currentTimeMs);

    void deleteEventsFromList(List<Integer> keys);

    SessionModel findSession(String podcastUrl);

    List<String> getTrackingUrls();

    void unlockEvents();

    List<EventModel> fetchEventsByTrackingUrl(String trackingUrl, int limit);
}
