package nl.daldevio.android.wifidevices.websockets.models

/**
 * First message on a new socket: identifies the app and authenticates with the bearer token.
 */
class WSHello : WSMessage() {
    var source: String? = null
    var version: String? = null
    var compatibility: Int = 0
    var token: String? = null
}
