/*
 * Minimal contract carrying only a device type string. CloudDevice and CloudDeviceSettings both
 * extend it.
 */
package nl.daldevio.android.energy.fragment

interface CloudDeviceType {

  val type: String
}
