package nl.daldevio.android.wifidevices.websockets.models

/**
 * Starts or stops the pushes of a device's data.
 */
sealed class WSSubscription : WSMessage() {
    class Subscribe : WSSubscription()
    class Unsubscribe : WSSubscription()
}
