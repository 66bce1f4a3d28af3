/*
 * Read-only map that forwards every lookup to the given field map.
 */
package nl.daldevio.android.energy.type

class HomeConnectTariffTaskSchedulePeriodMap(
  `__fields`: Map<String, Any?>
) : Map<String, Any?> by `__fields`
