/*
 * Device classes, each mapped to its lowercase name through getValue.
 */
package app.player;

public enum DeviceType {
    PHONE("phone"),
    TABLET("tablet"),
    TV("tv");

    public final String value;

    DeviceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
