/*
 * Read-only Map view over a field map, such as the one GraphHeaderValueBuilder.build passes in.
 */
package nl.daldevio.android.energy.type

public class GraphHeaderValueMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
