/*
 * Describes each choice offered when adding a device: its label and subtitle string resources, the
 * WiFiDeviceType it pairs with, and the drawables shown at each setup step. Every property is an
 * exhaustive when over the constants, so a new constant will not compile until each property
 * covers it. wifiDeviceType throws for the inverters and HomeConnect, so callers must rule those
 * out first, for example with isSolarInverter(). images is built once per constant on first access
 * and then reused.
 */
package nl.daldevio.android.energy.setup.device.model

import nl.daldevio.android.energy.R
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType

/**
 * Setup choices shown when adding a device. Only the DaldeVio devices map to a WiFiDeviceType.
 * The solar inverters and HomeConnect are added without one.
 */
enum class AddDeviceType {
    P1Dongle,
    /**
     * OnePhase and ThreePhase share one WiFiDeviceType and one label; they differ only in their
     * images.
     */
    OnePhase,
    ThreePhase,
    EnergySocket,
    WaterMeter,
    Display,
    Thermohygrometer,
    Battery,
    /**
     * GoodWe through Solis are the nine constants isSolarInverter() accepts.
     */
    GoodWe,
    Growatt,
    SolarEdge,
    Sma,
    Enphase,
    Solax,
    Huawei,
    ApSystems,
    Solis,
    /**
     * HomeConnect is neither a DaldeVio device nor an inverter: isSolarInverter() is false for it
     * and wifiDeviceType throws for it.
     */
    HomeConnect;

    /**
     * String resource for the title; P1Dongle, EnergySocket and WaterMeter reuse the nameResource
     * of their WiFiDeviceType, and OnePhase and ThreePhase both give EnergyMeter's, so the two
     * show the same title.
     */
    val displayName: Int
        get() =
            when (this) {
                P1Dongle -> WiFiDeviceType.P1Dongle.nameResource
                OnePhase -> WiFiDeviceType.EnergyMeter.nameResource
                ThreePhase -> WiFiDeviceType.EnergyMeter.nameResource
                EnergySocket -> WiFiDeviceType.EnergySocket.nameResource
                WaterMeter -> WiFiDeviceType.WaterMeter.nameResource
                GoodWe -> R.string.device_type_inverter_goodwe
                Growatt -> R.string.device_type_inverter_growatt
                SolarEdge -> R.string.device_type_inverter_solar_edge
                Sma -> R.string.device_type_inverter_sma
                Enphase -> R.string.device_type_inverter_enphase
                // Display, Thermohygrometer and Battery have a WiFiDeviceType but still take their
                // own string resource here rather than its nameResource.
                Display -> R.string.device_type_display
                Solax -> R.string.device_type_inverter_solax
                Huawei -> R.string.device_type_inverter_huawei
                ApSystems -> R.string.device_type_inverter_apsystems
                Solis -> R.string.device_type_inverter_solis
                HomeConnect -> R.string.device_type_home_connect
                Thermohygrometer -> R.string.device_type_thermohygrometer
                Battery -> R.string.device_type_battery
            }

    /**
     * String resource for the subtitle. DaldeVio devices, the solar inverters and HomeConnect
     * each share one value per group.
     */
    val brand: Int
        get() =
            when (this) {
                P1Dongle, OnePhase, ThreePhase, EnergySocket, WaterMeter, Display, Thermohygrometer, Battery -> R.string.daldevio
                GoodWe, Growatt, SolarEdge, Sma, Enphase, Solax, Huawei, ApSystems, Solis -> R.string.solar_inverter
                HomeConnect -> R.string.home_connect_subtitle
            }

    /**
     * Throws IllegalStateException for ten constants (nine inverters plus HomeConnect); the other
     * eight map to a WiFiDeviceType, with OnePhase and ThreePhase both giving EnergyMeter.
     */
    val wifiDeviceType: WiFiDeviceType
        get() =
            when (this) {
                P1Dongle -> WiFiDeviceType.P1Dongle
                OnePhase, ThreePhase -> WiFiDeviceType.EnergyMeter
                EnergySocket -> WiFiDeviceType.EnergySocket
                WaterMeter -> WiFiDeviceType.WaterMeter
                // The exception text includes the constant's name, for example "GoodWe is not a
                // valid WiFiDeviceType".
                GoodWe, Growatt, SolarEdge, Sma, Enphase, Solax, Huawei, ApSystems, Solis, HomeConnect -> throw IllegalStateException("$this is not a valid WiFiDeviceType")
                Display -> WiFiDeviceType.Display
                Thermohygrometer -> WiFiDeviceType.ThermohygroMeter
                Battery -> WiFiDeviceType.Battery
            }

    /**
     * Builds a fresh nine-entry list on each call and checks membership, so the order of entries
     * does not matter.
     */
    fun isSolarInverter(): Boolean {
        return listOf(
            GoodWe, Growatt, SolarEdge, Enphase, Sma, Solax, Huawei, ApSystems, Solis,
        ).contains(this)
    }

    /**
     * Same set as isSolarInverter(), so HomeConnect and all DaldeVio devices return false.
     */
    val requiresEnergyPlus: Boolean
        get() = this.isSolarInverter()

