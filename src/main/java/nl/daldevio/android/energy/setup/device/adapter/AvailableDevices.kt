/*
 * Holds one device entry for the integration selection list; IntegrationSelectAdapter matches
 * entries by identifier when drawing rows and by full data-class equality in isSelected.
 */
package nl.daldevio.android.energy.setup.device.adapter

import nl.daldevio.android.energy.type.IntegrationDeviceType

data class AvailableDevices(var name: String? = "",
                            var identifier: String = "",
                            var type: IntegrationDeviceType? = IntegrationDeviceType.UNKNOWN__,
                            var brand: String? = "",
                            var model: String? = "",
                            var isLinked: Boolean? = false,
                            var isOnline: Boolean? = false)
