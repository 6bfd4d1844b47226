/*
 * Builds default analytics parameters: a fresh insertion-ordered map whose appState entry is fg or
 * bg, taken from the h_2.d flag.
 */
package v2;

import java.util.LinkedHashMap;
import java.util.Map;

import t2.h_2;

public abstract class f_2 {
    public static final Map<String, Object> defaultAnalyticsParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        h_2.INSTANCE.getClass();
        map.put("appState", h_2.d ? "fg" : "bg");
        return map;
    }
}
