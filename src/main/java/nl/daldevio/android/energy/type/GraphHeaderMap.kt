/*
 * Read-only Map that forwards every lookup to the field map it wraps.
 */
package nl.daldevio.android.energy.type

public class GraphHeaderMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
