/*
 * Exposes a given field map as a read-only Map through Kotlin delegation.
 */
package nl.daldevio.android.energy.type

class DeviceStatusMessageMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
