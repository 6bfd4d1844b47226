/*
 * Marker narrowing KotlinTypeMarker; most TypeSystemContext queries take this type.
 */
package app.typesystem;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
