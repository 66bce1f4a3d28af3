/*
 * Read-only map that delegates every lookup to the given fields.
 */
package nl.daldevio.android.energy.type

class UpdateMeasurementTaskPayloadMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
