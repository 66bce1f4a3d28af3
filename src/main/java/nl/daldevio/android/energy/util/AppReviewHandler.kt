package nl.daldevio.android.energy.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import java.util.concurrent.CancellationException

import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import net.swiftzer.semver.SemVer

import nl.daldevio.android.energy.App
import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.CompareMethod
import nl.daldevio.android.shared.util.isNewerThan

import org.joda.time.DateTime

/**
 * Single process-wide review state. The launch count, last review date and last review version are
 * persisted through their setters; every other field starts over with each process.
 */
object AppReviewHandler: DefaultLifecycleObserver {
    val TAG = AppReviewHandler::class.java.simpleName
    private var requestInProgress = false
    private var requestJob: Job? = null
    private var reviewPossible = false
    private var sessionStamp: DateTime? = null

    private val scope = MainScope() + CoroutineName("AppReview")
    /**
     * Action of the local broadcast sent after each review request.
     */
    var didPerformReviewRequest = "AppReviewHandlerDidPerformReviewRequest"

    // app version on which the last review was shown
    private var lastReviewVersion = SemVer.parse("0.0.0")
        set(value) {
            field = value
            App.instance?.storedPreferences?.appReviewLastVersion = lastReviewVersion
        }

    // Minimum amount of app launches before a review may be requested.
    private var launchCountThreshold = 10
        set(value) {
            field = value
            // Changing a threshold re-evaluates reviewPossible immediately.
            validatePossibility()
        }

    // Minimum amount of days between review requests.
    private var requestDayThreshold = 7
        set(value) {
            field = value
            validatePossibility()
        }

    // Minimum time threshold in milliseconds after which a review may be requested.
    private var sessionThreshold: Long = 30000

    // The total amount of app launches.
    private var appLaunchCount = 0
        set(value) {
            field = value
            App.instance?.storedPreferences?.appReviewLaunchCount = value
        }

    // The last date on which a review request was shown to the user,
    // or 0 if no review has ever been shown yet.
    private var lastReviewDate: Long = 0
        set(value) {
            field = value
            App.instance?.storedPreferences?.appReviewLastDate = value
        }

    private var launchStamp = DateTime.now()

    /**
     * Example: before any review, 7 days apply; once lastReviewDate is nonzero, 30 days apply,
     * i.e. 2,592,000,000 ms.
     */
    private val requestDayThresholdValue: Int
        // Once a review has been requested before, a threshold of 30 days applies.
        get() = if (lastReviewDate > 0) 30 else requestDayThreshold


    /**
     * Validates whether or not the current state allows a review request.
     */
    private fun validatePossibility() = runCatching {
        val appVersion = SemVer.parse(AppContext.appVersionName)
        val isNewerVersion = isNewerThan(appVersion, lastReviewVersion, CompareMethod.MajorMinor)
        if (!isNewerVersion) {
            // No newer version since the last review
            reviewPossible = false
        } else if (appLaunchCount > launchCountThreshold) {
            // sufficient amount of launches
            val threshold = requestDayThresholdValue * 24 * 60 * 60

            // Multiplying by 1000L keeps the millisecond value in Long. Example: 7 days is 604,800
            // s, which is 604,800,000 ms.
            reviewPossible = (System.currentTimeMillis() - lastReviewDate) > (threshold * 1000L)
        }
    }

    /**
     * Registers an app launch and starts observing the process lifecycle.
     */
    fun appDidLaunch() {
        // retrieve the current launch count

        App.instance!!.apply {
            appLaunchCount = storedPreferences.appReviewLaunchCount
            // increment with one
            // once the value goes beyond the threshold, keep it just beyond the threshold
            appLaunchCount = if (appLaunchCount > launchCountThreshold) {
                launchCountThreshold + 1
            } else {
                appLaunchCount + 1
            }
            lastReviewVersion = App.instance!!.storedPreferences.appReviewLastVersion
            lastReviewDate = App.instance!!.storedPreferences.appReviewLastDate
        }


        // set the time stamp
        launchStamp = DateTime.now()
        sessionStamp = DateTime.now()

        // The lifecycle registry ignores an observer that is already added, so repeated launches
        // register only once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        validatePossibility()
    }