    /**
     * Per-constant lazy value: the when below runs on the first read for that constant, and later
     * reads return the same SetupImages.
     */
    val images: SetupImages by lazy {
        // OnePhase and ThreePhase share this pairing drawable, while their other step images
        // differ.
        val pairingKwh = R.drawable.image_setup_device_pairing_kwh
        when (this) {
            P1Dongle ->
                SetupImages(
                    device = R.drawable.image_p1,
                    providePower = R.drawable.image_setup_device_p1,
                    pairing = R.drawable.image_setup_device_pairing_p1,
                    connecting = R.drawable.image_setup_device_connecting_p1,
                    update = R.drawable.image_setup_device_update_p1,
                    setupComplete = R.drawable.image_setup_device_complete_p1,
                )

            OnePhase ->
                SetupImages(
                    device = R.drawable.image_kwh,
                    providePower = R.drawable.image_setup_device_kwh,
                    pairing = pairingKwh,
                    connecting = R.drawable.image_setup_device_connecting_kwh,
                    update = R.drawable.image_setup_device_update_kwh,
                    setupComplete = R.drawable.image_setup_device_complete_kwh,
                )

            ThreePhase ->
                SetupImages(
                    device = R.drawable.image_kwh_3_phase,
                    providePower = R.drawable.image_setup_device_kwh_3_phase,
                    pairing = pairingKwh,
                    connecting = R.drawable.image_setup_device_connecting_kwh_3_phase,
                    update = R.drawable.image_setup_device_update_kwh_3_phase,
                    setupComplete = R.drawable.image_setup_device_complete_kwh_3_phase,
                )

            EnergySocket ->
                SetupImages(
                    device = R.drawable.image_energy_socket_v2,
                    providePower = R.drawable.image_setup_device_energy_socket,
                    pairing = R.drawable.image_setup_device_pairing_energy_socket,
                    connecting = R.drawable.image_setup_device_connecting_energy_socket,
                    update = R.drawable.image_setup_device_update_energy_socket,
                    setupComplete = R.drawable.image_setup_device_complete_energy_socket,
                )

            WaterMeter ->
                SetupImages(
                    device = R.drawable.image_water_meter,
                    providePower = R.drawable.image_setup_device_water_meter,
                    pairing = R.drawable.image_setup_device_pairing_water_meter,
                    connecting = R.drawable.image_setup_device_connecting_water_meter,
                    update = R.drawable.image_setup_device_update_water_meter,
                    setupComplete = R.drawable.image_setup_device_complete_water_meter,
                )

            // Inverters and HomeConnect get only device and setupComplete images; providePower,
            // pairing, connecting and update are null, so screens reading them must handle null.
            GoodWe ->
                SetupImages(
                    device = R.drawable.image_inverter_goodwe,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_inverter_goodwe,
                )

            Growatt ->
                SetupImages(
                    device = R.drawable.image_inverter_growatt,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_inverter_growatt,
                )

            SolarEdge ->
                SetupImages(
                    device = R.drawable.image_inverter_solar_edge,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_inverter_solar_edge,
                )

            Sma ->
                SetupImages(
                    device = R.drawable.image_inverter_sma,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_sma,
                )

            Enphase ->
                SetupImages(
                    device = R.drawable.image_inverter_enphase,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_enphase,
                )

            Display ->
                SetupImages(
                    device = R.drawable.image_display,
                    providePower = R.drawable.image_setup_device_display,
                    pairing = R.drawable.image_setup_device_pairing_display,
                    connecting = R.drawable.image_setup_device_connecting_display,
                    update = R.drawable.image_setup_device_update_display,
                    setupComplete = R.drawable.image_setup_device_complete_display,
                )

            Solax ->
                SetupImages(
                    device = R.drawable.image_solax,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_solax,
                )

            Huawei ->
                SetupImages(
                    device = R.drawable.image_huawei,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_huawei,
                )

            ApSystems ->
                SetupImages(
                    device = R.drawable.image_inverter_apsystems,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_apsystems,
                )

            Solis ->
                SetupImages(
                    device = R.drawable.image_inverter_solis,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_solis,
                )

            HomeConnect ->
                SetupImages(
                    device = R.drawable.image_home_connect,
                    providePower = null,
                    pairing = null,
                    connecting = null,
                    update = null,
                    setupComplete = R.drawable.image_setup_device_complete_home_connect,
                )

            // Thermohygrometer and Battery have no providePower image but do have pairing,
            // connecting and update images.
            Thermohygrometer ->
                SetupImages(
                    device = R.drawable.image_temperature_sensor,
                    providePower = null,
                    pairing = R.drawable.image_setup_device_pairing_thermohygrometer,
                    connecting = R.drawable.image_setup_device_connecting_thermohygrometer,
                    update = R.drawable.image_setup_device_update_thermohygrometer,
                    setupComplete = R.drawable.image_setup_device_complete_temp_sensor,
                )

            Battery ->
                SetupImages(
                    device = R.drawable.image_battery,
                    providePower = null,
                    pairing = R.drawable.image_setup_device_battery_pairing,
                    connecting = R.drawable.image_setup_device_connecting_battery,
                    update = R.drawable.image_setup_device_update_battery,
                    setupComplete = R.drawable.image_setup_device_complete_battery,
                )
        }
    }

    /**
     * Drawable resource ids per setup step; every field is nullable, and although pairing defaults
     * to null, each constructor call above passes it explicitly.
     */
    data class SetupImages(
        val device: Int?,
        val providePower: Int?,
        val pairing: Int? = null,
        val connecting: Int?,
        val update: Int?,
        val setupComplete: Int?,
    )
}
