/*
 * Wraps a field map and forwards all Map calls to it unchanged.
 */
package nl.daldevio.android.energy.type

class HomeMap(
  `__fields`: Map<String, Any?>
) : Map<String, Any?> by `__fields`
