/*
 * Describes a rate offer as read-only interfaces, with an optional fixed tariff and an optional
 * dynamic tariff, each carrying a selection flag and display texts. A fixed rate has a required
 * regular rate and an optional off-peak rate. A dynamic rate has market-area and VAT choices,
 * additional costs and the current hourly rate. Several nested members extend the shared Value
 * interface, so callers can handle them alike.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.CurrencyCode

interface Rates {
  val displayName: String

  val isHidden: Boolean

  /**
   * Either rate block may be null, so callers must handle a Rates with neither, one or both of the
   * fixed and dynamic parts present.
   */
  val fixedRate: FixedRate?

  val dynamicRate: DynamicRate?

  interface FixedRate {
    val isSelected: Boolean

    val displayName: String

    val footerText: String?

    val regularRate: RegularRate

    val offPeakRate: OffPeakRate?

    interface RegularRate : nl.daldevio.android.energy.fragment.Value {
      val __typename: String

      override val value: String?

      override val displayValue: String?

      override val currencyCode: CurrencyCode

      override val isHidden: Boolean

      override val displayName: String

      companion object {
        /**
         * RegularRate already extends Value, so the type check passes for every receiver and the
         * result is the receiver itself typed as Value. OffPeakRate and AdditionalCosts repeat the
         * same pattern.
         */
        fun Rates.FixedRate.RegularRate.value(): nl.daldevio.android.energy.fragment.Value? =
            if (this is nl.daldevio.android.energy.fragment.Value) this else null
      }
    }

    interface OffPeakRate : nl.daldevio.android.energy.fragment.Value {
      val __typename: String

      override val value: String?

      override val displayValue: String?

      override val currencyCode: CurrencyCode

      override val isHidden: Boolean

      override val displayName: String

      companion object {
        fun Rates.FixedRate.OffPeakRate.value(): nl.daldevio.android.energy.fragment.Value? =
            if (this is nl.daldevio.android.energy.fragment.Value) this else null
      }
    }
  }

  interface DynamicRate {
    val isSelected: Boolean

    val marketArea: MarketArea

    val vatPercentage: VatPercentage

    val additionalCosts: AdditionalCosts

    val currentHourlyRate: CurrentHourlyRate

    val footerText: String?

    val displayName: String

    /**
     * Market area and VAT percentage each pair a current display value with a list of option
     * entries, and each entry has its own isSelected flag.
     */
    interface MarketArea {
      val displayValue: String

      val displayName: String

      val isHidden: Boolean

      val values: List<Value>

      interface Value {
        val isSelected: Boolean

        val marketArea: String
      }
    }

    interface VatPercentage {
      val value: String

      val displayValue: String

      val displayName: String

      val isHidden: Boolean

      val values: List<Value>

      interface Value {
        val isSelected: Boolean

        val value: String

        val displayValue: String?
      }
    }

    interface AdditionalCosts : nl.daldevio.android.energy.fragment.Value {
      val __typename: String

      override val value: String?

      override val displayValue: String?

      override val currencyCode: CurrencyCode

      override val isHidden: Boolean

      override val displayName: String

      companion object {
        fun Rates.DynamicRate.AdditionalCosts.value(): nl.daldevio.android.energy.fragment.Value? =
            if (this is nl.daldevio.android.energy.fragment.Value) this else null
      }
    }

    /**
     * CurrentHourlyRate has the same properties as Value but does not extend it, unlike
     * AdditionalCosts, so it cannot be passed where a Value is required.
     */
    interface CurrentHourlyRate {
      val currencyCode: CurrencyCode

      val isHidden: Boolean

      val displayName: String

      val value: String?

      val displayValue: String?
    }
  }
}
