/*
 * Runs an Android bound service that keeps one OkHttp WebSocket open to a device server, signs in
 * with a hello message and passes replies and pushed messages back to the app as local broadcasts.
 * Binding calls connect(). The listener's onOpen sets the state to Connected and sends the hello.
 * A successful reply sets the state to Authenticated, sends the remembered subscriptions again and
 * flushes the queued operations. Each outgoing message gets an id from the sequencer, and its
 * callback is stored in the result handler until a response with that id comes back. The
 * subscription sets and the operation queue are guarded by synchronized blocks. If the current
 * socket is lost without a disconnect() call, a reconnect is scheduled after 1 to 4 seconds.
 */
package nl.daldevio.android.wifidevices.websockets

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import androidx.core.os.bundleOf

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import nl.daldevio.android.shared.broadcast.sendLocalBroadcast
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.util.runDelayedSeconds
import nl.daldevio.android.shared.util.runImmediate
import nl.daldevio.android.shared.util.Sequencer
import nl.daldevio.android.wifidevices.json.WiFiDeviceObjectMapper
import nl.daldevio.android.wifidevices.websockets.enums.WSConnectionState
import nl.daldevio.android.wifidevices.websockets.enums.WSSendOption
import nl.daldevio.android.wifidevices.websockets.errors.WebSocketError
import nl.daldevio.android.wifidevices.websockets.helpers.WSMessageHandler
import nl.daldevio.android.wifidevices.websockets.helpers.WSResultHandler
import nl.daldevio.android.wifidevices.websockets.models.WSData
import nl.daldevio.android.wifidevices.websockets.models.WSHello
import nl.daldevio.android.wifidevices.websockets.models.WSMessage
import nl.daldevio.android.wifidevices.websockets.models.WSOperation
import nl.daldevio.android.wifidevices.websockets.models.WSResponse
import nl.daldevio.android.wifidevices.websockets.models.WSSubscription

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

private const val TAG = "WebSocketService"
private const val WEB_SOCKET_URL = "wss://app-ws.devices.example/ws"
/**
 * Sent as the hello's compatibility field on every sign-in attempt.
 */
private const val COMPATIBILITY = 5
/**
 * Seconds between OkHttp pings, which keep the link alive and let a dead connection surface
 * through onFailure.
 */
private const val PING_INTERVAL: Long = 10

class WebSocketService : Service() {

    companion object Shared {
        var instance: WebSocketService? = null
        /**
         * Copied into host only when a service object is built, so changing it affects only
         * services created afterwards.
         */
        var defaultHost: String = WEB_SOCKET_URL
    }

    inner class ServiceBinder : Binder() {
        /**
         * Lets bound clients call connect, subscribe and send on this service directly.
         */
        fun getService(): WebSocketService = this@WebSocketService
    }

    private val binder = ServiceBinder()
    /**
     * The live socket; onConnectionLost compares callbacks against it so that events from a
     * replaced or closed socket are ignored.
     */
    private var socket: WebSocket? = null
    private val sequencer = Sequencer()
    private val resultHandler = WSResultHandler()
    private val listener: Listener = Listener()
    /**
     * Devices the server has confirmed; this set's monitor also guards pendingSubscriptions.
     */
    private val subscriptions = mutableSetOf<String>()
    private val pendingSubscriptions = mutableSetOf<String>()
    /**
     * Messages held while not authenticated; authSucceeded sends them again through
     * flushOperationsQueue.
     */
    private val operations = mutableListOf<WSOperation>()
    private var client = OkHttpClient.Builder()
        .pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
        .build()

    var state: WSConnectionState = WSConnectionState.Disconnected
        /**
         * Every assignment logs and broadcasts, even when the new value equals the old one.
         */
        private set(new) {
            Log.i(TAG, "State change: $field -> $new")
            field = new
            sendLocalBroadcast("wifi-devices.websocket.CONNECTION_STATE_CHANGE", bundleOf("state" to new))
        }

    /**
     * Read by resetSocket on each connect, so a change takes effect at the next reconnect.
     */
    var host: String = defaultHost

    override fun onCreate() {
        super.onCreate()

        instance = this

        Log.i(TAG, "Creating web socket service: $host")
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.i(TAG, "Service connected to an activity or fragment (in state $state)")

        // Runs on every bind; connect does nothing unless the state is Disconnected.
        connect()

        return binder
    }

