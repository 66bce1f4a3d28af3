/*
 * A read-only map over the given fields that sends every lookup to them.
 */
package nl.daldevio.android.energy.type

public class EmsDetailsMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
