/*
 * Empty final class; o0_2 keeps one instance of it as the marker for cached nulls.
 */
package Mc;

public final class n0_2 {}