    override fun onDestroy() {
        super.onDestroy()

        instance = null

        Log.e(TAG, "Service is being destroyed (in state $state). Goodbye!")

        disconnect()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.w(TAG, "Lost last activity or fragment (in state $state), shutting down...")

        // stopSelf leads to onDestroy, which closes the socket; returning false means onRebind is
        // not called later.
        stopSelf()

        return false
    }

    fun connect() {
        // The socket opens asynchronously, so the state stays Connecting until Listener.onOpen
        // reports Connected.
        if (state == WSConnectionState.Disconnected) {
            resetSocket()
            state = WSConnectionState.Connecting
        }
    }

    /**
     * Clearing socket before the close callbacks arrive makes onConnectionLost ignore them, so no
     * reconnect is scheduled; when already Disconnected no state change or broadcast happens.
     */
    fun disconnect() {
        if (state != WSConnectionState.Disconnected) {
            state = WSConnectionState.Disconnecting
        }
        // Code 1000 is the WebSocket normal-closure status.
        socket?.close(1000, null)
        socket = null
        if (state == WSConnectionState.Disconnecting) {
            state = WSConnectionState.Disconnected
        }
    }

    private fun resetSocket() {
        // Any earlier socket is closed first so only one connection is ever tracked.
        socket?.close(1000, null)
        socket = null
        socket = client.newWebSocket(
            Request.Builder().url(host).build(),
            listener
        )
    }

    private fun sayHello(retriesLeft: Int = 3) {
        val hello = WSHello().apply {
            source = AppContext.appName
            version = AppContext.appUserAgent
            compatibility = COMPATIBILITY
            // Blocks the calling thread, often OkHttp's listener thread, until the token provider
            // returns.
            token = runBlocking { AppContext.tokenProvider.getToken() }
        }
        // Sent with Unauthenticated so send accepts it in the Connected state instead of requiring
        // Authenticated.
        send(hello, setOf(WSSendOption.Unauthenticated)) { response, error ->
            fun connectionFailed() {
                // Send the error so the caller can handle it
                sendLocalBroadcast("wifi-devices.websocket.CONNECT_FAILED", bundleOf(
                    "response" to response,
                    "error" to error,
                ))
                // Shut down the socket so no-one gets stuck sending messages
                disconnect()
            }

            if (response != null) {
                if (response.isSuccess()) {
                    authSucceeded()
                } else if (response.status != 424 && retriesLeft != 0) {
                    if (response.status == 401) {
                        // A 401 drops the cached token so the next attempt fetches a fresh one.
                        AppContext.tokenProvider.invalidateToken()
                    }
                    Log.w(TAG, "Hello failed with status ${response.status}. Retrying ($retriesLeft)")
                    runImmediate {
                        sayHello(retriesLeft - 1)
                    }
                } else {
                    connectionFailed()
                }
            } else {
                // No response means an error reached the callback, for example NotConnected
                // because the state changed before sending.
                Log.w(TAG, "Hello failed with error $error.")
                connectionFailed()
            }
        }
    }

    private fun authSucceeded() {
        // Must come first: send only transmits in the Authenticated state, so the resubscriptions
        // and the flushed queue would otherwise be queued again.
        state = WSConnectionState.Authenticated

        // Resubscribe any previous subscriptions
        val resubscribe = synchronized(subscriptions) {
            // Cleared before resubscribing because subscribe rejects devices that are already in
            // the set.
            subscriptions.toList().also { subscriptions.clear() }
        }
        for (device in resubscribe) {
            subscribe(device)
        }

        flushOperationsQueue()

        // and notify the app
        sendLocalBroadcast("wifi-devices.websocket.CONNECTED")
    }

    /**
     * Both checks lock the subscriptions monitor; Kotlin's synchronized is reentrant, so subscribe
     * can call them while holding it.
     */
    fun isSubscribed(device: String): Boolean = synchronized(subscriptions) { subscriptions.contains(device) }

    fun isSubscriptionPending(device: String): Boolean = synchronized(subscriptions) { pendingSubscriptions.contains(device) }

