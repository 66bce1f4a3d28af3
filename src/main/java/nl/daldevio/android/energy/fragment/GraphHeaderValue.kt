/*
 * One header value, with an optional arrow, unit and text and a required color string.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.GraphHeaderValueArrow

interface GraphHeaderValue {

  val arrow: GraphHeaderValueArrow?

  val color: String

  val unit: String?

  val value: String?
}
