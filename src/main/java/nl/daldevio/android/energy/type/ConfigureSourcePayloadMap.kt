/*
 * Exposes the supplied fields through the read-only Map interface by delegation.
 */
package nl.daldevio.android.energy.type

class ConfigureSourcePayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields {

}
