/*
 * Copies the first DataStore snapshot the store emits into its shared state.
 */
package app.preferences.store

import kotlinx.coroutines.flow.first

internal class PreferenceLoader(
    private val store: PreferenceStore,
) {
    suspend fun load() {
        store.state.value = store.dataStore.data.first().toPreferences()
    }
}
