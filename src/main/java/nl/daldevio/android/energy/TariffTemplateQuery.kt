/*
 * Describes a GraphQL query that fetches one home, chosen by homeId, with its navigation start
 * date and its tariff template for one category, including required import rates and optional
 * export rates. The query class gives Apollo the operation id, name and text, writes the two
 * variables through the variables adapter, and returns the response adapter that turns the JSON
 * reply into the nested Data classes. The Data tree follows the selection set: Home, then
 * TariffTemplate, then ImportRates and ExportRates. ImportRates and ExportRates are separate types
 * with the same shape, and both implement the Rates fragment interface, so code written against
 * Rates handles either. The companion can also build a Data value from a fake resolver, with no
 * server response to parse.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.TariffTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.TariffTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.Rates
import nl.daldevio.android.energy.selections.TariffTemplateQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import org.joda.time.DateTime

/**
 * homeId and category fill $homeId: Int! and $category: TariffCategory! in the document. Both are
 * non-null here and in the schema text. As a data class, two queries with equal arguments compare
 * equal.
 */
data class TariffTemplateQuery(
  val homeId: Int,
  val category: TariffCategory,
) : Query<TariffTemplateQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * "TariffTemplate" matches the operation name written in OPERATION_DOCUMENT, so the two must be
   * renamed together.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Passes this query to the variables adapter, which reads homeId and category from it. The
   * scalar adapters are handed through untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TariffTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object. That adapter builds the classes
   * below, so their constructors and the adapter must agree.
   */
  override fun adapter(): Adapter<Data> = TariffTemplateQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root field "data" of the schema's Query type, with its subfields taken from
   * TariffTemplateQuerySelections.__root rather than listed here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = nl.daldevio.android.energy.type.Query.type
  )
  .selections(TariffTemplateQuerySelections.__root)
  .build()

  /**
   * home is nullable, so a reply with a null home still parses. Callers must check for null before
   * they reach tariffTemplate.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    // navigationStartDate, and startDate below, are Joda DateTime values. Parsing them therefore
    // depends on a matching custom scalar adapter in the supplied CustomScalarAdapters.
    data class Home(
      val navigationStartDate: DateTime,
      val tariffTemplate: TariffTemplate,
    ) {
      /**
       * importRates cannot be null, but exportRates can, and so can the template's name.
       */
      data class TariffTemplate(
        val category: TariffCategory,
        val name: String?,
        val startDate: DateTime,
        val importRates: ImportRates,
        val exportRates: ExportRates?,
      ) {
        /**
         * Holds __typename next to the Rates fragment fields, because the document asks for
         * __typename beside each ...Rates spread. Its nested classes repeat those under
         * ImportRates field for field.
         */
        data class ExportRates(
          val __typename: String,
          override val displayName: String,
          override val isHidden: Boolean,
          override val fixedRate: FixedRate,
          override val dynamicRate: DynamicRate?,
        ) : Rates {
          companion object {
            /**
             * ExportRates always implements Rates, so this safe cast never yields null for a
             * non-null receiver.
             */
            fun ExportRates.rates(): Rates? = this as? Rates
          }

          /**
           * regularRate is always present, while offPeakRate may be null.
           */
          data class FixedRate(
            override val isSelected: Boolean,
            override val displayName: String,
            override val footerText: String?,
            override val regularRate: RegularRate,
            override val offPeakRate: OffPeakRate?,
          ) : Rates.FixedRate {
            /**
             * Implements both the Value fragment and the Rates regular-rate interface. value and
             * displayValue stay nullable strings, so any arithmetic first needs parsing and a null
             * check.
             */
            data class RegularRate(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.FixedRate.RegularRate {
              companion object {
                /**
                 * The cast cannot fail, because RegularRate declares Value as a supertype. The
                 * helper exists for fragment-style access.
                 */
                fun RegularRate.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }

            data class OffPeakRate(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.FixedRate.OffPeakRate {
              companion object {
                fun OffPeakRate.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }
          }

          /**
           * The whole dynamicRate may be null at the rates level. Once it is present, all four of
           * its parts (marketArea, additionalCosts, vatPercentage, currentHourlyRate) are
           * non-null.
           */
          data class DynamicRate(
            override val isSelected: Boolean,
            override val displayName: String,
            override val footerText: String?,
            override val marketArea: MarketArea,
            override val additionalCosts: AdditionalCosts,
            override val vatPercentage: VatPercentage,
            override val currentHourlyRate: CurrentHourlyRate,
          ) : Rates.DynamicRate {
            /**
             * values lists the market areas, each with its own isSelected flag. Nothing here
             * enforces how many of them are selected.
             */
            data class MarketArea(
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String,
              override val values: List<Value>,
            ) : Rates.DynamicRate.MarketArea {
              /**
               * Its name is local to MarketArea, so it is a separate type from VatPercentage.Value
               * and from the Value fragment.
               */
              data class Value(
                override val marketArea: String,
                override val isSelected: Boolean,
              ) : Rates.DynamicRate.MarketArea.Value
            }

            /**
             * Reuses the Value fragment, as the fixed rates do, so the same value() cast helper
             * applies.
             */
            data class AdditionalCosts(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.DynamicRate.AdditionalCosts {
              companion object {
                fun AdditionalCosts.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }

            /**
             * Unlike the money values, value and displayValue are non-null strings here. Each
             * option in values has a displayValue that may be null.
             */
            data class VatPercentage(
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String,
              override val value: String,
              override val values: List<Value>,
            ) : Rates.DynamicRate.VatPercentage {
              data class Value(
                override val value: String,
                override val displayValue: String?,
                override val isSelected: Boolean,
              ) : Rates.DynamicRate.VatPercentage.Value
            }

            /**
             * Has the same fields as a money value, but the document selects them directly and not
             * through ...Value. So there is no __typename and no value() helper.
             */
            data class CurrentHourlyRate(
              override val isHidden: Boolean,
              override val displayName: String,
              override val value: String?,
              override val displayValue: String?,
              override val currencyCode: CurrencyCode,
            ) : Rates.DynamicRate.CurrentHourlyRate
          }
        }

        /**
         * Mirrors ExportRates exactly but is non-null in TariffTemplate, so every parsed template
         * has import rates.
         */
        data class ImportRates(
          val __typename: String,
          override val displayName: String,
          override val isHidden: Boolean,
          override val fixedRate: FixedRate,
          override val dynamicRate: DynamicRate?,
        ) : Rates {
          companion object {
            fun ImportRates.rates(): Rates? = this as? Rates
          }

          data class FixedRate(
            override val isSelected: Boolean,
            override val displayName: String,
            override val footerText: String?,
            override val regularRate: RegularRate,
            override val offPeakRate: OffPeakRate?,
          ) : Rates.FixedRate {
            data class RegularRate(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.FixedRate.RegularRate {
              companion object {
                fun RegularRate.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }

            data class OffPeakRate(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.FixedRate.OffPeakRate {
              companion object {
                fun OffPeakRate.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }
          }

          data class DynamicRate(
            override val isSelected: Boolean,
            override val displayName: String,
            override val footerText: String?,
            override val marketArea: MarketArea,
            override val additionalCosts: AdditionalCosts,
            override val vatPercentage: VatPercentage,
            override val currentHourlyRate: CurrentHourlyRate,
          ) : Rates.DynamicRate {
            data class MarketArea(
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String,
              override val values: List<Value>,
            ) : Rates.DynamicRate.MarketArea {
              data class Value(
                override val marketArea: String,
                override val isSelected: Boolean,
              ) : Rates.DynamicRate.MarketArea.Value
            }

            data class AdditionalCosts(
              override val __typename: String,
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String?,
              override val value: String?,
              override val currencyCode: CurrencyCode,
            ) : nl.daldevio.android.energy.fragment.Value, Rates.DynamicRate.AdditionalCosts {
              companion object {
                fun AdditionalCosts.value(): nl.daldevio.android.energy.fragment.Value? =
                    this as? nl.daldevio.android.energy.fragment.Value
              }
            }

            data class VatPercentage(
              override val isHidden: Boolean,
              override val displayName: String,
              override val displayValue: String,
              override val value: String,
              override val values: List<Value>,
            ) : Rates.DynamicRate.VatPercentage {
              data class Value(
                override val value: String,
                override val displayValue: String?,
                override val isSelected: Boolean,
              ) : Rates.DynamicRate.VatPercentage.Value
            }

            data class CurrentHourlyRate(
              override val isHidden: Boolean,
              override val displayName: String,
              override val value: String?,
              override val displayValue: String?,
              override val currencyCode: CurrencyCode,
            ) : Rates.DynamicRate.CurrentHourlyRate
          }
        }
      }
    }
  }

  /**
   * Holds the operation constants read by id(), name() and document(), plus a builder for fake
   * data.
   */
  companion object {
    const val OPERATION_ID: String = "4b59e486aa553e057bd353a9f8a6b7766505506a407cda7faacf1ab00affca79"

    const val OPERATION_NAME: String = "TariffTemplate"

    /**
     * A getter, so the string is built anew on each access. ${'$'} yields a literal dollar sign,
     * because a bare $ would start a Kotlin string template. The Value and Rates fragment
     * definitions follow the query text, and each fragment spread is paired with __typename.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TariffTemplate(${'$'}homeId: Int!, ${'$'}category: TariffCategory!) { home(id: ${'$'}homeId) { navigationStartDate tariffTemplate(category: ${'$'}category) { category name startDate importRates { __typename ...Rates } exportRates { __typename ...Rates } } } }  fragment Value on TariffValueMoney { isHidden displayName displayValue value currencyCode }  fragment Rates on TariffRates { displayName isHidden fixedRate { isSelected displayName footerText regularRate { __typename ...Value } offPeakRate { __typename ...Value } } dynamicRate { isSelected displayName footerText marketArea { isHidden displayName displayValue values { marketArea isSelected } } additionalCosts { __typename ...Value } vatPercentage { isHidden displayName displayValue value values { value displayValue isSelected } } currentHourlyRate { isHidden displayName value displayValue currencyCode } } }"

    /**
     * Builds Data with no network. buildQuery runs block on a QueryBuilder to set chosen fields,
     * and the resolver, by default DefaultFakeResolver over every schema type, supplies the
     * remaining values. buildData then reads the result through the Data response adapter, using
     * the root selections and the typename "Query".
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
      TariffTemplateQuery_ResponseAdapter.Data,
      TariffTemplateQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
