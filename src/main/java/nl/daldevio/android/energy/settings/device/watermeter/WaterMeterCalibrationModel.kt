package nl.daldevio.android.energy.settings.device.watermeter

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.io.getWaterMeterClient
import nl.daldevio.android.wifidevices.wifidevices.models.base.AbstractWiFiDevice
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter

/**
 * State of the water meter calibration screen: the meter being calibrated, its reading when the
 * screen got it, and the boost that keeps it reporting while the screen is shown.
 */
class WaterMeterCalibrationModel : ViewModel() {
    var identifier: String = ""

    /** True while the screen is in front; the boost is renewed only then. */
    var work = false

    /** The meter's total when the screen got the device, the baseline of the progress. */
    var firstTotalDeciliter: Int? = null
        private set

    private var device: WaterMeter? = null

    fun updateWebSocketWiFiDevice(device: AbstractWiFiDevice<*>) {
        this.device = device as? WaterMeter
        firstTotalDeciliter = this.device?.state?.totalDeciliter
    }

    /**
     * Asks the cloud to boost the meter and asks again when the boost expires, as long as [work]
     * holds. A failed request ends the boosting.
     */
    suspend fun booster() {
        while (work) {
            val boost = withContext(Dispatchers.IO) {
                try {
                    getWaterMeterClient().postBoost(BoostBody(identifier)).execute().body()
                } catch (e: Exception) {
                    Log.e(TAG, "Boost of $identifier failed", e)
                    null
                }
            } ?: return
            delay(boost.expiresInSeconds.coerceAtLeast(1) * 1000L)
        }
    }

    companion object {
        val TAG = WaterMeterCalibrationModel::class.simpleName
    }
}
