// Stand-in for Firestore's bundle loading types: the progress, the load task it is reported to, and the load error (firestoreapi's).
package firestore

import com.google.android.gms.tasks.TaskCompletionSource

class BundleProgress(
    val documentsLoaded: Int, val totalDocuments: Int, val bytesLoaded: Long, val totalBytes: Long,
    val exception: Exception?, val state: Int
)

// The load task: completes with the final progress and keeps each progress update.
class BundleSink : TaskCompletionSource<BundleProgress>() {
    val updates = ArrayList<BundleProgress>()

    fun updateProgress(progress: BundleProgress) { updates.add(progress) }
}

typealias ErrorCode = firestoreapi.ErrorCode

typealias LoadException = firestoreapi.LoadException
