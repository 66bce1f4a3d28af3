package nl.daldevio.android.energy.type

/**
 * Input fields for creating an HomeConnect SolarTask
 */
data class CreateHomeConnectSolarTaskInput(
  val actionDeviceIdentifier: String,
  val endTimeCondition: CreateTimerJobConfigInput,
  val isEnabled: Boolean,
  val startTimeCondition: CreateTimerJobConfigInput,
)
