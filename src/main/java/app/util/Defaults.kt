/*
 * Declares only Defaults, a class with no constructor parameters, members or body.
 */
package app.util

class Defaults
