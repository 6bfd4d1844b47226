package app.session;

/**
 * A client that is notified of session changes.
 */
public interface SessionSubscriber {
    /**
     * Called when the session changes.
     */
    void onSessionChanged(SessionDetails sessionDetails);

    /**
     * Return true if data collection is enabled for this client
     */
    boolean isDataCollectionEnabled();

    /**
     * Return the name of this subscriber.
     */
    PausedState getSessionSubscriberName();
}
