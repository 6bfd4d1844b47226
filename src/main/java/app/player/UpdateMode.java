/*
 * Update strategies, polling or state-driven, each with a string code from getValue.
 */
package app.player;

public enum UpdateMode {
    POLLING("polling"),
    STATE("state");

    public final String value;

    UpdateMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
