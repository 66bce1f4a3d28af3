/*
 * Inverter credentials made of an API key alone, with no site identifier.
 */
package nl.daldevio.android.energy.type

data class SolarInverterApiKeyCredentials(
  val apiKey: String,
)
