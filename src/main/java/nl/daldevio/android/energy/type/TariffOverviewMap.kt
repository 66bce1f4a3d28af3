/*
 * Exposes built overview fields as a read-only map by delegating every lookup to them.
 */
package nl.daldevio.android.energy.type

class TariffOverviewMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
