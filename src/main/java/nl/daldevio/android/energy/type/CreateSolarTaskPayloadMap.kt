/*
 * A read-only map over the fields that a payload builder collected.
 */
package nl.daldevio.android.energy.type

class CreateSolarTaskPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
