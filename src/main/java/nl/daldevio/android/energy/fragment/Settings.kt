/*
 * Models a settings object with an identifier, an optional name and a list of sources. Each source
 * has an icon and an optional graph whose optional subgraph list holds identifiers. The companion
 * helpers narrow a Settings to other interfaces by type check and return null when it does not
 * implement them.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.Icon

interface Settings {
  val __typename: String

  val identifier: String

  val name: String?

  val sources: List<Source>

  companion object {
    fun Settings.asCloudDevice(): CloudDeviceSettings? = if (this is CloudDeviceSettings) this else
        null

    fun Settings.cloudDeviceType(): CloudDeviceType? = if (this is CloudDeviceType) this else null
  }

  interface Source {
    val graph: Graph?

    val icon: Icon

    val identifier: String

    val name: String?

    interface Graph {
      val identifier: String

      val subgraphs: List<Subgraph>?

      interface Subgraph {
        val identifier: String
      }
    }
  }
}
