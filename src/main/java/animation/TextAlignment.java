/*
 * Three text alignment choices: left, right and center.
 */
package animation;

public enum TextAlignment {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
