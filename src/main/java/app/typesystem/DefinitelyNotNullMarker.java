/*
 * Marker narrowing SimpleTypeMarker, produced by asDefinitelyNotNullType and unwrapped by
 * original.
 */
package app.typesystem;

public interface DefinitelyNotNullMarker extends SimpleTypeMarker {
}
