/*
 * Read-only map view of the fields collected by a result builder.
 */
package nl.daldevio.android.energy.type

class LinkBatteryToControllerResultMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
