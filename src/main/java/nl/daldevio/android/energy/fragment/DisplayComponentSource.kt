/*
 * Shared shape of a display source: an identifier, an optional name, an icon, an optional graph
 * type and the display modes it supports. Each mode may offer default live and today targets, and
 * each target is a DisplayTarget with a typename. DisplayComponent's SelectedSource and Source_2
 * both extend this type, so code written against it accepts either one.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon

interface DisplayComponentSource {

  /**
   * Non-null list, so a source with no modes gives an empty list.
   */
  val availableDisplayModes: List<AvailableDisplayMode>

  val graphType: GraphType?

  val icon: Icon

  val identifier: String

  val name: String?

  interface AvailableDisplayMode {

    // Either default may be null independently of the other, and mode itself is nullable too.
    val defaultTargetLive: DefaultTargetLive?

    val defaultTargetToday: DefaultTargetToday?

    val mode: DisplayComponentView?

    interface DefaultTargetLive : DisplayTarget {

      override val currencyCode: CurrencyCode?

      override val unit: DisplayValueUnit

      override val value: String

      val __typename: String

      companion object {
        /**
         * Always non-null, since DefaultTargetLive extends DisplayTarget.
         */
        fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
      }
    }

    interface DefaultTargetToday : DisplayTarget {

      override val currencyCode: CurrencyCode?

      override val unit: DisplayValueUnit

      override val value: String

      val __typename: String

      companion object {
        /**
         * Always non-null, since DefaultTargetToday extends DisplayTarget.
         */
        fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
      }
    }
  }
}
