/*
 * copy() makes a working instance snapshotted to a second copy, and previous reads that snapshot.
 */
@file:JvmName("WiFiDeviceKt")

package nl.daldevio.android.wifidevices.wifidevices.models.base

@Suppress("UNCHECKED_CAST")
fun <T : AbstractWiFiDevice<*>> T.copy() : T = (copyInstance() as T).apply {
	snapshot = this@copy.copyInstance() as T
}

val <T : AbstractWiFiDevice<*>> T.previous : T get() = snapshot as T
