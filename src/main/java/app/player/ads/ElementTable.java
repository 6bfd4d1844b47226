/*
 * Static helpers, each of which wraps one library call. They convert HTML text to a Spanned, build
 * a comparator-ordered PriorityQueue, make a Spliterator over an ItemCollection, and complete an
 * IntPreference future with a value or an error.
 */
package app.player.ads;

import app.async2.FailureCause;
import app.async2.IntPreference;
import app.async2.ResultValue;

import android.text.Html;
import android.text.Spanned;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

import app.elements.ItemCollection;

public abstract class ElementTable {
    public static Spanned toSpanned(String str) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY. This two-argument overload of fromHtml requires
        // API 24.
        return Html.fromHtml(str, 0);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static Spliterator spliteratorOf(ItemCollection itemCollection) {
        // Spliterators.spliterator adds SIZED and SUBSIZED to the given characteristics and takes
        // its size from the collection.
        return Spliterators.spliterator(itemCollection, 1296);
    }

    /**
     * completeWithError and failWith both complete the future exceptionally. completeWith and
     * completeWithValue both complete it normally and differ only in parameter type.
     */
    public static void completeWithError(IntPreference future, FailureCause cause) {
        future.completeExceptionally(cause);
    }

    public static void completeWith(IntPreference future, ResultValue result) {
        future.complete(result);
    }

    public static void completeWithValue(IntPreference future, Object value) {
        future.complete(value);
    }

    public static void failWith(IntPreference future, Throwable t) {
        future.completeExceptionally(t);
    }

}
