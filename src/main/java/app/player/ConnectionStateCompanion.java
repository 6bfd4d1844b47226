package app.player;

/**
 * Companion of {@link ConnectionState}; it holds no members.
 */
public final class ConnectionStateCompanion {
}
