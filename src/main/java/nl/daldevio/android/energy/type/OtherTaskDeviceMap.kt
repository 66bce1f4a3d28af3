/*
 * Read-only task-device value that passes every map lookup to its given field map.
 */
package nl.daldevio.android.energy.type

@Suppress("DEPRECATION", "unused")
class OtherTaskDeviceMap(__fields: Map<String, Any?>) : TaskDeviceMap, Map<String, Any?> by __fields
