/*
 * Input that removes one tariff task, given by taskId.
 */
package nl.daldevio.android.energy.type

data class RemoveTariffTaskInput(
  val taskId: String,
)
