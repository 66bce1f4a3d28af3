/*
 * Header shown for a graph, with optional costs text, a list of values and an isSingleValue flag.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.GraphHeaderValueArrow

interface GraphHeader {

  val costs: String?

  val values: List<Value>

  val isSingleValue: Boolean

  /**
   * Color is non-null, while arrow, unit and value may each be null.
   */
  interface Value : GraphHeaderValue {

    override val arrow: GraphHeaderValueArrow?

    override val color: String

    override val unit: String?

    override val value: String?

    val __typename: String

    companion object {
      /**
       * Always non-null, since Value extends GraphHeaderValue.
       */
      fun Value.graphHeaderValue(): GraphHeaderValue? = this as? GraphHeaderValue
    }
  }
}
