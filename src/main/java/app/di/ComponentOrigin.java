/*
 * Two constants, GENERATED and PROVIDED, with no fields or behavior.
 */
package app.di;

public enum ComponentOrigin {
    GENERATED,
    PROVIDED
}
