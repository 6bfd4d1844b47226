package app.reducer;

import app.analytics.StreamingEvent;

import observers.EventObserver;

/**
 * A generic event reducer that allows the registration of event observers.
 * It references the first and the last event.
 */

public interface EventReducer {


    /**
     * Adds an External Event Observer
     */
    public void addEventObserver(EventObserver eventObserver);

    /**
     * Must start the Reducer process
     */
    public void startReducer(StreamingEvent startEvent);

    /**
     * Must stop the Reducer process
     */
    public void stopReducer();

    /**
     * Returns whether the reducer is started
     */
    public boolean isStarted();

    /**
     * Return the last {@link StreamingEvent} associated with this reducer
     */
    public StreamingEvent getLastEvent();

    /**
     * Return the first {@link StreamingEvent} associated with this reducer
     */
    public StreamingEvent getFirstEvent();

    /**
     * Set the StartEvent for this reducer
     */
    public void setFirstEvent(final StreamingEvent streamingEvent);

    /**
     * Set the LastEvent for this reducer
     */
    public void setLastEvent(final StreamingEvent streamingEvent);
}
