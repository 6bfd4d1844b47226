/*
 * Maps a Call to a ConnectionSpec through its single create method.
 */
package net.jalvovia;

public interface AuthenticatorFactory {

    ConnectionSpec create(Call connection);

}
