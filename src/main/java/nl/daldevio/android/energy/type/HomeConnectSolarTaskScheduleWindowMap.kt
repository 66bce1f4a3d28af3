/*
 * Exposes a given field map as a read-only Map by delegating every call to it.
 */
package nl.daldevio.android.energy.type

class HomeConnectSolarTaskScheduleWindowMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
