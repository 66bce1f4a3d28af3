/*
 * Groups an integration, by default HOME_CONNECT, with its devices; IntegrationSelectAdapter sizes
 * and fills its rows from availableDevices.
 */
package nl.daldevio.android.energy.setup.device.adapter

import nl.daldevio.android.energy.type.IntegrationType

data class HomeConnectDevice(
    var name: String? = "",
    val type: IntegrationType? = IntegrationType.HOME_CONNECT,
    var isActivated: Boolean? = false,
    var description: String? = "",
    var availableDevices: List<AvailableDevices> = mutableListOf())
