/*
 * Connects to a device being set up over its local ad hoc network, authenticates it with a link
 * challenge, and then relays WiFi scan and connect commands to it. prepareDeviceForConfiguration
 * chooses HTTP, HTTPS or both from the device type's SSL setting. The connection routines fill in
 * the shared ConfigurableDevice and point the object's client field at the client that reached the
 * device. listNetworks and connectToNetwork then use that field, so they are meant to run after a
 * successful prepare or after a fake client is installed.
 */
package nl.daldevio.android.wifidevices.setup

import android.util.Log
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HostnameVerifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.RetrofitClient
import nl.daldevio.android.networking.interceptor.ServerErrorReportInterceptor
import nl.daldevio.android.networking.json.HttpObjectMapper
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.logging.LogFile
import nl.daldevio.android.shared.serverReports.ReportProcess
import nl.daldevio.android.wifidevices.R
import nl.daldevio.android.wifidevices.setup.client.LocalDeviceSetupClient
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice
import nl.daldevio.android.wifidevices.setup.models.ConfigurationChallenge
import nl.daldevio.android.wifidevices.setup.models.WiFiConnectRequest
import nl.daldevio.android.wifidevices.setup.models.WiFiScanResult
import nl.daldevio.android.wifidevices.wifidevices.models.base.ApplianceSSL
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.base.useSSL
import okhttp3.tls.HandshakeCertificates
import retrofit2.HttpException

/**
 * Singleton helper that manages connecting to a device to be configured, using the local API.
 *
 * Connect the device using prepareDeviceForConfiguration() to perform the connection and handshake.
 *
 * After the device is connected, listNetworks can be used to retrieve the WiFi networks as seen by
 * the device, and connectToNetwork can be used to instruct the device to connect to one of these.
 */
object DeviceSetup {

    /**
     * Whether the client being used is a fake client or real client.
     */
    var usingFakeClient = false

    /**
     * Plain-HTTP client for the ad hoc base URL, fetched from the app's client provider under a
     * key made of the interface name plus the URL. The lambda builds it with the server error
     * report interceptor added.
     */
    private val localClient: LocalDeviceSetupClient
        get() {
            val httpBaseUrl = BaseUrl.adHoc
            return AppContext.clientProvider.getClient(LocalDeviceSetupClient::class.java.simpleName + httpBaseUrl) {
                // Frame 3 of a fresh stack trace is passed to the interceptor as the caller to
                // report against. Adding or removing calls between the real caller and this lambda
                // changes which frame that is.
                val callerStack = Throwable().stackTrace[3]
                val client = HttpClient.clientForBaseUrl(httpBaseUrl).newBuilder()
                    .addInterceptor(ServerErrorReportInterceptor(ReportProcess.RestRequest, callerStack))
                    .build()
                RetrofitClient.buildRetrofit(httpBaseUrl, client, HttpObjectMapper)
                    .create(LocalDeviceSetupClient::class.java)
            }
        }

    /**
     * HTTPS client for the ad hoc SSL URL. Its key differs from the HTTP client's only in the URL,
     * so the two are requested separately.
     */
    private val secureClient: LocalDeviceSetupClient
        get() {
            val httpsBaseUrl = BaseUrl.adHocSsl
            return AppContext.clientProvider.getClient(LocalDeviceSetupClient::class.java.simpleName + httpsBaseUrl) {
                // The appliance CA bundled as a raw resource is the only certificate added to the
                // trust store below, so the device's certificate must chain to it.
                val certificate = AppContext.appContext.resources.openRawResource(R.raw.appliance_ca).use { inputStream ->
                    CertificateFactory.getInstance("X.509").generateCertificate(inputStream) as X509Certificate
                }
                // Hostname checking accepts exactly the host of the SSL base URL and ignores the
                // session.
                val hostnameVerifier = HostnameVerifier { hostname, _ -> hostname == BaseUrl.adHocSsl.host }
                val clientCertificates = HandshakeCertificates.Builder()
                    .addTrustedCertificate(certificate)
                    .build()
                // Starts from the unauthenticated client and raises the read timeout to 60
                // seconds.
                val client = HttpClient.unauthenticatedClient.newBuilder()
                    .hostnameVerifier(hostnameVerifier)
                    .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()

                // The Retrofit interface is requested again under the same key, this time wrapping
                // the TLS client with the reporting interceptor.
                AppContext.clientProvider.getClient(LocalDeviceSetupClient::class.java.simpleName + httpsBaseUrl) {
                    val callerStack = Throwable().stackTrace[3]
                    val reportingClient = client.newBuilder()
                        .addInterceptor(ServerErrorReportInterceptor(ReportProcess.RestRequest, callerStack))
                        .build()
                    RetrofitClient.buildRetrofit(httpsBaseUrl, reportingClient, HttpObjectMapper)
                        .create(LocalDeviceSetupClient::class.java)
                }
            }
        }

