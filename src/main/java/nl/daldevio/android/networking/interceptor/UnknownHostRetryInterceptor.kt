package nl.daldevio.android.networking.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class UnknownHostRetryInterceptor(): Interceptor {

    private val TAG = "UnknownHostRetryInterceptor"
    private val maxRetryCount = 3
    private val minDelay = 2_000L // 2 seconds

    override fun intercept(chain: Interceptor.Chain): Response {
        return retryRequest(chain)
    }

    private fun retryRequest(chain: Interceptor.Chain, retryCount: Int = 0): Response {
        try {
            return chain.proceed(chain.request())
        } catch (exception: Throwable) {
            // retryCount runs 0 to 2 here, so there are up to three retries after the first
            // attempt.
            if ((exception is UnknownHostException || exception.cause is UnknownHostException) && retryCount < maxRetryCount) {
                // Linear backoff that blocks the calling thread: 2s, 4s, then 6s.
                Thread.sleep(minDelay + (retryCount * minDelay))
                return retryRequest(chain, retryCount + 1)
            } else {
                // Only exhausted unknown-host retries are recorded; other failures are rethrown
                // without logging.
                if (retryCount >= maxRetryCount) {
                    FirebaseCrashlytics.getInstance().log("Exceeded maximum number of retries on unknown host exception!")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
                throw exception
            }
        }
    }
}
