/*
 * Publishes one device, found by its id, as LiveData that stays current while observed. When it
 * gains an observer it listens for the updated broadcast and posts the current device. When it
 * loses its last observer it drops that listener.
 */
package nl.daldevio.android.wifidevices.wifidevices.livedata

import android.content.BroadcastReceiver
import androidx.lifecycle.LiveData
import nl.daldevio.android.shared.broadcast.registerReceiver
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice

class WiFiDeviceLiveData<T : AbstractWiFiDevice<*>> (val deviceId: String) : LiveData<T>() {

	private var broadcastReceiver: BroadcastReceiver? = null

	override fun onActive() {
		broadcastReceiver = AppContext.broadcastManager.registerReceiver(AbstractWiFiDevice.updated) {
			// Every device sends the same updated action, so the device extra is compared to keep
			// only broadcasts for this id.
			if (it.getStringExtra(AbstractWiFiDevice.EXTRA_DEVICE) == deviceId) {
				postDevice()
			}
		}

		postDevice()
	}

	private fun postDevice() {
		// If no device is found, nothing is posted and observers keep the last value.
		WiFiDeviceDataSource.device(deviceId)?.let { postValue(it as T) }
	}

	override fun onInactive() {
		broadcastReceiver?.let {
			AppContext.broadcastManager.unregisterReceiver(it)
			broadcastReceiver = null
		}
	}

}
