/*
 * Exposes a given field map as a read-only Map by delegating every lookup to it.
 */
package nl.daldevio.android.energy.type

class CreateHomeConnectTariffTaskPayloadMap(
  fields: Map<String, Any?>,
) : Map<String, Any?> by fields
