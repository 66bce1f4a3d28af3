/*
 * Presents a field map as a DisplayDashboardMap, delegating all Map reads to it.
 */
package nl.daldevio.android.energy.type

class OtherDisplayDashboardMap(
  __fields: Map<String, Any?>,
) : DisplayDashboardMap, Map<String, Any?> by __fields
