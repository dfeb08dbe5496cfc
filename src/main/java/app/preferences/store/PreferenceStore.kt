/*
 * Keeps preferences in a DataStore file and republishes them through state, which stays empty
 * until a load or a write fills it. Loading and each edit are delegated to PreferenceLoader and
 * PreferenceUpdater, which are handed this store along with the key and value.
 */
package app.preferences.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preferences kept in a file, with the latest snapshot published as state.
 */
class PreferenceStore(file: File, scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
    /**
     * A second DataStore on the same file may only be created once this one's scope is cancelled.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope, produceFile = { file })
    val state = MutableStateFlow(emptyPreferences())

    suspend fun load() {
        PreferenceLoader(this).load()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> set(key: Preferences.Key<T>, value: T?) {
        // The cast lets one updater type accept any value type; the lambda runs inside DataStore's
        // edit transaction, with it being the mutable preferences.
        dataStore.edit { PreferenceUpdater(key as Preferences.Key<Any>, value, this).update(it) }
    }
}
