/*
 * Immutable data class holding a list of identifier strings, compared by value.
 */
package nl.daldevio.android.energy.type

data class IntegrationDeviceRemoveInput(
  val identifier: List<String>,
)
