/*
 * Read-only map of payload fields, with every Map call delegated to the given map.
 */
package nl.daldevio.android.energy.type

class RemoveHomeConnectSolarTaskPayloadMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