    /**
     * Configures a fake device setup client to use.
     * Passing null restores the real local client.
     */
    fun setFakeClient(client: LocalDeviceSetupClient?) {
        // Passing null falls back to the HTTP client, never the HTTPS one, even if the last
        // prepare used HTTPS.
        this.client = client ?: localClient
        usingFakeClient = client != null
    }

    /**
     * Returns the fake client, if any. Returns null if no fake client is active.
     */
    fun getFakeClient(): LocalDeviceSetupClient? {
        // Any client that is neither of the two provider clients counts as fake. Reading both
        // getters here may cause the HTTPS client to be built.
        if (client == localClient || client == secureClient) return null
        return client
    }

    /**
     * Starts on the HTTP client. The connection routines overwrite it with whichever client
     * reached the device.
     */
    private var client: LocalDeviceSetupClient = localClient

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and all work runs on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * When this is null, setupLog writes to logcat instead.
     */
    var logFile: LogFile? = LogFile.create("setup.log")

    /**
     * Connects to the device and performs handshake/auth challenge.
     * The device type determines whether the device is reached over HTTP, HTTPS or both.
     * A link challenge should be provided from the generating device
     * @param deviceType DeviceType representing the device to configure
     * @param linkChallenge A link challenge used to perform authentication with the device
     */
    suspend fun prepareDeviceForConfiguration(deviceType: WiFiDeviceType, linkChallenge: String): ConnectResult {
        // The scope's Job replaces the caller's, so this work runs on IO as a child of the
        // supervisor job.
        return withContext(scope.coroutineContext) {
            val device: ConfigurableDevice
            try {
                device = ConfigurableDevice(deviceType, linkChallenge = linkChallenge)

                setupLog("Connecting to ${device.deviceType} for configuration...")
                setupLog("Using link challenge: $linkChallenge")

                setupLog("Performing handshake...")

                // For Supported, errors come back as a value and only when both transports failed.
                // For Mandatory, any error is thrown and caught below.
                val t: Throwable? = when (device.deviceType.useSSL) {
                    ApplianceSSL.Supported -> {
                        tryHttpAndHttps(device, deviceType)
                    }

                    ApplianceSSL.Mandatory -> {
                        connectionHttps(device, secureClient)
                        null
                    }
                }

                // A non-null value means both HTTP and HTTPS failed; it carries the error recorded
                // last.
                if (t != null) return@withContext ConnectResult.Failed(t)

            } catch (e: Exception) {
                setupLog("Encountered an error: $e")
                return@withContext ConnectResult.Failed(e)
            }

            // At this point the device holds the MAC address and challenge response set by
            // whichever routine succeeded.
            return@withContext ConnectResult.Success(device)
        }

    }

    /**
     * Retrieves a sorted list of networks by scanning for WiFi.
     */
    suspend fun listNetworks(): List<WiFiScanResult> {
        setupLog("Requesting WiFi network scan...")

        // The order comes from WiFiScanResult's own comparison. The call goes through the fake
        // client or whichever client prepare installed.
        val list = client.listNetworks().sorted()
        setupLog("Found ${list.size} networks:\n${list.joinToString(separator = "\n") { "- ${it.id} (${it.signal_strength}%) ${if (it.protected) "Secured" else "Open"}" }}")
        return list
    }

    /**
     * Instructs the connected device to connect to [ssid] using the provided [password].
     */
    internal suspend fun connectToNetwork(ssid: String, password: String) {
        // Only whether a password was given is logged, never the password itself.
        setupLog("Instructing device to connect to $ssid (password: ${password.isNotEmpty()})...")
        val response = withContext(scope.coroutineContext) {
            client.connectToNetwork(WiFiConnectRequest(ssid, password))
        }

        // A non-2xx reply is logged and thrown as an HttpException, which carries the response.
        if (!response.isSuccessful) {
            setupLog("Failed: $response")
            throw HttpException(response)
        }

        setupLog("Done. Device will attempt connect to the network soon.")
    }

