/*
 * Read-only map of built TimerJobConfig fields that delegates every Map call.
 */
package nl.daldevio.android.energy.type

class TimerJobConfigMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
