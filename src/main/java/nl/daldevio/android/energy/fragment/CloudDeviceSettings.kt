/*
 * Settings view of a cloud device that joins the Settings and CloudDeviceType contracts. It adds
 * online state, version, Wi-Fi name and strength, and status messages. The device may be
 * controlled by another unit, whose EMS details give a battery group mode, a safety flag, and
 * charge and discharge limits as display strings. Source, Graph and Subgraph narrow the matching
 * Settings types, so code holding a CloudDeviceSettings gets these subtypes without casting.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.Icon

interface CloudDeviceSettings : Settings, CloudDeviceType {

  /**
   * Nullable. The controlling unit has its own identifier, name and onlineState, which are
   * separate from this device's fields.
   */
  val controlledBy: ControlledBy?

  override val identifier: String

  val model: String?

  override val name: String?

  val onlineState: DeviceOnlineState?

  override val sources: List<Source>

  /**
   * Nullable list, so callers must handle both null and an empty list.
   */
  val statusMessages: List<StatusMessage>?

  override val type: String

  val version: String?

  val wifiSSID: String?

  val wifiStrength: Int?

  override val __typename: String

  /**
   * Title and message are non-null, while action may be null.
   */
  interface StatusMessage {

    val action: String?

    val message: String

    val title: String

    val isError: Boolean
  }

  interface ControlledBy {

    val emsDetails: EmsDetails?

    val identifier: String

    val name: String?

    val onlineState: DeviceOnlineState?

    interface EmsDetails {

      // The group mode is required whenever EMS details are present, and both limits are always
      // supplied as display strings.
      val batteryGroupMode: EmsBatteryGroupMode

      val maxCharge: MaxCharge

      val maxDischarge: MaxDischarge

      val isSafetyRestricted: Boolean

      interface MaxCharge {

        val displayString: String
      }

      interface MaxDischarge {

        val displayString: String
      }
    }
  }

  /**
   * Overrides narrow graph to this file's Graph, whose subgraphs are in turn this file's Subgraph.
   */
  interface Source : nl.daldevio.android.energy.fragment.Settings.Source {

    override val graph: Graph?

    override val icon: Icon

    override val identifier: String

    override val name: String?

    interface Graph : nl.daldevio.android.energy.fragment.Settings.Source.Graph {

      override val identifier: String

      override val subgraphs: List<Subgraph>

      interface Subgraph : nl.daldevio.android.energy.fragment.Settings.Source.Graph.Subgraph {

        override val identifier: String
      }
    }
  }
}
