/*
 * Turns a Route and the Response received into a follow-up Request. NONE and
 * JAVA_NET_AUTHENTICATOR are shared instances created once.
 */
package net.jalvovia;

import app.media2.DataSourceAdapter;

import app.net.NetAuthenticator;

public interface Authenticator {
    public static final AuthenticatorCompanion Companion = AuthenticatorCompanion.instance;
    public static final Authenticator NONE = new DataSourceAdapter(9);
    public static final Authenticator JAVA_NET_AUTHENTICATOR = new NetAuthenticator(null, 1, null);

    Request authenticate(Route route, Response response);
}
