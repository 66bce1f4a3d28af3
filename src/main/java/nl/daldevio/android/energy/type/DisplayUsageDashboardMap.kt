/*
 * Delegates all Map calls to the wrapped fields, typed as a DisplayDashboardMap.
 */
package nl.daldevio.android.energy.type

public class DisplayUsageDashboardMap(
  __fields: Map<String, kotlin.Any?>,
) : DisplayDashboardMap,
    Map<String, kotlin.Any?> by __fields
