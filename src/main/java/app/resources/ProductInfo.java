/*
 * Declares read access to a name and a version string.
 */
package app.resources;

public interface ProductInfo {
    String getName();

    String getVersion();
}
