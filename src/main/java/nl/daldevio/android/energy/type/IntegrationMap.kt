/*
 * Read-only field map whose every lookup goes to the supplied __fields.
 */
package nl.daldevio.android.energy.type

class IntegrationMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
