/*
 * Wraps a field map as a read-only integration deactivation result.
 */
package nl.daldevio.android.energy.type

public class IntegrationDeactivateResultMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
