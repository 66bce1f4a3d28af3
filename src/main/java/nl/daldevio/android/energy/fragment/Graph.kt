/*
 * Graph description with an identifier, an optional name, a type and a typename. It can be used as
 * a GraphIdentifier.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.GraphType

interface Graph : GraphIdentifier {

  override val identifier: String

  val name: String?

  val type: GraphType

  val __typename: String

  companion object {
    /**
     * Always non-null, since Graph extends GraphIdentifier.
     */
    fun Graph.graphIdentifier(): GraphIdentifier? = this as? GraphIdentifier
  }
}
