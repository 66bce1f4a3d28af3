/*
 * Exposes a built SolarTask field map as an ITaskMap by delegation.
 */
package nl.daldevio.android.energy.type

class SolarTaskMap(__fields: Map<String, Any?>) : ITaskMap, Map<String, Any?> by __fields
