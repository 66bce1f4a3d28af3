/*
 * Takes server error reports from postReport, sends each to the app-reports endpoint through a
 * LiveData observer and keeps the ones that fail in stored preferences as JSON strings.
 * sendStoredReports later resends the stored reports, at most once per window of more than ten
 * minutes. A report that keeps failing is dropped once its retry count reaches three. The
 * constructor also gives the request interceptor lambdas that supply the user and home ids.
 */
package nl.daldevio.android.energy.io.serverReports

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.account.Account
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.serverReports.ServerErrorReport
import nl.daldevio.android.shared.serverReports.StoredErrorReport

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class ServerErrorReportsManager : nl.daldevio.android.shared.serverReports.ServerErrorReportsManager() {

    private val TAG = javaClass.simpleName

    private val reportToSend = MutableLiveData<ServerErrorReport>()

    init {
        ServerErrorReportInterceptor.getUserId = { Account.uuid }
        ServerErrorReportInterceptor.getHomeId = { App.instance?.storedPreferences?.currentHomeId }

        // observe must be called on the main thread, so registration is launched on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            reportToSend.observe(ProcessLifecycleOwner.get()) {
                // Sending suspends, so each delivered report gets its own coroutine in the process
                // lifecycle scope.
                ProcessLifecycleOwner.get().lifecycleScope.launch {
                    sendOrStoreReport(it)
                }
            }
        }
    }

    /**
     * Reports are enabled only when the configuration features contain "appReports".
     */
    override fun shouldSendReports(): Boolean {
        return ConfigurationApi.features.contains("appReports")
    }

    override fun postReport(serverErrorReport: ServerErrorReport) {
        Log.d(TAG, "New server error report was created")
        Log.v(TAG, "Report: $serverErrorReport")

        // postValue may be called from any thread; the observer in init receives the value on the
        // main thread.
        reportToSend.postValue(serverErrorReport)
    }

    private suspend fun sendOrStoreReport(serverErrorReport: ServerErrorReport) {
        val result = sendReport(serverErrorReport)

        if (!result) {
            // A report that fails on its first send is stored with retry count 0.
            val report = StoredErrorReport(serverErrorReport, 0)

            storedReports = storedReports + report
        }
    }

    override suspend fun sendStoredReports() {
        // With no recorded time, lastSend is the epoch, so the first call always sends.
        val lastSend = DateTime(lastSendTime ?: 0L)
        val now = DateTime.now()

        // Period counts whole minutes and the test is strict, so 10 minutes 59 seconds gives 10
        // and skips; 11 minutes sends.
        if (Period(lastSend, now, PeriodType.minutes()).minutes > MINUTES_BETWEEN_SEND) {
            // The time is saved before sending, so a call that starts while this round runs finds
            // the window closed.
            setLastSendTime(now.millis)

            val failedRetry = mutableSetOf<StoredErrorReport>()
            val attempted = storedReports

            attempted.forEach {
                val success = sendReport(it.report)

                // Counts 0, 1 and 2 are kept as 1, 2 and 3; a report that fails at count 3 is
                // dropped.
                if (!success && it.retryCount < RETRY_COUNT) {
                    failedRetry.add(StoredErrorReport(it.report, it.retryCount + 1))
                }
            }

            // This replaces the reports handled in this round, so reports that were sent or ran out
            // of retries are dropped. Reports stored meanwhile are kept.
            storedReports = storedReports - attempted + failedRetry
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun sendReport(serverErrorReport: ServerErrorReport): Boolean {
        Log.d(TAG, "Trying to send server error report to server")
        Log.v(TAG, "Report: $serverErrorReport")

        // Each send makes up to three attempts, returning true on the first 201. Any other status
        // or any thrown error counts as a failed attempt.
        repeat(3) {
            try {
                val response = getReportClient().sendReport(serverErrorReport)

                if (response.code() == 201) {
                    return true
                }
            } catch (ex: Throwable) {
                // Ignored
            }
        }

        return false
    }

    private fun getReportClient(): ServerErrorReportsAPI {
        val baseUrl = BaseUrl.appReports
        val client = HttpClient.unauthenticatedClient

        // Clients are cached per API class and base URL
        return AppContext.clientProvider.getClient(ServerErrorReportsAPI::class.java.simpleName + baseUrl) {
            RetrofitClient.buildRetrofit(baseUrl, client, HttpObjectMapper)
                .create(ServerErrorReportsAPI::class.java)
        }
    }

    companion object {
        private const val RETRY_COUNT = 3
        private const val MINUTES_BETWEEN_SEND = 10

        private val jacksonSerializer = jacksonObjectMapper()

        private var storedReports: Set<StoredErrorReport>
            get() {
                // With no App instance, the getter returns an empty set and the setter stores
                // nothing.
                return App.instance?.storedPreferences?.appReportsToBeSend?.map {
                    jacksonSerializer.readValue(it, object: TypeReference<StoredErrorReport>() {})
                }?.toSet() ?: setOf()
            }
            set(value) {
                App.instance?.storedPreferences?.appReportsToBeSend = value.map {
                    jacksonSerializer.writeValueAsString(it)
                }.toSet()
            }


        private val lastSendTime: Long?
            get() {
                return App.instance?.storedPreferences?.lastTimeAppReportsSend
            }

        /**
         * The value is kept in stored preferences, so the send window carries over across process
         * restarts.
         */
        private fun setLastSendTime(millis: Long) {
            App.instance?.storedPreferences?.lastTimeAppReportsSend = millis
        }
    }
}
