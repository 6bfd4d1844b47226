/*
 * Abstract class in the regex chain, adding nothing to RegexBase.
 */
package app.regex;

public abstract class RegexIntermediate extends RegexBase {}
