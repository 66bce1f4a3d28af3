/*
 * Describes one GraphQL mutation that links a battery to a controller for a given home, for use
 * with an Apollo client. The client reads the operation id, document text and name from the
 * companion object, and writes the two constructor values as the `$homeId` and `$input` variables
 * through the variables adapter. It reads the JSON response through the response adapter into the
 * nested `Data` classes, which mirror the selection set of the document. The companion `Data`
 * factory builds a response object from a builder block and a fake resolver instead of from JSON.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.LinkBatteryToControllerMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.LinkBatteryToControllerMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.LinkBatteryToControllerMutationSelections
import nl.daldevio.android.energy.type.LinkBatteryToControllerInput
import nl.daldevio.android.energy.type.LinkBatteryToControllerResultCode
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class LinkBatteryToControllerMutation(
  val homeId: Int,
  val input: LinkBatteryToControllerInput
) : Mutation<LinkBatteryToControllerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes `homeId` and `input` under the variable names the document declares, so renaming a
   * property means changing the adapter too.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = LinkBatteryToControllerMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> = LinkBatteryToControllerMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at a field named "data" with the schema's Mutation type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(LinkBatteryToControllerMutationSelections.__root).build()

  data class Data(
    val home: Home
  ) : Mutation.Data {
    // `linkBatteryToController` is nullable, so a response that carries a `home` with no link
    // result still parses.
    data class Home(
      val linkBatteryToController: LinkBatteryToController?
    ) {
      data class LinkBatteryToController(
        val code: LinkBatteryToControllerResultCode,
        val mainConnectionDeviceIdentifier: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1b0a292b8dd229d7800f15b8828651d86831eee0c922b3a51eb51b6c212b7f5d"

    val OPERATION_DOCUMENT: String
      get() = "mutation LinkBatteryToController(\$homeId: Int!, \$input: LinkBatteryToControllerInput!) { home(id: \$homeId) { linkBatteryToController(input: \$input) { code mainConnectionDeviceIdentifier } } }"

    /**
     * Runs `block` against a mutation builder and passes the result, with `resolver`, to
     * `buildData`, which produces a `Data` through the same response adapter and selections used
     * for real responses.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: MutationBuilder.() -> Unit = {}): Data = buildData(
        LinkBatteryToControllerMutation_ResponseAdapter.Data,
        LinkBatteryToControllerMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters
    )

    const val OPERATION_NAME: String = "LinkBatteryToController"
  }
}
