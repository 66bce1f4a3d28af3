/*
 * Read-only map view over builder fields, also typed as ITaskMap.
 */
package nl.daldevio.android.energy.type

public class HomeConnectSolarTaskMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields, ITaskMap
