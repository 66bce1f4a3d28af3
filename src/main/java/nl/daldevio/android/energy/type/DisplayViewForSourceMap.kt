/*
 * A read-only Map that forwards every call to the builder's __fields.
 */
package nl.daldevio.android.energy.type

public class DisplayViewForSourceMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
