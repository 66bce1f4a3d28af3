/*
 * Exposes payload fields as a Map, forwarding every lookup to the given map.
 */
package nl.daldevio.android.energy.type

public class CreateHomeConnectSolarTaskPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
