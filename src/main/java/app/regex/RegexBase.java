/*
 * Abstract base of the regex classes, adding nothing to SubscriptionViewModel.
 */
package app.regex;

public abstract class RegexBase extends SubscriptionViewModel {}
