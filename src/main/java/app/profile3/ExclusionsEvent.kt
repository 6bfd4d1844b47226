/*
 * Carries a list of exclusion strings to profile event handlers.
 */
package app.profile3

class ExclusionsEvent(val newExclusions: List<String>) : ProfileEvent
