package viewmodel;

/**
 * Interface for registering {@link OnClearedListener}s.
 */
public interface OnClearedListenerRegistry {

    /**
     * Adds an {@link OnClearedListener}.
     *
     * @param listener The listener to add.
     */
    void addOnClearedListener(OnClearedListener listener);

    /**
     * Removes an {@link OnClearedListener}.
     *
     * @param listener The listener to remove.
     */
    void removeOnClearedListener(OnClearedListener listener);
}
