/*
 * Declares an empty abstract class with no members, left for subclasses to extend.
 */
package app.ui.viewholder

abstract class AbstractMarkerBase
