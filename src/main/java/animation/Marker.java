/*
 * Names a span of frames by its start frame and its length in frames, and matches marker names
 * without regard to case.
 */
package animation;

public class Marker {
    public final String name;
    public final float durationFrames;
    public final float startFrame;

    public Marker(String name, float startFrame, float durationFrames) {
        this.name = name;
        this.durationFrames = durationFrames;
        this.startFrame = startFrame;
    }

    public float getDurationFrames() {
        return durationFrames;
    }

    public String getName() {
        return name;
    }

    public float getStartFrame() {
        return startFrame;
    }

    // Also matches when the stored name carries a trailing carriage return.
    public boolean matchesName(String markerName) {
        if (name.equalsIgnoreCase(markerName)) {
            return true;
        }
        // For example, a stored name "Intro\r" matches "intro" once its last character is cut off.
        // The endsWith check makes sure substring only removes a real carriage return.
        if (name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(markerName)) {
            return true;
        }
        return false;
    }
}
