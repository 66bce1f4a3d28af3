/*
 * A read-only map that forwards every lookup to the fields it wraps.
 */
package nl.daldevio.android.energy.type

class TariffMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
