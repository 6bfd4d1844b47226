package app.registration;

/**
 * Handle for one registration; calling unregister() cancels that registration.
 */
public interface Registration
{
    /**
     * Anula este registro.
     */
    void unregister();
}
