/*
 * Describes one display component: its index, an optional view mode, an optional selected source,
 * the list of sources, and optional live and today target values. SelectedSource and each Source's
 * inner Source_2 both implement DisplayComponentSource. Each nests its own AvailableDisplayMode
 * and default target types, which narrow the shared ones. Default targets implement DisplayTarget
 * both directly and through the shared interface, so currency, unit and value can be read from
 * either form. The companion extension casts turn a narrowed type back into its shared interface.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon

interface DisplayComponent {

  val index: Int

  val mode: DisplayComponentView?

  val selectedSource: SelectedSource?

  val sources: List<Source>

  /**
   * Both targets are optional strings rather than numbers, so any numeric use needs parsing by the
   * caller.
   */
  val targetValueLive: String?

  val targetValueToday: String?

  /**
   * Same fields as Source.Source_2 but a separate type; code handling both should accept
   * DisplayComponentSource.
   */
  interface SelectedSource : DisplayComponentSource {

    override val availableDisplayModes: List<AvailableDisplayMode>

    override val graphType: GraphType?

    override val icon: Icon

    override val identifier: String

    override val name: String?

    val __typename: String

    // Narrows each default target to the nested types below, which are at once shared-interface
    // targets and DisplayTarget values.
    interface AvailableDisplayMode : DisplayComponentSource.AvailableDisplayMode {

      override val defaultTargetLive: DefaultTargetLive?

      override val defaultTargetToday: DefaultTargetToday?

      override val mode: DisplayComponentView?

      interface DefaultTargetLive : DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayTarget {

        override val currencyCode: CurrencyCode?

        override val unit: DisplayValueUnit

        override val value: String

        override val __typename: String

        companion object {
          /**
           * Always non-null, since DefaultTargetLive extends DisplayTarget.
           */
          fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
        }
      }

      interface DefaultTargetToday : DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayTarget {

        override val currencyCode: CurrencyCode?

        override val unit: DisplayValueUnit

        override val value: String

        override val __typename: String

        companion object {
          /**
           * Always non-null, since DefaultTargetToday extends DisplayTarget.
           */
          fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
        }
      }
    }

    companion object {
      /**
       * Always non-null, since SelectedSource extends DisplayComponentSource.
       */
      fun SelectedSource.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
    }
  }

  interface Source {

    /**
     * Non-null, so every entry in sources carries exactly one Source_2.
     */
    val source: Source_2

    /**
     * Field-for-field twin of SelectedSource, including its own nested display mode and target
     * types.
     */
    interface Source_2 : DisplayComponentSource {

      override val availableDisplayModes: List<AvailableDisplayMode>

      override val graphType: GraphType?

      override val icon: Icon

      override val identifier: String

      override val name: String?

      val __typename: String

      interface AvailableDisplayMode : DisplayComponentSource.AvailableDisplayMode {

        /**
         * Either default target may be null independently of the other.
         */
        override val defaultTargetLive: DefaultTargetLive?

        override val defaultTargetToday: DefaultTargetToday?

        override val mode: DisplayComponentView?

        interface DefaultTargetLive : DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayTarget {

          override val currencyCode: CurrencyCode?

          override val unit: DisplayValueUnit

          override val value: String

          override val __typename: String

          companion object {
            /**
             * Always non-null, since DefaultTargetLive extends DisplayTarget.
             */
            fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
          }
        }

        interface DefaultTargetToday : DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayTarget {

          override val currencyCode: CurrencyCode?

          override val unit: DisplayValueUnit

          override val value: String

          override val __typename: String

          companion object {
            /**
             * Always non-null, since DefaultTargetToday extends DisplayTarget.
             */
            fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
          }
        }
      }

      companion object {
        /**
         * Never returns null, because Source_2 already extends DisplayComponentSource.
         */
        fun Source_2.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
      }
    }
  }
}
