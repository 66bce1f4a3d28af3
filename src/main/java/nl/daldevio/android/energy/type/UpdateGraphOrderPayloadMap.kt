/*
 * Exposes built UpdateGraphOrderPayload fields as a read-only delegating Map.
 */
package nl.daldevio.android.energy.type

class UpdateGraphOrderPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
