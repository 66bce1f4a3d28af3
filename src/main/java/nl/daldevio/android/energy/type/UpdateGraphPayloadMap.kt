/*
 * Exposes built UpdateGraphPayload fields as a read-only delegating Map.
 */
package nl.daldevio.android.energy.type

class UpdateGraphPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
