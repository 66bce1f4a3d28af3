package nl.daldevio.android.energy.type

/**
 * Input for adding a Solis inverter using Site ID credentials.
 */
data class AddSolisInverterInput(
  /** Site ID credentials of the inverter */
  val credentials: SolarInverterSiteIdCredentials,
  /** Home to add inverter to. */
  val homeId: Int,
)
