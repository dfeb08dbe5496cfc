// Stand-in for a messaging service's intent handler, given by the caller.
package messaging

import android.content.Intent

fun interface IntentHandler {
    fun handleIntent(intent: Intent?)
}
