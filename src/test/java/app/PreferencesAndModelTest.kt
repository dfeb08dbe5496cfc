/*
 * Tests PreferenceStore's write, publish, removal and reload cycle against a temp file, and the
 * defaults and setters of KeyValueModel. The first store writes, then its scope is cancelled. A
 * second store opens the same file and loads it, so the reload sees only what reached disk.
 */
package app

import app.preferences.store.PreferenceStore
import app.storage.entry.KeyValueModel
import androidx.datastore.preferences.core.stringPreferencesKey
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesAndModelTest {
    @Test
    fun preferencesAreStoredPublishedRemovedAndLoaded() = runBlocking {
        val file = Files.createTempDirectory("prefs").resolve("x.preferences_pb").toFile()
        val key = stringPreferencesKey("name")
        // A separate Job lets the first store's DataStore be shut down with cancelAndJoin before a
        // second store opens the same file.
        val job = Job()
        val first = PreferenceStore(file, CoroutineScope(Dispatchers.IO + job))
        first.set(key, "ada")
        assertEquals("ada", first.state.value[key])
        first.set(stringPreferencesKey("gone"), "x")
        // Setting null removes the key, so state no longer holds "gone".
        first.set(stringPreferencesKey("gone"), null)
        assertNull(first.state.value[stringPreferencesKey("gone")])
        job.cancelAndJoin()
        val second = PreferenceStore(file)
        // load reads the file into the new store's state, so "ada" is back and "gone", removed
        // before the first store closed, stays absent.
        second.load()
        assertEquals("ada", second.state.value[key])
        assertNull(second.state.value[stringPreferencesKey("gone")])
    }

    @Test
    fun keyValueModelReadsBackWhatIsSetAndEmptyOtherwise() {
        val model = KeyValueModel()
        // A fresh model reads both fields as "", and value later holds the Int 7, so it is not
        // limited to strings.
        assertEquals("", model.key)
        assertEquals("", model.value)
        model.key = "k"
        model.value = 7
        assertEquals("k", model.key)
        assertEquals(7, model.value)
    }
}
