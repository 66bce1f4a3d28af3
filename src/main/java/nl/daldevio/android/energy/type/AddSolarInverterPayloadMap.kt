/*
 * Read-only Map whose every lookup and iteration is delegated to the __fields map passed in.
 */
package nl.daldevio.android.energy.type

class AddSolarInverterPayloadMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
