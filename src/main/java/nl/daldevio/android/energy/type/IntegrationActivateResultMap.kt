/*
 * Wraps a field map as a read-only integration activation result.
 */
package nl.daldevio.android.energy.type

public class IntegrationActivateResultMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
