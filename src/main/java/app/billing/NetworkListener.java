/*
 * Receives network events: availability, loss, and changes with connected and Wi-Fi flags.
 */
package app.billing;

public interface NetworkListener {
    void onNetworkAvailable();

    void onNetworkChanged(boolean isConnected, boolean isWifi);

    void onNetworkLost();
}
