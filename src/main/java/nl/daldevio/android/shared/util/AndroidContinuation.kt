/*
 * Wraps a continuation so that its resumption always happens on the main thread. If resumeWith is
 * already running there, it resumes directly; otherwise it posts the resumption to a Handler on
 * the main looper. The context and all other members are delegated to the wrapped continuation.
 */
package nl.daldevio.android.shared.util

import android.os.Handler
import android.os.Looper
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class AndroidContinuation<T>(
    val cont: Continuation<T>
) : Continuation<T> by cont {
    override fun resumeWith(result: Result<T>) {
        val error = result.exceptionOrNull()

        // A success, including one carrying null, takes the first branch.
        if(error == null) {
            if(Looper.myLooper() == Looper.getMainLooper()) {
                cont.resumeWith(result)
            } else {
                Handler(Looper.getMainLooper()).post {
                    cont.resumeWith(result)
                }
            }
        } else {
            // Failures are rebuilt around the same throwable, so the caller still receives the
            // original exception, only on the main thread.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                cont.resumeWith(Result.failure(error) )
            } else {
                Handler(Looper.getMainLooper()).post {
                    cont.resumeWith(Result.failure(error) )
                }
            }
        }
    }
}
