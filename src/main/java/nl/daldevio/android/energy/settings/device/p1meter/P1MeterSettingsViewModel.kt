package nl.daldevio.android.energy.settings.device.p1meter

import nl.daldevio.android.energy.settings.device.BaseDeviceSettingsViewModel
import nl.daldevio.android.wifidevices.wifidevices.models.base.TelegramState
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1DongleSupportControl

class P1MeterSettingsViewModel : BaseDeviceSettingsViewModel() {

    /**
     * This is null whenever webSocketDevice is not a P1Dongle. Then every reading below is null,
     * and every command below does nothing.
     */
    private val webSocketP1Meter: P1Dongle?
        get() = webSocketDevice as? P1Dongle

    val telegramState: TelegramState?
        get() = webSocketP1Meter?.state?.telegramState

    /**
     * By default T1 is the low tariff and T2 the high tariff.
     */
    private val totalPowerImportLow: Double?
        get() = webSocketP1Meter?.state?.totalPowerImportT1

    private val totalPowerExportLow: Double?
        get() = webSocketP1Meter?.state?.totalPowerExportT1

    private val totalPowerImportHigh: Double?
        get() = webSocketP1Meter?.state?.totalPowerImportT2

    private val totalPowerExportHigh: Double?
        get() = webSocketP1Meter?.state?.totalPowerExportT2

    /**
     * note: for homes in Belgium, the high and low tariff are swapped,
     * hence the reversed getters here.
     */
    val powerImportHigh: Double?
        get() = if (shouldReverseHighLow()) totalPowerImportLow else totalPowerImportHigh

    /**
     * note: for homes in Belgium, the high and low tariff are swapped,
     * hence the reversed getters here.
     */
    val powerImportLow: Double?
        get() = if (shouldReverseHighLow()) totalPowerImportHigh else totalPowerImportLow

    /**
     * note: for homes in Belgium, the high and low tariff are swapped,
     * hence the reversed getters here.
     */
    val powerExportHigh: Double?
        get() = if (shouldReverseHighLow()) totalPowerExportLow else totalPowerExportHigh

    /**
     * note: for homes in Belgium, the high and low tariff are swapped,
     * hence the reversed getters here.
     */
    val powerExportLow: Double?
        get() = if (shouldReverseHighLow()) totalPowerExportHigh else totalPowerExportLow

    val gasUsage: Double?
        get() = webSocketP1Meter?.state?.totalGas

    /**
     * With a state present, this always has three entries (L1, L2, L3), any of which may be null.
     * Without one it is empty.
     */
    val voltages: List<Double?>
        get() = webSocketP1Meter.let { p1 ->
            p1?.state?.let { state ->
                listOf(state.activeVoltageL1, state.activeVoltageL2, state.activeVoltageL3)
            }
        } ?: listOf()

    /**
     * This is an exact, case-sensitive match. Any other country, including null, keeps T1 as low.
     */
    private fun shouldReverseHighLow(): Boolean {
        return homeCountry == "BE"
    }

    /**
     * Reads as off when no dongle state is available.
     */
    val localApiEnabled: Boolean
        get() = webSocketP1Meter?.state?.localApi ?: false

    /**
     * The field is set before sendPatch so the patch carries the new value.
     */
    fun toggleLocalApi(newValue: Boolean) {
        webSocketP1Meter?.apply {
            state.localApi = newValue
            sendPatch()
        }
    }

    /**
     * Identify, history deletion and key clearing all write the single supportControls field and
     * then patch. Each call overwrites whatever command was set before.
     */
    override fun sendLedBlink() {
        webSocketP1Meter?.apply {
            state.supportControls = P1DongleSupportControl.Identify
            sendPatch()
        }
    }

    /**
     * History is cleared by asking the dongle to increment its measurement id.
     */
    override fun deleteHistory() {
        webSocketP1Meter?.apply {
            state.supportControls = P1DongleSupportControl.IncrementMeasurementId
            sendPatch()
        }
    }

    fun sendClearEncryptionKey() {
        webSocketP1Meter?.apply {
            state.supportControls = P1DongleSupportControl.ClearEncryptionKey
            sendPatch()
        }
    }
}
