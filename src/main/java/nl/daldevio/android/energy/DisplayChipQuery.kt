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

import nl.daldevio.android.energy.adapter.DisplayChipQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.DisplayChipQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.fragment.DisplayTarget
import nl.daldevio.android.energy.selections.DisplayChipQuerySelections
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
 * The three properties are the variables of the document; all are declared non-null there (Int!,
 * String!, Int!), so none may be absent. index chooses which chip of the display is returned.
 */
data class DisplayChipQuery(
  val homeId: Int,
  val displayIdentifier: String,
  val index: Int,
) : Query<DisplayChipQuery.Data> {
  /**
   * Returned as the operation's identifier; see OPERATION_ID.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId, displayIdentifier and index under the names used in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DisplayChipQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the whole response into Data; obj() wraps the object adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = DisplayChipQuery_ResponseAdapter.Data.obj()

  /**
   * The root selections here must describe the same fields as OPERATION_DOCUMENT, since responses
   * are read against them.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(DisplayChipQuerySelections.__root).build()

  /**
   * Each level is nullable, so a missing home, display or chip each yield null at that level
   * rather than an error.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    // SelectedSource and Source_2 are separate classes with identical fields; code that must treat
    // both alike can go through DisplayComponentSource, which both implement.
    data class Home(
      /**
       * Returns a single display of the given home.
       */
      val display: Display?,
    ) {
      /**
       * A display that is used to present data for a particular home.
       */
      data class Display(
        /**
         * Returns a single display chip from the given display.
         */
        val chip: Chip?,
      ) {
        /**
         * Specialization of a display component to represent a chip (small UI element).
         */
        data class Chip(
          val __typename: String,
          /**
           * Order of the component within the rendered display.
           */
          override val index: Int,
          /**
           * List of possible sources a user can choose from to determine the values represented by
           * this component.
           */
          override val sources: List<Source>,
          /**
           * Current source for the component, that is used to determine the displayed value.
           */
          override val selectedSource: SelectedSource?,
          /**
           * The current value of the component, displayed in real-time.
           */
          override val targetValueLive: String?,
          /**
           * The current value based on a relative time frame, like a day (includes static value and
           * dynamic value range for that time frame).
           */
          override val targetValueToday: String?,
          /**
           * The view mode that is rendered for this component.
           */
          override val mode: DisplayComponentView?,
        ) : DisplayComponent {
          companion object {
            /**
             * Chip already implements DisplayComponent, so this cast never yields null.
             */
            fun Chip.displayComponent(): DisplayComponent? = this as? DisplayComponent
          }

          /**
           * A source across service, device and v1 product or for fallback compositions, a constant
           * value.
           */
          data class SelectedSource(
            override val __typename: String,
            /**
             * Unique identifier that can be used to identify the configured source. This ID may be
             * referenced in other layers, for example to reference a source for configuration.
             */
            override val identifier: String,
            override val graphType: GraphType?,
            override val name: String?,
            /**
             * An icon that can be used to visually represent the source.
             */
            override val icon: Icon,
            /**
             * The available modes for a component in a display.
             */
            override val availableDisplayModes: List<AvailableDisplayMode>,
          ) : DisplayComponentSource,
              DisplayComponent.SelectedSource {
            /**
             * SelectedSource implements DisplayComponentSource, so this cast never yields null.
             */
            companion object {
              fun SelectedSource.displayComponentSource(): DisplayComponentSource? =
                  this as? DisplayComponentSource
            }

            /**
             * Configuration for a specific mode of a component.
             */
            data class AvailableDisplayMode(
              /**
               * The mode of the available display. Mode represents the way data is being
               * visualized.
               */
              override val mode: DisplayComponentView?,
              /**
               * The description of the relative target value for this component.
               */
              override val defaultTargetLive: DefaultTargetLive?,
              /**
               * The description of the relative target value for this component.
               */
              override val defaultTargetToday: DefaultTargetToday?,
            ) : DisplayComponentSource.AvailableDisplayMode,
                DisplayComponent.SelectedSource.AvailableDisplayMode {
              /**
               * A value fetched for the target.
               */
              data class DefaultTargetLive(
                override val __typename: String,
                override val value: String,
                override val unit: DisplayValueUnit,
                override val currencyCode: CurrencyCode?,
              ) : DisplayTarget,
                  DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive,
                  DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                /**
                 * DefaultTargetLive implements DisplayTarget, so this cast never yields null.
                 */
                companion object {
                  fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                }
              }

              /**
               * The description of the relative target value for this component.
               */
              data class DefaultTargetToday(
                override val __typename: String,
                override val value: String,
                override val unit: DisplayValueUnit,
                override val currencyCode: CurrencyCode?,
              ) : DisplayTarget,
                  DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday,
                  DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                /**
                 * DefaultTargetToday implements DisplayTarget, so this cast never yields null.
                 */
                companion object {
                  fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                }
              }
            }
          }

          /**
           * Source in which you can indicate which service, device or v1 product is used to
           * retrieve a value.
           */
          data class Source(
            override val source: Source_2,
          ) : DisplayComponent.Source {
            /**
             * A source across service, device and v1 product or for fallback compositions, a constant
             * value.
             */
            data class Source_2(
              override val __typename: String,
              /**
               * Unique identifier that can be used to identify the configured source. This ID may be
               * referenced in other layers, for example to reference a source for configuration.
               */
              override val identifier: String,
              override val graphType: GraphType?,
              override val name: String?,
              /**
               * An icon that can be used to visually represent the source.
               */
              override val icon: Icon,
              /**
               * The available modes for a component in a display.
               */
              override val availableDisplayModes: List<AvailableDisplayMode>,
            ) : DisplayComponentSource,
                DisplayComponent.Source.Source_2 {
              /**
               * Source_2 implements DisplayComponentSource, so this cast never yields null.
               */
              companion object {
                fun Source_2.displayComponentSource(): DisplayComponentSource? =
                    this as? DisplayComponentSource
              }

              /**
               * Configuration for a specific mode of a component.
               */
              data class AvailableDisplayMode(
                /**
                 * The mode of the available display. Mode represents the way data is being
                 * visualized.
                 */
                override val mode: DisplayComponentView?,
                /**
                 * The description of the relative target value for this component.
                 */
                override val defaultTargetLive: DefaultTargetLive?,
                /**
                 * The description of the relative target value for this component.
                 */
                override val defaultTargetToday: DefaultTargetToday?,
              ) : DisplayComponentSource.AvailableDisplayMode,
                  DisplayComponent.Source.Source_2.AvailableDisplayMode {
                /**
                 * The description of the relative target value for this component.
                 */
                data class DefaultTargetLive(
                  override val __typename: String,
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?,
                ) : DisplayTarget,
                    DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive,
                    DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                  /**
                   * Same as the DefaultTargetLive under SelectedSource: the cast never yields
                   * null.
                   */
                  companion object {
                    fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }

                /**
                 * The description of the relative target value for this component.
                 */
                data class DefaultTargetToday(
                  override val __typename: String,
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?,
                ) : DisplayTarget,
                    DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday,
                    DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                  /**
                   * Same as the DefaultTargetToday under SelectedSource: the cast never yields
                   * null.
                   */
                  companion object {
                    fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier paired with OPERATION_DOCUMENT; when the document text changes, this value
     * has to be regenerated with it, or a server that looks operations up by id will resolve a
     * different query.
     */
    const val OPERATION_ID: String =
        "0171f9f71735a58b9e2bad0d4dc75e124607b4ec312f2c3dc6dc1da57cb1f7e0"

    const val OPERATION_NAME: String = "DisplayChipQuery"

    /**
     * Aliases in this document rename schema fields to the Kotlin property names:
     * availableDisplayViews becomes availableDisplayModes, view becomes mode, and the chip's
     * source becomes selectedSource. Renaming a property here means changing the alias in the
     * text, the response adapter and the selections together. __typename is requested next to each
     * fragment spread so the parser can check the concrete type.
     */
    val OPERATION_DOCUMENT: String
      get() = "query DisplayChipQuery(\$homeId: Int!, \$displayIdentifier: String!, \$index: Int!) { home(id: \$homeId) { display(identifier: \$displayIdentifier) { chip(index: \$index) { __typename ...DisplayComponent } } } }  fragment DisplayTarget on DisplayTargetValue { value unit currencyCode }  fragment DisplayComponentSource on Source { identifier graphType name icon availableDisplayModes: availableDisplayViews { mode: view defaultTargetLive { __typename ...DisplayTarget } defaultTargetToday { __typename ...DisplayTarget } } }  fragment DisplayComponent on DisplayUsageComponent { index sources { source { __typename ...DisplayComponentSource } } selectedSource: source { __typename ...DisplayComponentSource } targetValueLive targetValueToday mode: view }"

    /**
     * Builds a Data tree without a network call, filling every field left unset in block from
     * resolver. The default resolver draws values from the whole schema; "Query" is the root
     * typename the selections start from.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): nl.daldevio.android.energy.DisplayChipQuery.Data = buildData(
      DisplayChipQuery_ResponseAdapter.Data,
      DisplayChipQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
