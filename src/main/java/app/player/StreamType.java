/*
 * Kinds of stream: replay, live, or live with timeshifting.
 */
package app.player;

public enum StreamType {
    REPLAY,
    LIVE,
    LIVE_TIMESHIFTING;
}
