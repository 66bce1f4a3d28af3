/*
 * Exposes a field map through the Map interface by delegating every call to it.
 */
package nl.daldevio.android.energy.type

class HistoricEventConnectionMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
