/*
 * Exposes the given fields as a read-only Map by delegation.
 */
package nl.daldevio.android.energy.type

class SelectableSourceMap(
  `__fields`: Map<String, Any?>,
) : Map<String, Any?> by `__fields`
