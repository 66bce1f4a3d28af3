/*
 * Input holding the list of identifiers for adding integration devices.
 */
package nl.daldevio.android.energy.type

public data class IntegrationDeviceAddInput(
  public val identifier: List<String>,
)
