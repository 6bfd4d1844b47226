/*
 * Marker narrowing SimpleTypeMarker, produced by asCapturedType and consumed by captureStatus and
 * lowerType.
 */
package app.typesystem;

public interface CapturedTypeMarker extends SimpleTypeMarker {
}
