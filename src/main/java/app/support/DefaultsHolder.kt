/*
 * Declares an empty class with no members.
 */
package app.support

class DefaultsHolder