    /**
     * Returns true once the request is sent or queued, not when it succeeds; the result arrives
     * later as a SUBSCRIBED or SUBSCRIBE_FAILED broadcast.
     */
    fun subscribe(device: String): Boolean {
        synchronized(subscriptions) {
            if (isSubscribed(device)) {
                Log.w(TAG, "Already subscribed to $device")
                return false
            }

            if (isSubscriptionPending(device)) {
                Log.w(TAG, "Duplicate subscription requested for $device")
                return false
            }

            // Marked pending under the lock, so two concurrent calls for the same device cannot
            // both get past the checks.
            pendingSubscriptions.add(device)
        }

        // When not yet authenticated the request is queued and sent after the next successful
        // hello.
        send(WSSubscription.Subscribe().also { it.device = device }, setOf(WSSendOption.QueueWhenNotConnected)) { response, e ->
            if (response?.isSuccess() == true) {
                synchronized(subscriptions) {
                    pendingSubscriptions.remove(device)
                    subscriptions.add(device)
                }
                Log.i(TAG, "Successfully subscribed to $device")
                sendLocalBroadcast(Intent("wifi-devices.websocket.SUBSCRIBED").also { intent ->
                    intent.putExtra("device", device)
                    intent.putExtra("response", response)
                })
            } else {
                // A failure or a missing response clears the device from both sets, so a later
                // subscribe call is accepted.
                synchronized(subscriptions) {
                    pendingSubscriptions.remove(device)
                    subscriptions.remove(device)
                }
                Log.w(TAG, "Failed to subscribe to $device: $e $response")
                sendLocalBroadcast(Intent("wifi-devices.websocket.SUBSCRIBE_FAILED").also { intent ->
                    intent.putExtra("device", device)
                    intent.putExtra("response", response)
                    intent.putExtra("error", e)
                })
            }
        }

        return true
    }

    fun unsubscribe(device: String): Boolean {
        // Only confirmed subscriptions count, so a device whose subscription is still pending
        // returns false here.
        if (!isSubscribed(device)) {
            Log.w(TAG, "Duplicate unsubscribe requested for $device")
            return false
        }

        // Removed locally first, so after a reconnect authSucceeded will not subscribe to it
        // again.
        synchronized(subscriptions) { subscriptions.remove(device) }

        val onResult: (WSResponse?, Throwable?) -> Unit = { response: WSResponse?, e: Throwable? ->
            if (response?.isSuccess() == true) {
                sendLocalBroadcast(Intent("wifi-devices.websocket.UNSUBSCRIBED").also { intent ->
                    intent.putExtra("device", device)
                    intent.putExtra("response", response)
                })
            } else {
                sendLocalBroadcast(Intent("wifi-devices.websocket.UNSUBSCRIBE_FAILED").also { intent ->
                    intent.putExtra("device", device)
                    intent.putExtra("response", response)
                    intent.putExtra("error", e)
                })
            }
        }

        // When not authenticated no request is sent and no UNSUBSCRIBED or UNSUBSCRIBE_FAILED
        // broadcast follows.
        if (state == WSConnectionState.Authenticated) {
            send(WSSubscription.Unsubscribe().also { it.device = device }, callback = onResult)
        }

        return true
    }

    fun send(message: WSMessage, options: Set<WSSendOption> = emptySet(), callback: (WSResponse?, Throwable?) -> Unit) {
        // Unauthenticated sending is allowed only in the Connected state, between the socket
        // opening and sign-in.
        val unauthenticated = options.contains(WSSendOption.Unauthenticated) && state == WSConnectionState.Connected
        if (state != WSConnectionState.Authenticated && !unauthenticated) {
            if (options.contains(WSSendOption.QueueWhenNotConnected)) {
                // Queued messages keep their kind and receive their message_id only when flushed
                // and actually sent.
                appendOperation(WSOperation(
                    if (message is WSSubscription.Subscribe) WSOperation.OperationType.Subscribe else WSOperation.OperationType.Send,
                    message,
                    callback
                ))
            } else {
                callback(null, WebSocketError.NotConnected())
            }
            return
        }

        // The id is assigned here, at send time, so queued messages get fresh ids.
        message.message_id = sequencer.next()

        // Store the callback so we can trigger it when a response with a matching message_id is received
        resultHandler.register(WSOperation(WSOperation.OperationType.Send, message, callback))

        // Serialize the outgoing message into JSON
        val text: String = WiFiDeviceObjectMapper.writeValueAsString(message)

        // Log it so the developer can figure out if something goes sideways (the hello carries the auth token)
        Log.v(TAG, ">>> ${if (message is WSHello) "WSHello" else text}")

        // Send the JSON encoded message to the WebSocket
        socket?.send(text)
    }

