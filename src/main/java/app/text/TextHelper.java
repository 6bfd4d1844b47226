/*
 * Static pass-through to HashCombiner.combine, which receives start and end before the input
 * string.
 */
package app.text;

import util.HashCombiner;

public abstract class TextHelper {
    public static int findIndex(String input, int start, int end) {
        return HashCombiner.combine(start, end, input);
    }
}
