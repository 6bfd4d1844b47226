/*
 * Single-method callback that is handed a deeplink string.
 */
package app.billing;

public interface DeeplinkListener {
    void onDeeplinkReceived(String deeplink);
}
