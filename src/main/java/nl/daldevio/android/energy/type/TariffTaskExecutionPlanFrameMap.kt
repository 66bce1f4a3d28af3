/*
 * Read-only field map that forwards every Map call to the given map.
 */
package nl.daldevio.android.energy.type

class TariffTaskExecutionPlanFrameMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
