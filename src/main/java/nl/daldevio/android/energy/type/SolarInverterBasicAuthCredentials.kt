/*
 * Holds the username and password pair for a solar inverter login.
 */
package nl.daldevio.android.energy.type

data class SolarInverterBasicAuthCredentials(
  val password: String,
  val username: String,
)
