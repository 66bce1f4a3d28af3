/*
 * Wraps a field map and forwards every read-only Map call to it.
 */
package nl.daldevio.android.energy.type

class TimeConditionMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
