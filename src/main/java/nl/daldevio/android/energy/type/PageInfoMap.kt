/*
 * Wraps a field map, delegating every Map operation to it.
 */
package nl.daldevio.android.energy.type

class PageInfoMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
