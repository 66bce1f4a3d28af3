package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.DisplayDashboardQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.DisplayDashboardQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.fragment.DisplayTarget
import nl.daldevio.android.energy.selections.DisplayDashboardQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Fetches the content of a dashboard configured for use on a connected display
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
data class DisplayDashboardQuery(
  val homeId: Int,
  val displayIdentifier: String,
  val dashboardIdentifier: String,
) : Query<DisplayDashboardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the operation name in OPERATION_DOCUMENT, "DisplayDashboard".
   */
  override fun name(): String = OPERATION_NAME

  /**
   * All three variables are non-null in the document (Int!, String!), which matches the non-null
   * constructor parameters. homeId, displayIdentifier and dashboardIdentifier become $homeId,
   * $displayIdentifier and $dashboardIdentifier.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DisplayDashboardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so the response is read as a JSON object rather than a bare
   * value.
   */
  override fun adapter(): Adapter<Data> = DisplayDashboardQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the compiled selection tree, typed as the schema's Query. Code that walks the response
   * by field starts here instead of parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).
      selections(DisplayDashboardQuerySelections.__root).
      build()

  /**
   * Fetches the content of a dashboard configured for use on a connected display
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    /**
     * Holds the data for a specific Home object
     */
    data class Home(
      val display: Display?,
    ) {
      /**
       * Holds information regarding a specific display setup
       */
      data class Display(
        val dashboard: Dashboard?,
      ) {
        /**
         * Holds information regarding the requested dashboard
         */
        sealed interface Dashboard {
          /**
           * Picks the implementation. A DisplayUsageDashboard is read as
           * DisplayUsageDashboardDashboard with wheels, and any other typename as OtherDashboard
           * with only __typename and name.
           */
          val __typename: String

          val name: String

          companion object {
            /**
             * Returns null for OtherDashboard, so callers must handle dashboards that carry no
             * wheels.
             */
            fun Dashboard.asDisplayUsageDashboard(): DisplayUsageDashboardDashboard? = this as? DisplayUsageDashboardDashboard
          }
        }

        /**
         * Holds information regarding the requested dashboard
         */
        data class DisplayUsageDashboardDashboard(
          override val __typename: String,
          override val name: String,
          val wheels: List<Wheel>,
        ) : Dashboard {
          /**
           * A single wheel component of a usage dashboard
           */
          data class Wheel(
            val __typename: String,
            override val index: Int,
            override val sources: List<Source>,
            override val selectedSource: SelectedSource?,
            /**
             * The selected targets value for the live component mode if set. Can be null.
             */
            override val targetValueLive: String?,
            /**
             * The selected targets value for the today component mode if set. Can be null.
             */
            override val targetValueToday: String?,
            /**
             * Display component view mode.
             */
            override val mode: DisplayComponentView?,
          ) : DisplayComponent {
            /**
             * One of the available display component sources
             */
            data class Source(
              override val source: Source_2,
            ) : DisplayComponent.Source {
              /**
               * Source or target
               */
              data class Source_2(
                override val __typename: String,
                /**
                 * The unique identifier of the target.
                 */
                override val identifier: String,
                /**
                 * Holds the graph type associated with the target data.
                 */
                override val graphType: GraphType?,
                /**
                 * The name of the target.
                 */
                override val name: String?,
                /**
                 * Icon for this specific type of target
                 */
                override val icon: Icon,
                /**
                 * A list of available display component modes and their default targets
                 */
                override val availableDisplayModes: List<AvailableDisplayMode>,
              ) : DisplayComponentSource, DisplayComponent.Source.Source_2 {
                /**
                 * All properties of a single available display mode
                 */
                data class AvailableDisplayMode(
                  /**
                   * Mode of the display component.
                   */
                  override val mode: DisplayComponentView?,
                  override val defaultTargetLive: DefaultTargetLive?,
                  override val defaultTargetToday: DefaultTargetToday?,
                ) : DisplayComponentSource.AvailableDisplayMode, DisplayComponent.Source.Source_2.AvailableDisplayMode {
                  /**
                   * Generic value definition of a target
                   */
                  data class DefaultTargetLive(
                    override val __typename: String,
                    /**
                     * Decimal value as string
                     */
                    override val value: String,
                    override val unit: DisplayValueUnit,
                    override val currencyCode: CurrencyCode?,
                  ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                    companion object {
                      /**
                       * Never null here, because DefaultTargetLive implements DisplayTarget. The
                       * nullable return only mirrors the fragment accessor shape.
                       */
                      fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                    }
                  }
                  /**
                   * Generic value definition of a target
                   */
                  data class DefaultTargetToday(
                    override val __typename: String,
                    /**
                     * Decimal value as string
                     */
                    override val value: String,
                    override val unit: DisplayValueUnit,
                    override val currencyCode: CurrencyCode?,
                  ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                    companion object {
                      /**
                       * Never null, because DefaultTargetToday implements DisplayTarget.
                       */
                      fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                    }
                  }
                }

                companion object {
                  /**
                   * Never null, because Source_2 implements DisplayComponentSource.
                   */
                  fun Source_2.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
                }
              }
            }
            /**
             * The source currently selected for this wheel
             */
            data class SelectedSource(
              override val __typename: String,
              /**
               * The unique identifier of the target.
               */
              override val identifier: String,
              /**
               * Holds the graph type associated with the target data.
               */
              override val graphType: GraphType?,
              /**
               * The name of the target.
               */
              override val name: String?,
              /**
               * Icon for this specific type of target
               */
              override val icon: Icon,
              /**
               * A list of available display component modes and their default targets
               */
              override val availableDisplayModes: List<AvailableDisplayMode>,
            ) : DisplayComponentSource, DisplayComponent.SelectedSource {
              /**
               * All properties of a single available display mode
               */
              data class AvailableDisplayMode(
                /**
                 * Mode of the display component.
                 */
                override val mode: DisplayComponentView?,
                override val defaultTargetLive: DefaultTargetLive?,
                override val defaultTargetToday: DefaultTargetToday?,
              ) : DisplayComponentSource.AvailableDisplayMode, DisplayComponent.SelectedSource.AvailableDisplayMode {
                /**
                 * Generic value definition of a target
                 */
                data class DefaultTargetLive(
                  override val __typename: String,
                  /**
                   * Decimal value as string
                   */
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?,
                ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                  companion object {
                    /**
                     * Never null, because this DefaultTargetLive implements DisplayTarget.
                     */
                    fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }
                /**
                 * Generic value definition of a target
                 */
                data class DefaultTargetToday(
                  override val __typename: String,
                  /**
                   * Decimal value as string
                   */
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?,
                ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                  companion object {
                    /**
                     * Never null, because this DefaultTargetToday implements DisplayTarget.
                     */
                    fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }
              }

              companion object {
                /**
                 * Never null, because SelectedSource implements DisplayComponentSource.
                 */
                fun SelectedSource.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
              }
            }

            companion object {
              /**
               * Never null, because Wheel implements DisplayComponent.
               */
              fun Wheel.displayComponent(): DisplayComponent? = this as? DisplayComponent
            }
          }
        }

        /**
         * Any dashboard that is not a usage dashboard
         */
        data class OtherDashboard(
          override val __typename: String,
          override val name: String,
        ) : Dashboard
      }
    }
  }

  companion object {
    /**
     * Opaque operation id returned by id(). It is tied to OPERATION_DOCUMENT, so changing the
     * document without changing this id sends a mismatched pair.
     */
    const val OPERATION_ID: String = "44caf2b8a6c8c21803a8e0ff77b50065384af857efc8c128bad8cc63c3d53b11"

    /**
     * The text after "query" must stay identical for the id to match. ${'$'} yields a literal
     * dollar sign, since a bare "$" would start a Kotlin string template. The fragments are
     * appended because the query spreads them. The aliases availableDisplayModes, mode and
     * selectedSource are the JSON keys the response adapter reads, and the Kotlin property names
     * follow them. The getter rebuilds the string on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query DisplayDashboard(${'$'}homeId: Int!, ${'$'}displayIdentifier: String!, ${'$'}dashboardIdentifier: String!) { home(id: ${'$'}homeId) { display(identifier: ${'$'}displayIdentifier) { dashboard(identifier: ${'$'}dashboardIdentifier) { __typename name ... on DisplayUsageDashboard { wheels { __typename ...DisplayComponent } } } } } }  fragment DisplayTarget on DisplayTargetValue { value unit currencyCode }  fragment DisplayComponentSource on Source { identifier graphType name icon availableDisplayModes: availableDisplayViews { mode: view defaultTargetLive { __typename ...DisplayTarget } defaultTargetToday { __typename ...DisplayTarget } } }  fragment DisplayComponent on DisplayUsageComponent { index sources { source { __typename ...DisplayComponentSource } } selectedSource: source { __typename ...DisplayComponentSource } targetValueLive targetValueToday mode: view }"

    const val OPERATION_NAME: String = "DisplayDashboard"

    /**
     * Builds a Data for tests without a server. Fields not set in block are filled by the resolver
     * from the schema, so an empty block still gives a complete Data. The cast holds because
     * buildData reads through the Data response adapter.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(DisplayDashboardQuery_ResponseAdapter.Data, DisplayDashboardQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
