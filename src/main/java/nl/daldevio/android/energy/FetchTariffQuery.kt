/*
 * Declares one GraphQL query for the Apollo Kotlin client that fetches a single tariff, with its
 * import and optional export rates, for one home. The two constructor values are the query
 * variables: serializeVariables writes them to JSON, and Apollo sends them with the fixed text
 * that document() and id() return. The server's answer is read by the object adapter from
 * adapter() into the nested Data classes. Those classes mirror the selection set one to one, and
 * rootField() exposes the same selections for cache normalization. The companion's Data function
 * builds fake responses from the same adapter and selections.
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

import nl.daldevio.android.energy.adapter.FetchTariffQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchTariffQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.Rates
import nl.daldevio.android.energy.fragment.Value
import nl.daldevio.android.energy.selections.FetchTariffQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

import org.joda.time.DateTime

/**
 * homeId fills the Int! variable and tariffIdentifier fills the ID! variable of the document, so
 * neither may be null. As a data class, two instances with equal arguments compare equal.
 */
data class FetchTariffQuery(
  val homeId: Int,
  val tariffIdentifier: String
) : Query<FetchTariffQuery.Data> {

  /**
   * The response root. home is nullable, so a request can succeed and still carry no home, and
   * callers must check it before reaching the tariff.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    /**
     * navigationStartDate is a Joda DateTime rather than a string, so it depends on the custom
     * scalar adapters supplied at parse time.
     */
    data class Home(
      val navigationStartDate: DateTime,
      val extendedTariffs: ExtendedTariffs
    ) {
      data class ExtendedTariffs(
        val tariff: Tariff
      ) {
        /**
         * importRates is always present, while exportRates and name may be null. The two rate
         * trees have the same shape but are separate classes.
         */
        data class Tariff(
          val tariffIdentifier: String,
          val category: TariffCategory,
          val name: String?,
          val startDate: DateTime,
          val importRates: ImportRates,
          val exportRates: ExportRates?
        ) {
          /**
           * __typename is read because the document asks for it before spreading Rates.
           * Implementing the Rates fragment interface lets shared code handle import and export
           * rates alike.
           */
          data class ImportRates(
            val __typename: String,
            override val displayName: String,
            override val isHidden: Boolean,
            override val fixedRate: FixedRate,
            override val dynamicRate: DynamicRate?
          ) : Rates {
            companion object {
              /**
               * ImportRates already implements Rates, so this safe cast always succeeds and never
               * yields null.
               */
              public fun ImportRates.rates(): Rates? = this as? Rates
            }

            /**
             * regularRate is required but offPeakRate may be absent, for example on a single-rate
             * tariff.
             */
            data class FixedRate(
              override val isSelected: Boolean,
              override val displayName: String,
              override val footerText: String?,
              override val regularRate: RegularRate,
              override val offPeakRate: OffPeakRate?
            ) : Rates.FixedRate {
              /**
               * The amount fields value and displayValue arrive as nullable strings, not numbers,
               * so any arithmetic needs its own parsing.
               */
              data class RegularRate(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.FixedRate.RegularRate {
                companion object {
                  /**
                   * RegularRate implements Value, so this cast always returns the same object,
                   * never null.
                   */
                  public fun RegularRate.value(): Value? = this as? Value
                }
              }

              data class OffPeakRate(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.FixedRate.OffPeakRate {
                companion object {
                  /**
                   * OffPeakRate implements Value, so this cast always returns the same object,
                   * never null.
                   */
                  public fun OffPeakRate.value(): Value? = this as? Value
                }
              }
            }

            /**
             * When dynamicRate is present, all four of its parts are non-null. Only dynamicRate
             * itself is optional on the parent.
             */
            data class DynamicRate(
              override val isSelected: Boolean,
              override val displayName: String,
              override val footerText: String?,
              override val marketArea: MarketArea,
              override val additionalCosts: AdditionalCosts,
              override val vatPercentage: VatPercentage,
              override val currentHourlyRate: CurrentHourlyRate
            ) : Rates.DynamicRate {
              /**
               * Inside this class, Value means the nested MarketArea.Value declared below, not the
               * imported Value fragment. So values holds market area choices, each with an
               * isSelected flag, and no code here limits how many are selected.
               */
              data class MarketArea(
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String,
                override val values: List<Value>
              ) : Rates.DynamicRate.MarketArea {
                /**
                 * This name shadows the fragment interface Value within MarketArea. Renaming
                 * either one changes what the unqualified name refers to in this scope.
                 */
                data class Value(
                  override val marketArea: String,
                  override val isSelected: Boolean
                ) : Rates.DynamicRate.MarketArea.Value
              }

              /**
               * Unlike MarketArea, this class is outside any nested Value, so Value here is the
               * imported fragment interface that AdditionalCosts implements.
               */
              data class AdditionalCosts(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.DynamicRate.AdditionalCosts {
                companion object {
                  /**
                   * AdditionalCosts implements Value, so this cast always succeeds and never
                   * yields null.
                   */
                  public fun AdditionalCosts.value(): Value? = this as? Value
                }
              }

              /**
               * value and displayValue are non-null here, unlike the money fields, and values
               * lists the selectable VAT options.
               */
              data class VatPercentage(
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String,
                override val value: String,
                override val values: List<Value>
              ) : Rates.DynamicRate.VatPercentage {
                /**
                 * This name shadows the fragment Value within VatPercentage, just as
                 * MarketArea.Value does.
                 */
                data class Value(
                  override val value: String,
                  override val displayValue: String?,
                  override val isSelected: Boolean
                ) : Rates.DynamicRate.VatPercentage.Value
              }

              /**
               * The document selects these fields inline with no __typename and no Value spread,
               * so this class does not implement Value.
               */
              data class CurrentHourlyRate(
                override val isHidden: Boolean,
                override val displayName: String,
                override val value: String?,
                override val displayValue: String?,
                override val currencyCode: CurrencyCode
              ) : Rates.DynamicRate.CurrentHourlyRate
            }
          }

          /**
           * The shape matches ImportRates, but the types are distinct. An ImportRates part cannot
           * be passed where an ExportRates part is expected, except through the shared Rates
           * interfaces.
           */
          data class ExportRates(
            val __typename: String,
            override val displayName: String,
            override val isHidden: Boolean,
            override val fixedRate: FixedRate,
            override val dynamicRate: DynamicRate?
          ) : Rates {
            companion object {
              /**
               * ExportRates implements Rates, so this cast never returns null.
               */
              public fun ExportRates.rates(): Rates? = this as? Rates
            }

            data class FixedRate(
              override val isSelected: Boolean,
              override val displayName: String,
              override val footerText: String?,
              override val regularRate: RegularRate,
              override val offPeakRate: OffPeakRate?
            ) : Rates.FixedRate {
              data class RegularRate(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.FixedRate.RegularRate {
                companion object {
                  /**
                   * RegularRate implements Value, so this cast never returns null.
                   */
                  public fun RegularRate.value(): Value? = this as? Value
                }
              }

              data class OffPeakRate(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.FixedRate.OffPeakRate {
                companion object {
                  /**
                   * OffPeakRate implements Value, so this cast never returns null.
                   */
                  public fun OffPeakRate.value(): Value? = this as? Value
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
              override val currentHourlyRate: CurrentHourlyRate
            ) : Rates.DynamicRate {
              data class MarketArea(
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String,
                override val values: List<Value>
              ) : Rates.DynamicRate.MarketArea {
                data class Value(
                  override val marketArea: String,
                  override val isSelected: Boolean
                ) : Rates.DynamicRate.MarketArea.Value
              }

              data class AdditionalCosts(
                override val __typename: String,
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String?,
                override val value: String?,
                override val currencyCode: CurrencyCode
              ) : Value,
                  Rates.DynamicRate.AdditionalCosts {
                companion object {
                  /**
                   * AdditionalCosts implements Value, so this cast never returns null.
                   */
                  public fun AdditionalCosts.value(): Value? = this as? Value
                }
              }

              data class VatPercentage(
                override val isHidden: Boolean,
                override val displayName: String,
                override val displayValue: String,
                override val value: String,
                override val values: List<Value>
              ) : Rates.DynamicRate.VatPercentage {
                data class Value(
                  override val value: String,
                  override val displayValue: String?,
                  override val isSelected: Boolean
                ) : Rates.DynamicRate.VatPercentage.Value
              }

              data class CurrentHourlyRate(
                override val isHidden: Boolean,
                override val displayName: String,
                override val value: String?,
                override val displayValue: String?,
                override val currencyCode: CurrencyCode
              ) : Rates.DynamicRate.CurrentHourlyRate
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by id(). It is kept as a literal and is not computed at run time
     * from OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "b2b7611f42d1f910ec888fd2b2319fa0d9ac9681176bda25e92685f9eae16879"

    /**
     * ${'$'} emits a literal dollar sign, so $homeId stays a GraphQL variable and is not read as a
     * Kotlin template. The field order and nullability here must match the Data classes, the
     * response adapter and the selections, or parsing fails. The getter rebuilds the string on
     * each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query FetchTariff(${'$'}homeId: Int!, ${'$'}tariffIdentifier: ID!) { home(id: ${'$'}homeId) { navigationStartDate extendedTariffs { tariff(tariffIdentifier: ${'$'}tariffIdentifier) { tariffIdentifier category name startDate importRates { __typename ...Rates } exportRates { __typename ...Rates } } } } }  fragment Value on TariffValueMoney { isHidden displayName displayValue value currencyCode }  fragment Rates on TariffRates { displayName isHidden fixedRate { isSelected displayName footerText regularRate { __typename ...Value } offPeakRate { __typename ...Value } } dynamicRate { isSelected displayName footerText marketArea { isHidden displayName displayValue values { marketArea isSelected } } additionalCosts { __typename ...Value } vatPercentage { isHidden displayName displayValue value values { value displayValue isSelected } } currentHourlyRate { isHidden displayName value displayValue currencyCode } } }"

    /**
     * Matches the operation name written after "query" in the document.
     */
    public const val OPERATION_NAME: String = "FetchTariff"

    /**
     * Builds a Data tree without a server. block sets chosen fields through QueryBuilder, and
     * resolver supplies every field left unset from the schema. The result passes through the real
     * response adapter and root selections, typed as the "Query" root.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): FetchTariffQuery.Data = buildData(
      FetchTariffQuery_ResponseAdapter.Data,
      FetchTariffQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes homeId and tariffIdentifier. The custom
   * scalar adapters are passed through in case any variable needs one.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchTariffQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field response adapter so that it reads a whole JSON object into
   * Data.
   */
  override fun adapter(): Adapter<Data> = FetchTariffQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field with the same selections the response adapter uses, so a
   * normalized cache can walk the response by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
    )
    .selections(selections = FetchTariffQuerySelections.__root)
    .build()
}
