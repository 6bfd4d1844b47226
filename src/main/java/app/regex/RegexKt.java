/*
 * Static helpers that turn java.util.regex results into RegexMatch objects, half-open IntRange
 * spans and combined option flags.
 */
package app.regex;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import app.ranges.IntRange;
import ranges.RangeUtils;

public abstract class RegexKt {
    public static final RegexMatch _access$findNext(Matcher matcher, int from, CharSequence input) {
        // find(from) resets the matcher and searches from that index, throwing if the index lies
        // outside the input.
        return !matcher.find(from) ? null : new MatchResultImpl(matcher, input);
    }

    public static final RegexMatch _access$matchEntire(Matcher matcher, CharSequence input) {
        // Succeeds only when the whole input matches, not a prefix or substring.
        return !matcher.matches() ? null : new MatchResultImpl(matcher, input);
    }

    public static final IntRange _access$range(MatchResult result) {
        // end() is exclusive: a start of 2 and an end of 5 cover indices 2, 3 and 4.
        return RangeUtils.until(result.start(), result.end());
    }

    /** Combines the flag values of the given options into one bit mask. */
    public static final int _access$toInt(Iterable options) {
        int flags = 0;
        for (FlagOption option : (Iterable<FlagOption>) options) {
            flags |= ((RegexOption) option).value;
        }
        return flags;
    }

    public static final IntRange _access$range(MatchResult result, int group) {
        return RangeUtils.until(result.start(group), result.end(group));
    }
}
