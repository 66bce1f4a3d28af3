/*
 * Integration form of a tariff device whose optional details may be the Home Connect variant,
 * reached through the cast in the Details companion. That variant adds a display status and
 * message, remote-start readiness, and the selected program with its key, display texts and
 * duration.
 */
package nl.daldevio.android.energy.fragment

interface IntegrationDeviceHomeConnectTariffDevice : HomeConnectTariffDevice {

  val details: Details?

  override val name: String?

  override val __typename: String

  interface HomeConnectDeviceDetailsDetails : Details {

    val displayMessage: String?

    val displayStatus: String

    val selectedProgram: SelectedProgram?

    override val __typename: String

    val isReadyForRemoteStart: Boolean

    interface SelectedProgram {

      val displayDuration: String?

      val displayName: String?

      val displayString: String

      /**
       * Duration in seconds, nullable and separate from displayDuration, which is text.
       */
      val durationSeconds: Int?

      val programKey: String
    }
  }

  interface Details {

    val __typename: String

    companion object {
      /**
       * Returns null when details is any other concrete type.
       */
      fun Details.asHomeConnectDeviceDetails(): HomeConnectDeviceDetailsDetails? = this as? HomeConnectDeviceDetailsDetails
    }
  }
}
