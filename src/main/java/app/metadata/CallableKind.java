/*
 * The four callable kinds that annotation loading tells apart, one per kind of declaration.
 */
package app.metadata;

public enum CallableKind {
    FUNCTION, PROPERTY, PROPERTY_GETTER, PROPERTY_SETTER;
}
