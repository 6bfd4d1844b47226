/*
 * Single-method factory that turns a Request into a Call.
 */
package net.jalvovia;

public interface CallFactory {

    Call newCall(Request request);
}
