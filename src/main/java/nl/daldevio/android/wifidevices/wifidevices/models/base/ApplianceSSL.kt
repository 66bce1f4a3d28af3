/*
 * The two values an appliance's SSL setting can take.
 */
package nl.daldevio.android.wifidevices.wifidevices.models.base

enum class ApplianceSSL { Mandatory, Supported }
