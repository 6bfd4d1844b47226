package net.jalvovia;

public interface WebSocketFactory {
    WebSocket newWebSocket(Request request, WebSocketListener webSocketListener);
}
