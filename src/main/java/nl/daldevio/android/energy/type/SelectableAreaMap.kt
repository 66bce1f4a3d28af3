/*
 * Read-only map view that forwards every Map call to the given fields.
 */
package nl.daldevio.android.energy.type

class SelectableAreaMap(
  `__fields`: Map<String, Any?>,
) : Map<String, Any?> by `__fields`
