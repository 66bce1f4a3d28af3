/*
 * A read-only tariff task field map that is also typed as an ITaskMap.
 */
package nl.daldevio.android.energy.type

class HomeConnectTariffTaskMap(
  __fields: Map<String, Any?>
) : ITaskMap,
    Map<String, Any?> by __fields
