/*
 * Exposes a map of fields as a read-only Map by passing every read through to it.
 */
package nl.daldevio.android.energy.type

class AvailableIntegrationDeviceMap(
    __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
