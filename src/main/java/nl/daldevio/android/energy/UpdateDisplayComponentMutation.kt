package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.UpdateDisplayComponentMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateDisplayComponentMutation_VariablesAdapter
import nl.daldevio.android.energy.fragment.DisplayComponent
import nl.daldevio.android.energy.fragment.DisplayComponentSource
import nl.daldevio.android.energy.fragment.DisplayTarget
import nl.daldevio.android.energy.selections.UpdateDisplayComponentMutationSelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentInput
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Being a data class, two mutations with equal input, homeId and identifier compare equal.
 */
data class UpdateDisplayComponentMutation(
  val input: DisplayComponentInput,
  val homeId: Int,
  val identifier: String
) : Mutation<UpdateDisplayComponentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes input, homeId and identifier under the names the document declares as $input, $homeId
    // and $identifier; each is non-null there, matching the non-null constructor parameters.
    UpdateDisplayComponentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateDisplayComponentMutation_ResponseAdapter.Data.obj()

  /**
   * The root selection set used to read and write this response, typed as the schema's Mutation
   * root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(UpdateDisplayComponentMutationSelections.__root)
  .build()

  data class Data(
    val display: Display
  ) : Mutation.Data {
    data class Display(
      val updateComponentSource: UpdateComponentSource
    ) {
      data class UpdateComponentSource(
        val component: Component
      ) {
        /**
         * __typename is requested before each fragment spread, so it is always present when the
         * response is parsed.
         */
        data class Component(
          val __typename: String,
          override val index: Int,
          override val sources: List<Component.Source>,
          override val selectedSource: Component.SelectedSource?,
          override val targetValueLive: String?,
          override val targetValueToday: String?,
          override val mode: DisplayComponentView?
        ) : DisplayComponent {
          data class Source(
            override val source: Source_2
          ) : DisplayComponent.Source {
            /**
             * Named Source_2 because the enclosing wrapper class is already called Source and the
             * response nests a source field inside each entry.
             */
            data class Source_2(
              override val __typename: String,
              override val identifier: String,
              override val graphType: GraphType?,
              override val name: String?,
              override val icon: Icon,
              override val availableDisplayModes: List<AvailableDisplayMode>
            ) : DisplayComponentSource, DisplayComponent.Source.Source_2 {
              data class AvailableDisplayMode(
                override val mode: DisplayComponentView?,
                override val defaultTargetLive: DefaultTargetLive?,
                override val defaultTargetToday: DefaultTargetToday?
              ) : DisplayComponentSource.AvailableDisplayMode, DisplayComponent.Source.Source_2.AvailableDisplayMode {
                data class DefaultTargetLive(
                  override val __typename: String,
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?
                ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                  companion object {
                    /**
                     * The class implements DisplayTarget, so this cast never returns null.
                     */
                    fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }

                data class DefaultTargetToday(
                  override val __typename: String,
                  override val value: String,
                  override val unit: DisplayValueUnit,
                  override val currencyCode: CurrencyCode?
                ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayComponent.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                  companion object {
                    fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                  }
                }
              }

              companion object {
                /**
                 * Source_2 implements DisplayComponentSource, so the result is never null.
                 */
                fun Source_2.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
              }
            }
          }

          data class SelectedSource(
            override val __typename: String,
            override val identifier: String,
            override val graphType: GraphType?,
            override val name: String?,
            override val icon: Icon,
            override val availableDisplayModes: List<AvailableDisplayMode>
          ) : DisplayComponentSource, DisplayComponent.SelectedSource {
            data class AvailableDisplayMode(
              override val mode: DisplayComponentView?,
              override val defaultTargetLive: DefaultTargetLive?,
              override val defaultTargetToday: DefaultTargetToday?
            ) : DisplayComponentSource.AvailableDisplayMode, DisplayComponent.SelectedSource.AvailableDisplayMode {
              data class DefaultTargetLive(
                override val __typename: String,
                override val value: String,
                override val unit: DisplayValueUnit,
                override val currencyCode: CurrencyCode?
              ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetLive, DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                companion object {
                  fun DefaultTargetLive.displayTarget(): DisplayTarget? = this as? DisplayTarget
                }
              }

              data class DefaultTargetToday(
                override val __typename: String,
                override val value: String,
                override val unit: DisplayValueUnit,
                override val currencyCode: CurrencyCode?
              ) : DisplayTarget, DisplayComponentSource.AvailableDisplayMode.DefaultTargetToday, DisplayComponent.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                companion object {
                  fun DefaultTargetToday.displayTarget(): DisplayTarget? = this as? DisplayTarget
                }
              }
            }

            companion object {
              fun SelectedSource.displayComponentSource(): DisplayComponentSource? = this as? DisplayComponentSource
            }
          }

          companion object {
            /**
             * Component implements DisplayComponent, so the result is never null.
             */
            fun Component.displayComponent(): DisplayComponent? = this as? DisplayComponent
          }
        }
      }
    }
  }

  companion object {
    /**
     * The server may resolve the operation by this id instead of by the text, so the id has to
     * stay in step with OPERATION_DOCUMENT whenever the document changes.
     */
    const val OPERATION_ID: String = "29d963e5204ab6983c6d8eff289abf97afdd079ad860d24b1bdf22bd05b54ae5"

    /**
     * Names in the document are aliased (availableDisplayModes for availableDisplayViews, mode for
     * view, selectedSource for source), and the response adapter reads the aliased keys, so
     * changing an alias here also means changing the matching property and adapter. The
     * backslashes stop Kotlin from treating each variable name as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateDisplayComponent(\$input: DisplayComponentInput!, \$homeId: Int!, \$identifier: String!) { display(homeId: \$homeId, identifier: \$identifier) { updateComponentSource(input: \$input) { component { __typename ...DisplayComponent } } } }  fragment DisplayTarget on DisplayTargetValue { value unit currencyCode }  fragment DisplayComponentSource on Source { identifier graphType name icon availableDisplayModes: availableDisplayViews { mode: view defaultTargetLive { __typename ...DisplayTarget } defaultTargetToday { __typename ...DisplayTarget } } }  fragment DisplayComponent on DisplayUsageComponent { index sources { source { __typename ...DisplayComponentSource } } selectedSource: source { __typename ...DisplayComponentSource } targetValueLive targetValueToday mode: view }"

    const val OPERATION_NAME: String = "UpdateDisplayComponent"

    /**
     * Builds a Data for tests without a server: fields not set in block are filled by the resolver
     * from the schema, and the result passes through the same response adapter and selections as a
     * real reply.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ): Data = buildData(UpdateDisplayComponentMutation_ResponseAdapter.Data, UpdateDisplayComponentMutationSelections.__root, "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
