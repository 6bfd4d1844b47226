/*
 * Single-method contract for a type that runs component discovery on request.
 */
package discovery;

public interface ComponentDiscovery {
    void discoverComponents();
}
