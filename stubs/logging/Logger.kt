// Stand-in for Firestore's logger: writes to Android's log.
package logging

import android.util.Log

object Logger {
    fun log(level: Int, tag: String, format: String, vararg args: Any?) {
        // Unlike Firestore, debug messages print even when debug logging is off.
        Log.println(if (level >= 2) Log.WARN else Log.DEBUG, tag, String.format(format, *args))
    }
}
