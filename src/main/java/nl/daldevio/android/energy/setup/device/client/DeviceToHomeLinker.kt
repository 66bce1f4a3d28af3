/*
 * Registers a configurable device with the server for the current home, retrying until it
 * succeeds, is cancelled or hits an unexpected error. linkDevice builds the device identifier,
 * switches the shared HttpClient logging level to BODY, and loops over VHManager.addDevice,
 * logging each failed attempt to the setup log. The previous logging level is kept in an object
 * field so that restoreHttpLoggingLevel can put it back on every exit path. The object also acts
 * as a token provider whose tokens are challenges fetched from the service.
 */
package nl.daldevio.android.energy.setup.device.client

import android.util.Log
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.util.toJsonObject
import nl.daldevio.android.homemanager.VHManager
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.networking.client.HttpClient
import nl.daldevio.android.networking.client.retrofitClientOf
import nl.daldevio.android.networking.util.BaseUrl
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.token.AbstractTokenProvider
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.HttpException

private const val TAG = "DeviceToHomeLinker"

object DeviceToHomeLinker: AbstractTokenProvider() {
	/**
	 * Each new token wraps the challenge string returned by the service's getChallenge call.
	 */
	override suspend fun requestNewToken(): Token {
		return Token((api.getChallenge().challenge))
	}

	private val api = retrofitClientOf(DeviceLinkHomeService::class, BaseUrl.easyOnline)
	/**
	 * Shared across calls on this object, so overlapping linkDevice calls overwrite each other's
	 * saved level.
	 */
	private var oldHttpLoggingLevel: Level? = null

	data class LinkedDevice(val identifier: String, val name: String?)

	suspend fun linkDevice(appliance: ConfigurableDevice): LinkedDevice {
		/**
		 * For example, a jsonValue of "boiler" and a MAC "AA:BB" give "boiler/AA:BB".
		 */
		val identifier = appliance.deviceType.jsonValue + "/" + appliance.macAddress
		val deviceName = appliance.deviceType.localizedName
		val deviceType = appliance.deviceType.jsonValue
		/**
		 * The fake client path skips the server and logging changes, returning after five seconds.
		 */
		if (DeviceSetup.usingFakeClient) {
			delay(5000)
			return LinkedDevice(identifier, "[Fake] $deviceName")
		}

		/**
		 * A current home must be stored, otherwise this throws NullPointerException before logging
		 * is changed.
		 */
		val home = App.instance?.storedPreferences?.currentHome(false)!!
		/**
		 * Body logging stays on for all attempts and is put back on success or when an exception ends linking.
		 */
		oldHttpLoggingLevel = HttpClient.loggingLevel
		HttpClient.loggingLevel = Level.BODY
		val device = VHDevice(identifier, deviceName, deviceType)
		var iterationCount = 0
		DeviceSetup.setupLog("Trying to register ${appliance.deviceType} ${appliance.macAddress} with server...")
		/**
		 * There is no attempt limit; only success or an escaping exception ends the loop.
		 */
		do {
			iterationCount++
			try {
				VHManager.addDevice(

					device,
					home,
					appliance.linkChallenge,
					appliance.challengeResponse!!,
					appliance.macAddress!!
				)
				val linkedDevice = LinkedDevice(identifier, deviceName)
				restoreHttpLoggingLevel()
				DeviceSetup.setupLog("- #$iterationCount: Success.\n")
				DeviceSetup.setupLog("Registered ${linkedDevice.identifier} after $iterationCount attempts: ${linkedDevice.name} ")
				return linkedDevice
			} catch (e: CancellationException) {
				DeviceSetup.setupLog("Cancelled after $iterationCount attempts.")
				restoreHttpLoggingLevel()
				throw e
			} catch (e: HttpException) {
				// Failures while parsing the error body are swallowed so the loop still retries.
				runCatching {
					val errorObject = e.response()?.errorBody()?.toJsonObject()
					val errorName = errorObject?.getString("name")
					val errorMessage = errorObject?.getString("message")
					val errorString = "$errorName : $errorMessage"
					DeviceSetup.setupLog("- #$iterationCount: HTTP status: ${e.code()} $errorString")
					Log.e(TAG, "HttpException: $e - $errorString")
				}
			} catch (e: UnknownHostException) {
				DeviceSetup.setupLog("- #$iterationCount: Unable to resolve server host.")
				Log.e(TAG, "IOException: $e")
			} catch (e: IOException) {
				DeviceSetup.setupLog("- #$iterationCount: $e")
				Log.e(TAG, "IOException: $e")
			} catch (e: Exception) {
				restoreHttpLoggingLevel()
				throw e
			}
			// One second between attempts.
			delay(1000)
		} while (true)
	}

	/**
	 * Does nothing if no level was saved.
	 */
	private fun restoreHttpLoggingLevel() {
		oldHttpLoggingLevel?.also {
			HttpClient.loggingLevel = it
		}
	}
}
