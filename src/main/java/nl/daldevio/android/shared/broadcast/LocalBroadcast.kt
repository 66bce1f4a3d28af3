package nl.daldevio.android.shared.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.daldevio.android.shared.context.AppContext

/**
 * Registers a receiver for [action] that calls [handler] with each intent; returns it for unregistering.
 */
fun LocalBroadcastManager.registerReceiver(action: String, handler: (Intent) -> Unit): BroadcastReceiver {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) = handler(intent)
    }
    registerReceiver(receiver, IntentFilter(action))
    return receiver
}

/**
 * Sends [intent] through the app's LocalBroadcastManager; true when a receiver took it.
 */
fun sendLocalBroadcast(intent: Intent): Boolean = AppContext.broadcastManager.sendBroadcast(intent)

fun sendLocalBroadcast(action: String, extras: Bundle? = null): Boolean =
    sendLocalBroadcast(Intent(action).apply { extras?.let(::putExtras) })
