/*
 * Exposes collected edge fields through the Map interface by delegation.
 */
package nl.daldevio.android.energy.type

class HistoricEventEdgeMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
