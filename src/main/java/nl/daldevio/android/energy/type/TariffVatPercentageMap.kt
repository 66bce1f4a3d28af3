/*
 * Read-only map view over the built fields, typed as both TariffValue and TariffValueNumber.
 */
package nl.daldevio.android.energy.type

class TariffVatPercentageMap(
  __fields: Map<String, Any?>
) : TariffValueMap, TariffValueNumberMap, Map<String, Any?> by __fields
