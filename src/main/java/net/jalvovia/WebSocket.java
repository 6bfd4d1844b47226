package net.jalvovia;

import streams.ByteString;

/**
 * Contract for a two-way message connection tied to one request.
 */
public interface WebSocket {

    long queueSize();

    Request request();

    boolean close(int code, String reason);

    boolean send(String text);

    boolean send(ByteString byteString);

    void cancel();
}
