/*
 * Home screen graph that extends Graph with an icon, an enabled flag, source capability flags and
 * the devices it uses. Each device has an identifier and an optional measurement type.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType

interface HomeScreenGraph : Graph {

  val icon: Icon

  override val identifier: String

  override val name: String?

  val source: Source

  override val type: GraphType

  val usedDevices: List<UsedDevice>

  override val __typename: String

  val isEnabled: Boolean

  interface UsedDevice {

    val identifier: String

    val measurementType: MeasurementType?
  }

  /**
   * Capabilities of the graph's source, given as live-data and three-phase support flags.
   */
  interface Source {

    val supportsLiveData: Boolean

    val supportsThreePhases: Boolean
  }

  companion object {
    /**
     * Always non-null, since HomeScreenGraph extends Graph.
     */
    fun HomeScreenGraph.graph(): Graph? = this as? Graph
  }
}
