/*
 * Lists the controls a meter can support, each serialised by Jackson under a snake_case name.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

import com.fasterxml.jackson.annotation.JsonProperty

enum class EnergyMeterSupportControl {
  @JsonProperty("increment_measurement_id")
  IncrementMeasurementId
}
