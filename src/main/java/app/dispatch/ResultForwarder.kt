package app.dispatch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Passes a task's result or failure on to a completion source. */
class ResultForwarder<T>(private val source: TaskCompletionSource<T>) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? {
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else {
            source.setException(task.exception!!)
        }
        // The continuation's own result is unused; the source carries the outcome.
        return null
    }
}