    /**
     * Call this method when you want to make a review request.
     * Note that this method will be ignored if no review is currently possible
     * or a request is already in progress.
     *
     * @param activity    The [Activity] from which the review flow is launched.
     * @param delay        Optional time to wait with sending the request after this function has been called
     */
    fun requestReviewIfAppropriate(activity: Activity, delay: Long = 0) {
        // Runs only when a review is possible and no request is pending.
        if (!reviewPossible || requestInProgress) {
            return
        }

        requestInProgress = true
        val job = scope.launch {
            // MainScope's main dispatcher runs this body on the main thread.
            // With no session stamp (after onStop), elapsed time is 0 and the full threshold is
            // waited.
            val timeInSession = DateTime.now().millis - (sessionStamp ?: DateTime.now()).millis
            // Example: 12 s into the session, 18 s of the 30 s threshold remain, plus the caller's
            // delay.
            val delayedSessionThreshold = maxOf(sessionThreshold - timeInSession, 0)
            val finalDelay = delayedSessionThreshold + delay

            // Cancellable: onStop or cancelRequest during the wait ends the job here, before any
            // review flow.
            delay(finalDelay)
            // Requesting Ratings
            val manager = ReviewManagerFactory.create(AppContext.appContext)
            val reviewRequest = manager.requestReviewFlow()
            // The flow result arrives asynchronously, so the broadcast below is sent whether or
            // not the flow succeeds.
            reviewRequest.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    manager.launchReviewFlow(activity, request.result)
                }
            }

            // Broadcast that a review request was performed.
            sendLocalBroadcast(
                    Intent(didPerformReviewRequest)
            )
        }

        // Only a normal completion records the request. A cancelled job stores nothing, and onStop
        // or cancelRequest resets requestInProgress.
        job.invokeOnCompletion { cause ->
            requestJob = null
            // If the cancellation is on purpose, don't set any parameters
            if (cause !is CancellationException) {
                // Update the values for the next session check.
                lastReviewDate = System.currentTimeMillis()
                lastReviewVersion = SemVer.parse(AppContext.appVersionName)
                appLaunchCount = 0
                // Since the threshold still applies after a request, switch the possibility to false
                // as a fail-safe in case the method is called again.
                reviewPossible = false

                requestInProgress = false
            }
        }

        requestJob = job
    }

    fun cancelRequest() {
        requestJob?.cancel()
        requestInProgress = false
    }

    /**
     * In case you'd like to provide a button via which the user can leave a review,
     * call this method.
     */
    fun startManualReview() {
        val appName = AppContext.appName
        try {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appName"))
            // Required because the activity is started from the application context, not an
            // activity.
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(AppContext.appContext, myIntent, null)
        } catch (e: ActivityNotFoundException) {
            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appName"))
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(AppContext.appContext, myIntent, null)
        }
    }

    /**
     * Resets all stored review values.
     */
    private fun reset() {
        appLaunchCount = 0
        lastReviewVersion = SemVer.parse("0.0.0")
        lastReviewDate = 0
    }

    /**
     * Marks the start of a foreground session; the review wait is measured from this stamp.
     */
    override fun onStart(owner: LifecycleOwner) {
        sessionStamp = DateTime.now()
        // Only register a new launch when the launch stamp isn't today
        runCatching {
            if (!DateUtils.isToday(launchStamp.millis)) {
                appDidLaunch()
            }
        }
    }

    /**
     * Leaving the foreground drops any pending request without recording it.
     */
    override fun onStop(owner: LifecycleOwner) {
        sessionStamp = null
        requestJob?.cancel()
        requestJob = null
        requestInProgress = false
    }

}
