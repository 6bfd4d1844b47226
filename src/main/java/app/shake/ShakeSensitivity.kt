/*
 * Holds three named integer sensitivity levels: light, medium and hard.
 */
package app.shake

class ShakeSensitivity {

    val SENSITIVITY_LIGHT = 11
    val SENSITIVITY_MEDIUM = 13
    val SENSITIVITY_HARD = 15
}