    /**
     * Uses logcat only when there is no log file.
     */
    fun setupLog(message: String) = logFile?.log(message) ?: Log.d("SetupLog", message)

    private suspend fun connectionHttp(device: ConfigurableDevice, deviceType:WiFiDeviceType, client: LocalDeviceSetupClient) {
        // Handshake
        val handshake = client.handshake()

        setupLog("Handshake returned: $handshake")
        // Rejects a device whose reported product type differs from the JSON value of the expected
        // type, before any device fields are written.
        if (handshake.productType != deviceType.jsonValue) {
            throw IllegalStateException("Expected ${deviceType.jsonValue} for $deviceType, but got ${handshake.productType}")
        }
        device.name = handshake.productName
        device.macAddress = handshake.macAddress
        device.firmwareVersion = handshake.firmwareVersion

        // Later scan and connect calls go through the client that last set this field, so the HTTP
        // and HTTPS routines both write it.
        DeviceSetup.client = client

        // Challenge
        setupLog("Performing authentication challenge...")
        val response = client.challenge(ConfigurationChallenge(device.linkChallenge))

        // The device must echo the challenge it was sent; a different echo is treated as a failed
        // connection.
        if (response.challenge != device.linkChallenge) {
            throw IllegalStateException("Received response for incorrect challenge ${response.challenge}, expected ${device.linkChallenge}")
        }
        device.challengeResponse = response.response

        setupLog("Challenge response obtained: ${device.challengeResponse}")
        setupLog("Device connected and ready for configuration.")
    }

    private suspend fun connectionHttps(device: ConfigurableDevice, client: LocalDeviceSetupClient) {
        setupLog("Performing authentication challenge...")
        // Challenge
        val response = client.secureChallenge(ConfigurationChallenge(device.linkChallenge))

        // The MAC address is the third "/"-separated part of the peer certificate's CN
        val cn = (response.raw().handshake?.peerCertificates?.get(0) as? X509Certificate)
            ?.subjectX500Principal?.name?.split("=")?.let { it[it.indexOf("CN") + 1].split("/") }
            ?: throw IllegalStateException("Not a valid appliance response")
        println(cn)
        // For example, a subject name of CN=a/b/c splits on "=" into CN and a/b/c, and splitting
        // the part after CN on "/" gives a, b, c, so the MAC is c.
        device.macAddress = cn[2]

        DeviceSetup.client = client

        // A missing body yields null, which fails this comparison, so an empty reply is rejected.
        if (response.body()?.challenge != device.linkChallenge) {
            throw IllegalStateException("Received response for incorrect challenge ${response.body()?.challenge}, expected ${device.linkChallenge}")
        }
        device.challengeResponse = response.body()?.response
        setupLog("Challenge response obtained: ${device.challengeResponse}")

        setupLog("Device connected and ready for configuration.")
    }

    /**
     * supervisorScope lets one launch fail without cancelling the other, and it returns only after
     * both have finished.
     */
    private suspend fun tryHttpAndHttps(device: ConfigurableDevice, deviceType: WiFiDeviceType): Throwable? =
        supervisorScope {
            // Try HTTP and HTTPS concurrently; only report an error when both fail
            val failCount = AtomicInteger(0)
            // Both handlers may write this, so it holds the error from whichever failure was
            // handled last.
            var error: Throwable? = null
            // Uncaught failures of supervisor children are delivered to this handler rather than
            // thrown from the scope.
            val handler = CoroutineExceptionHandler { _, throwable ->
                failCount.incrementAndGet()
                error = throwable
            }

            val connectionHttp =
                launch(handler) { connectionHttp(device=device, client = localClient, deviceType = deviceType) }
            val connectionHttps =
                launch(handler) { connectionHttps(device, secureClient) }


            joinAll(connectionHttps, connectionHttp)
            // Suppose HTTP throws and HTTPS succeeds: the count is 1 and the result is null. If
            // both throw, the count is 2 and the last recorded error is returned.
            if (failCount.get() == 2) error else null
        }

}
