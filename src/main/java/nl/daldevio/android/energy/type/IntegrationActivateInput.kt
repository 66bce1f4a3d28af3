/*
 * Carries two non-null strings, code and state, as a value-equal input object.
 */
package nl.daldevio.android.energy.type

data class IntegrationActivateInput(
  val code: String,
  val state: String,
)
