/*
 * Polls the backend until a configured device reports ONLINE, waiting one second between attempts
 * and with no attempt limit. isOnline builds the device id and calls deviceOnlineState, which runs
 * IsDeviceOnlineQuery through GraphQLRepository. Each attempt's result is written to the setup
 * log. Network and GraphQL errors are logged and retried, while cancellation is rethrown so the
 * caller can stop the loop.
 */
package nl.daldevio.android.energy.setup.device.client

import android.util.Log

import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.IsDeviceOnlineQuery
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.io.repo.GraphQLRequestHttpException
import nl.daldevio.android.energy.io.repo.GraphQLResponseException
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.wifidevices.setup.DeviceSetup.setupLog
import nl.daldevio.android.wifidevices.setup.models.ConfigurableDevice

import retrofit2.HttpException

object DeviceCheckOnlineProcess {

    private val TAG = DeviceCheckOnlineProcess::class.simpleName

    suspend fun isOnline(appliance: ConfigurableDevice): Boolean {
        setupLog("Checking if device ${appliance.deviceType} ${appliance.macAddress} is online...")

        var attempt = 0
        // The loop never returns false: it exits only with true, or by an exception that none of
        // the catch blocks below handles.
        while (true) {
            attempt++
            try {
                // The id is the device type's JSON value and the MAC address joined by a slash.
                val deviceId = "${appliance.deviceType.jsonValue}/${appliance.macAddress}"
                val online = deviceOnlineState(GraphQLRepository, App.instance?.storedPreferences?.currentHomeId!!, deviceId)

                if (online == DeviceOnlineState.ONLINE) {
                    setupLog("- #$attempt: Success.\n")
                    setupLog("Device has come online after reconfiguring Wi-Fi.")
                    return true
                }
                setupLog("- #$attempt: Device still offline.\n")
            } catch (e: CancellationException) {
                setupLog("Cancelled after $attempt attempts.")
                throw e
            }  catch (e: GraphQLRequestHttpException) {
                setupLog("- #$attempt: GraphQL Http Error: ${e.message}")
                Log.e(TAG, "GraphQLRequestHttpException: $e")
            } catch (e: GraphQLResponseException) {
                setupLog("- #$attempt: GraphQL Error: ${e.message}")
                Log.e(TAG, "GraphQLRequestException: $e")
            } catch (e: HttpException) {
                setupLog("- #$attempt: HTTP status: ${e.code()} ${e.message()}")
                Log.e(TAG, "HttpException: $e")
            } catch (e: UnknownHostException) {
                setupLog("- #$attempt: Unable to resolve server host.")
                Log.e(TAG, "IOException: $e")
            } catch (e: IOException) {
                setupLog("- #$attempt: $e")
                Log.e(TAG, "IOException: $e")
            }
            // delay is outside the try, so cancellation during the wait propagates without the
            // "Cancelled" log line.
            delay(1000)
        }
    }

    private suspend fun deviceOnlineState(
        graphQlRepository: GraphQLRepository,
        homeId: Int, deviceId: String
    ): DeviceOnlineState? {
        // A null home, device or state yields null, which isOnline treats as still offline.
        return graphQlRepository.performQuery(
            IsDeviceOnlineQuery(homeId, deviceId)
        ).home?.device?.onlineState
    }

}
