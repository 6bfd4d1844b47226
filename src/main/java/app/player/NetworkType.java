/*
 * Network reachability kinds, each with a string code such as wifi or notReachable.
 */
package app.player;

public enum NetworkType {
    WIFI("wifi"),
    GSM("gsm"),
    NOT_REACHABLE("notReachable");

    public final String value;

    NetworkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
