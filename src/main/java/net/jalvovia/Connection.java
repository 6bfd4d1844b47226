/*
 * Read-only view of a connection: its handshake, protocol, route and socket.
 */
package net.jalvovia;

import java.net.Socket;

public interface Connection {

    Handshake handshake();

    Protocol protocol();

    Route route();

    Socket socket();
}
