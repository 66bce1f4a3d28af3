/*
 * Wraps a field map as a DisplayComponentMap, and all lookups are delegated to that map.
 */
package nl.daldevio.android.energy.type

public class OtherDisplayComponentMap(
  __fields: Map<String, Any?>,
) : DisplayComponentMap, Map<String, Any?> by __fields
