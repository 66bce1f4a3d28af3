/*
 * Exposes a supplied field map as a read-only Map by delegating every lookup to it.
 */
package nl.daldevio.android.energy.type

class UpdateDashboardComponentPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