    private fun appendOperation(operation: WSOperation) {
        synchronized(operations) { operations.add(operation) }
    }

    private fun flushOperationsQueue() {
        // The queue is copied and cleared under the lock, then sent outside it; if the state drops
        // meanwhile, send queues each item again because of QueueWhenNotConnected.
        val queue = synchronized(operations) {
            operations.toList().also { operations.clear() }
        }
        for (op in queue) {
            when (op.type) {
                WSOperation.OperationType.Send -> send(op.obj, setOf(WSSendOption.QueueWhenNotConnected), op.callback)
                WSOperation.OperationType.Subscribe -> send(op.obj, setOf(WSSendOption.QueueWhenNotConnected), op.callback)
                else -> Log.w(TAG, "Don't know how to process queued ${op.type}")
            }
        }
    }

    /**
     * OkHttp calls these methods on its own threads, not the main thread.
     */
    inner class Listener: WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            state = WSConnectionState.Connected
            sayHello()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.v(TAG, "<<< $text")

            // Parse as JSON
            val tree = WiFiDeviceObjectMapper.readTree(text)

            // Decode into struct
            // Can't decode? Build it generically so we can get at least send it to the subscribers
            var message: WSMessage = runCatching {
                // A tree that does not map to a known message type is wrapped in WSData so it is
                // still broadcast.
                WiFiDeviceObjectMapper.treeToValue(tree, WSMessage::class.java)
            }.getOrDefault(WSData(tree))

            // Handle messages with a message_id
            if (message is WSResponse) {
                resultHandler.response(message, null, message.message_id!!)
                return
            }

            // Optionally handle the message internally
            WSMessageHandler.handle(message)

            // Notify (external) subscribers
            sendLocalBroadcast(Intent("wifi-devices.websocket.RECEIVED_MESSAGE").also {
                it.putExtra("device", message.device)
                it.putExtra("message", message)
            })
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.i(TAG, "Closed the connection (status: $code)")
            onConnectionLost(webSocket, null)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Replying to a server-initiated close with code 1000 completes the close handshake.
            // The later onClosed for this socket then finds socket null and is ignored.
            webSocket.close(1000, null)
            onConnectionLost(webSocket, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            Log.e(TAG, "Socket connection lost: ${t.javaClass}: ${t.message}")
            onConnectionLost(webSocket, t)
        }

        /**
         * The state before the loss decides the outcome. Connecting broadcasts CONNECT_FAILED,
         * while Connected or Authenticated broadcasts DISCONNECTED. Any state other than
         * Disconnecting also schedules a reconnect.
         */
        private fun onConnectionLost(webSocket: WebSocket, error: Throwable?) {
            val old = state

            // Only process disconnect for the current socket
            if (socket != webSocket) {
                // When socket is already null, after disconnect or an earlier loss, the event is
                // dropped without logging.
                if (socket != null) Log.w(TAG, "Ignoring error for unknown socket: $error")
                return
            }

            state = WSConnectionState.Disconnected

            // Notify subscribers
            val bundle = bundleOf("error" to error)
            if (old == WSConnectionState.Connecting) {
                sendLocalBroadcast("wifi-devices.websocket.CONNECT_FAILED", bundle)
            } else {
                sendLocalBroadcast("wifi-devices.websocket.DISCONNECTED", bundle)
            }

            // Schedule reconnect if not intentionally closed
            if (old != WSConnectionState.Disconnecting) {
                // Picks 1, 2, 3 or 4 with equal chance.
                val delay = (1..4).shuffled().first() // Random delay of 1 to 4 seconds
                runDelayedSeconds(delay) {
                    Log.i(TAG,"- Automatic reconnect (${delay}s) -")
                    connect()
                }

                Log.w(TAG, "Connection lost unexpectedly in state $old. Reconnecting in ${delay}s")
            }

            // Cleared last so that any later callback for this same socket hits the guard above.
            socket = null
        }
    }
}
