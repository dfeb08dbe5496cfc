/*
 * Applies one key change inside a DataStore edit. A null value removes the key and any other value
 * sets it. The edited preferences are then mirrored into the store's state.
 */
package app.preferences.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceUpdater<T>(
    private val key: Preferences.Key<Any>,
    private val value: T?,
    private val store: PreferenceStore
) {
    fun update(preferences: MutablePreferences) {
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }
        store.state.value = preferences
    }
}
