/*
 * Marker narrowing TypeConstructorSupertype, returned by typeConstructor for captured types and
 * taken by projection.
 */
package app.typesystem;

public interface TypeConstructorMarker extends TypeConstructorSupertype {
}
