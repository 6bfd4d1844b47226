package util;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Shared helper of the Room schema callbacks (package database).
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /**
     * Puts the table's last column into its column map and returns the empty foreign-key set,
     * sized by capacity, that the callback passes on to TableInfo.
     */
    public static HashSet putColumn(HashMap columns, String name, TableInfo.Column column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }
}
