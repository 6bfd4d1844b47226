/*
 * Reads and writes the app's private SharedPreferences, opened lazily on first use so that
 * building the store does no disk work. Flags are booleans keyed by their name, or by name + "-" +
 * userId for per-user flags. Ints and longs are keyed by their name too, and plain string keys
 * share the same file. Every write uses apply(), which updates memory at once and saves to disk in
 * the background.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context) {

    companion object {
        /** The app's preferences file. */
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("Solrevex2022", Context.MODE_PRIVATE)
    }

    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        return@lazy getPreferences(context)
    }

    private val preferences get() = preferencesLazy.value

    fun isEnabled(prefs: FlagPreference): Boolean {
        return preferences.getBoolean(prefs.name, false)
    }

    /**
     * A null user id reads as disabled and no key is built. For flag name X and user 42, the key
     * is "X-42".
     */
    fun isEnabledForUserId(userId: String?, prefs: FlagPreference): Boolean {
        if (userId == null) return false

        return preferences.getBoolean(prefs.name + "-" + userId, false)
    }

    fun enable(prefs: FlagPreference) {
        preferences.edit().putBoolean(prefs.name, true).apply()
    }

    /**
     * Returns null when userId is null and nothing is written, and Unit after a write, so callers
     * can tell the two cases apart.
     */
    fun enableForUserId(userId: String?, prefs: FlagPreference): Unit? {
        if (userId == null) return null

        preferences.edit().putBoolean(prefs.name + "-" + userId, true).apply()
        return Unit
    }

    fun disable(prefs: FlagPreference) {
        preferences.edit().putBoolean(prefs.name, false).apply()
    }

    fun disableForUserId(userId: String?, prefs: FlagPreference): Unit? {
        if (userId == null) return null

        preferences.edit().putBoolean(prefs.name + "-" + userId, false).apply()
        return Unit
    }

    /**
     * A flag that was never written reads as false, so its first toggle stores true.
     */
    fun toggle(prefs: FlagPreference) {
        preferences.edit().putBoolean(prefs.name, !this.isEnabled(prefs)).apply()
    }

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun setInt(prefs: IntPreference, value: Int) {
        preferences.edit().putInt(prefs.name, value).apply()
    }

    fun getInt(preferenceKey: IntPreference): Int {
        return preferences.getInt(preferenceKey.name, 0)
    }

    fun getLong(prefs: LongPreference): Long {
        // A long that was never stored reads as -1, whereas ints default to 0.
        return preferences.getLong(prefs.name, -1)
    }

    fun setLong(prefs: LongPreference, value: Long) {
        preferences.edit().putLong(prefs.name, value).apply()
    }
}
