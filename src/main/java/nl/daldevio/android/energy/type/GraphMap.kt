/*
 * Read-only map that forwards every lookup to the field map it wraps.
 */
package nl.daldevio.android.energy.type

class GraphMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
