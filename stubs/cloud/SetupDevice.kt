// Stand-in for a Wi-Fi device in setup mode (test class path only), not a real device: the HTTP and HTTPS API
// that a device serves on its own access point. The config targets adhoc and adhocSSL point at its two loopback
// servers; the HTTPS one presents a certificate signed by the CA of res/raw/appliance_ca, with
// CN=appliance/<type>/<mac> (the app reads the MAC from it).
//
// - One device is in setup mode at a time: `SetupDevice.enter(type)` (a device type's jsonValue) puts a new one
//   (fresh MAC) there, which opens its access point `accessPoint`, named `ssid` (the app waits for the phone to be on
//   it); the access point closes when the device has joined a network.
// - GET handshake -> {product_type, product_name, mac_address, firmware_version}
// - POST api/challenge {challenge} -> {challenge, response}: the response is WifiDevices.sign(mac, challenge),
//   which the homes API checks with WifiDevices.verifyChallenge.
// - GET wifi/networks -> [{id (the SSID), signal_strength (percent), protected}]
// - POST wifi/connect {ssid, password} -> 204, or 400 for an unknown network / wrong password. connectMillis
//   later the device's access point closes (onClosed is told) and its twin is online in the cloud, on that network.
package stubs.cloud

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

object SetupDevice : CloudPart {
    /** The network name each device type announces in setup mode. */
    val setupNetworks = mapOf(
        "p1dongle" to "P1meterSetup", "energymeter" to "KwhmeterSetup", "energysocket" to "EnergysocketSetup",
        "watermeter" to "WatermeterSetup", "display" to "DisplaySetup", "thermohygrometer" to "TemperatureSetup",
        "battery" to "BatterySetup",
    )
    private val productNames = mapOf(
        "p1dongle" to "P1 Meter", "energymeter" to "kWh meter", "energysocket" to "Energy Socket",
        "watermeter" to "Watermeter", "display" to "Energy Display", "thermohygrometer" to "Thermohygrometer",
        "battery" to "Plug-In Battery",
    )

    /** The networks the device sees: SSID to (signal strength, password or null when open). */
    val networks = linkedMapOf<String, Pair<Int, String?>>(
        "HomeNetwork" to (82 to "home-password"),
        "Guests" to (64 to null),
        "Attic Wi-Fi" to (45 to "attic-password"),
        "Neighbours" to (31 to "not-yours"),
    )

    /** Delay between a connect and the device being online in the cloud. */
    @Volatile
    var connectMillis: Long = 1000

    @Volatile var type: String = "p1dongle"
        private set
    @Volatile var mac: String = WifiDevices.randomMac()
        private set
    val ssid: String get() = setupNetworks.getValue(type)
    /** The access point of the device in setup mode: its [ssid] from [enter] until it has joined a network. */
    @Volatile var accessPoint: String? = null
        private set
    /** Told the name of the access point that closes (a phone on it loses it). */
    @Volatile var onClosed: (String) -> Unit = {}
    const val FIRMWARE = "4.19"

    private var cloud: Cloud? = null
    private val mapper = jacksonObjectMapper()
    private val http = MockWebServer()
    private val https = MockWebServer()
    private var started = false

    /** Key material of the stand-in CA (its certificate is res/raw/appliance_ca). */
    private val ca: HeldCertificate = HeldCertificate.decode(
        """
-----BEGIN CERTIFICATE-----
MIIBcTCCARegAwIBAgIBATAKBggqhkjOPQQDAjA1MREwDwYDVQQLDAhzdGFuZC1p
bjEgMB4GA1UEAwwXQXBwbGlhbmNlIFNldHVwIFRlc3QgQ0EwIBcNMjAwMTAxMDAw
MDAwWhgPMjEyMDAxMDEwMDAwMDBaMDUxETAPBgNVBAsMCHN0YW5kLWluMSAwHgYD
VQQDDBdBcHBsaWFuY2UgU2V0dXAgVGVzdCBDQTBZMBMGByqGSM49AgEGCCqGSM49
AwEHA0IABBbrt/f7fq/t7YvaoTctlNhk0HNCR8rYcTVJ5MYwjGCssCP58WMA3c1l
s1B0WSh+/o2A/hKlmA6u0waKLUPbRf2jFjAUMBIGA1UdEwEB/wQIMAYBAf8CAQAw
CgYIKoZIzj0EAwIDSAAwRQIgD1FT6gJBZdngkAYvpi9PqcSu4d+Dmk8QJuOykKhZ
pwUCIQDFTCsGukVBzNuWQ5165FC9JGSWzvS290UT2W8UO3w/aQ==
-----END CERTIFICATE-----
-----BEGIN PRIVATE KEY-----
MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCCXb031S5f/iST+Bd6W
wtjC1/MgzXITmZwIjVQ//bMcDQ==
-----END PRIVATE KEY-----
        """.trimIndent()
    )

