/*
 * Field map that is also an ITaskMap and forwards every Map call to the given map.
 */
package nl.daldevio.android.energy.type

class TariffTaskMap(
  __fields: Map<String, Any?>
) : ITaskMap, Map<String, Any?> by __fields
