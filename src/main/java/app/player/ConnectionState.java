/*
 * Connection states, each holding a short string code, plus one Companion object shared by the
 * enum.
 */
package app.player;

public enum ConnectionState {
    STANDARD(""),
    DISCONNECTED("d");

    public final String value;
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion();

    ConnectionState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