    /** TLS of the device in setup mode; a new device gets a new context, so no old session is resumed. */
    @Volatile
    private var tls: SSLContext = contextFor(type, mac)

    /** Puts a new device of [type] in setup mode. */
    fun enter(type: String) {
        require(type in setupNetworks) { "Unknown device type $type" }
        val mac = WifiDevices.randomMac()
        tls = contextFor(type, mac)
        this.mac = mac
        this.type = type
        accessPoint = ssid
    }

    private fun contextFor(type: String, mac: String): SSLContext {
        val certificate = HeldCertificate.Builder()
            .commonName("appliance/$type/$mac")
            .addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost")
            .signedBy(ca)
            .build()
        return HandshakeCertificates.Builder().heldCertificate(certificate, ca.certificate).build().sslContext()
    }

    override fun install(cloud: Cloud) {
        this.cloud = cloud
        synchronized(this) {
            if (!started) {
                val dispatcher = object : Dispatcher() {
                    // Each connection ends after its response, so the next request sees the current device.
                    override fun dispatch(request: RecordedRequest): MockResponse = handle(request).setHeader("Connection", "close")
                }
                http.dispatcher = dispatcher
                https.dispatcher = dispatcher
                https.useHttps(SocketFactory, false)
                // HTTP/1.1 only, so that "Connection: close" ends each connection.
                https.protocols = listOf(Protocol.HTTP_1_1)
                http.start(InetAddress.getByName("127.0.0.1"), 0)
                https.start(InetAddress.getByName("127.0.0.1"), 0)
                started = true
            }
        }
        cloud.targets["adhoc"] = "http://127.0.0.1:${http.port}/"
        cloud.targets["adhocSSL"] = "https://127.0.0.1:${https.port}/"
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath?.trimEnd('/') ?: ""
        val body = request.body.readUtf8().let { if (it.isBlank()) mapper.createObjectNode() else mapper.readTree(it) }
        val (type, mac) = synchronized(this) { type to mac }
        return when ("${request.method} $path") {
            "GET /handshake" -> json(mapOf(
                "product_type" to type, "product_name" to productNames[type], "mac_address" to mac, "firmware_version" to FIRMWARE,
            ))
            "POST /api/challenge" -> {
                val challenge = body.path("challenge").textValue() ?: return json(mapOf("message" to "No challenge"), 400)
                json(mapOf("challenge" to challenge, "response" to WifiDevices.sign(mac, challenge)))
            }
            "GET /wifi/networks" -> json(networks.map { (ssid, network) ->
                mapOf("id" to ssid, "signal_strength" to network.first, "protected" to (network.second != null))
            })
            "POST /wifi/connect" -> {
                val ssid = body.path("ssid").asText()
                val network = networks[ssid] ?: return json(mapOf("message" to "Network $ssid not found"), 400)
                if (network.second != null && network.second != body.path("password").asText()) {
                    return json(mapOf("message" to "Wrong password for $ssid"), 400)
                }
                val cloud = cloud
                if (cloud != null) Thread {
                    Thread.sleep(connectMillis)
                    if (this.mac == mac) {
                        accessPoint = null
                        onClosed(setupNetworks.getValue(type))
                    }
                    val twin = WifiDevices.create(cloud, type, mac, online = true)
                    cloud.locked {
                        twin.wifiSsid = ssid
                        twin.wifiStrength = network.first
                        twin.version = FIRMWARE
                        cloud.store.save()
                    }
                    WifiDevices.push(cloud, twin.identifier)
                }.start()
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(value: Any?, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(mapper.writeValueAsString(value))

    /** Serves each connection with the TLS of the device currently in setup mode. */
    private object SocketFactory : SSLSocketFactory() {
        private val current get() = tls.socketFactory
        override fun getDefaultCipherSuites(): Array<String> = current.defaultCipherSuites
        override fun getSupportedCipherSuites(): Array<String> = current.supportedCipherSuites
        override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = current.createSocket(s, host, port, autoClose)
        override fun createSocket(host: String?, port: Int): Socket = current.createSocket(host, port)
        override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
            current.createSocket(host, port, localHost, localPort)
        override fun createSocket(host: InetAddress?, port: Int): Socket = current.createSocket(host, port)
        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
            current.createSocket(address, port, localAddress, localPort)
    }
}
