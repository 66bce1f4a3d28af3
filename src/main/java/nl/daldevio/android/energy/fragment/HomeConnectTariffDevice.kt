/*
 * Named device entry that can be downcast to its integration-device form.
 */
package nl.daldevio.android.energy.fragment

interface HomeConnectTariffDevice {

  val name: String?

  val __typename: String

  companion object {
    /**
     * Returns null when the object does not implement IntegrationDeviceHomeConnectTariffDevice.
     */
    fun HomeConnectTariffDevice.asIntegrationDevice(): IntegrationDeviceHomeConnectTariffDevice? = this as? IntegrationDeviceHomeConnectTariffDevice
  }
}
