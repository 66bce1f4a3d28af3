/*
 * Names two kinds of meter data: meter readings and active values.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter

enum class Type {
  MeterReadings,
  ActiveValues
}
