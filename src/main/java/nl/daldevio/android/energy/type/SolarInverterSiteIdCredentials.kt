/*
 * Holds a single site identifier used as solar inverter credentials.
 */
package nl.daldevio.android.energy.type

data class SolarInverterSiteIdCredentials(
  val siteId: String,
)
