/*
 * Read-only map type for built tariff template fields, delegating to the given map.
 */
package nl.daldevio.android.energy.type

class TariffTemplateMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
