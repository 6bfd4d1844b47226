/*
 * ConnectionSpec subclass whose constructor only passes 0 to the parent constructor.
 */
package net.jalvovia;

public final class DefaultAuthenticator extends ConnectionSpec {

    public DefaultAuthenticator() {
        super(0);
    }
}
