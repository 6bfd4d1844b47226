/*
 * Abstract class in the regex chain, adding nothing to RegexIntermediate.
 */
package app.regex;

public abstract class RegexCore extends RegexIntermediate {}
