/*
 * A read-only map view of an UpdateTariffTaskPayload that passes every Map call to the given
 * fields.
 */
package nl.daldevio.android.energy.type

class UpdateTariffTaskPayloadMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
