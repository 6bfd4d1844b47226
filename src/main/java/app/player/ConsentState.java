/*
 * Consent choices, each carrying the lowercase string returned by getValue.
 */
package app.player;

public enum ConsentState {
    OPT_OUT("optout"),
    OPT_IN("optin"),
    EXEMPTED("exempted");

    public final String value;

    ConsentState(String value) {
        this.value = value;
    }


    public final String getValue() {
        return value;
    }
}
