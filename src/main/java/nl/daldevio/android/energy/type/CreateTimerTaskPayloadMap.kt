/*
 * Read-only map of payload fields, delegating all lookups to the given map.
 */
package nl.daldevio.android.energy.type

class CreateTimerTaskPayloadMap(
  fields: Map<String, Any?>
) : Map<String, Any?> by fields
