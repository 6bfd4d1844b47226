/*
 * Marker narrowing FlexibleTypeMarker, produced by asDynamicType from a flexible type.
 */
package app.typesystem;

public interface DynamicTypeMarker extends FlexibleTypeMarker {
}
