/*
 * Read-only map that hands every lookup to the given field map.
 */
package nl.daldevio.android.energy.type

class UpdateTimerTaskPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
