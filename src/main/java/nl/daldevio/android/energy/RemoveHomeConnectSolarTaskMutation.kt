/*
 * Defines a GraphQL mutation for Apollo Kotlin that removes a solar task through a single input
 * object and reads back the removed task's action device identifier. Variables go out through the
 * generated variables adapter, and the response adapter parses the reply into nested Data classes.
 * rootField ties the root Mutation type to compiled selections matching OPERATION_DOCUMENT. The
 * companion Data function reuses the same adapter and selections to build fake data.
 */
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.RemoveHomeConnectSolarTaskMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveHomeConnectSolarTaskMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveHomeConnectSolarTaskMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.RemoveHomeConnectSolarTaskInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class RemoveHomeConnectSolarTaskMutation(
  val input: RemoveHomeConnectSolarTaskInput
) : Mutation<RemoveHomeConnectSolarTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes the input property as the single $input variable named in the document.
    RemoveHomeConnectSolarTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveHomeConnectSolarTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(RemoveHomeConnectSolarTaskMutationSelections.__root).build()

  /**
   * The top-level result may be null, so a reply without a removed task still parses. When it is
   * present, homeConnectSolarTask and actionDeviceIdentifier must both be non-null.
   */
  data class Data(
    val removeHomeConnectSolarTask: RemoveHomeConnectSolarTask?
  ) : Mutation.Data {
    data class RemoveHomeConnectSolarTask(
      val homeConnectSolarTask: HomeConnectSolarTask
    ) {
      data class HomeConnectSolarTask(
        val actionDeviceIdentifier: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "1fcff10f44324d891a50b757b0cf68a302af358cc0c2bdf6e8ebafd8a0ae3a9a"

    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveHomeConnectSolarTask(\$input: RemoveHomeConnectSolarTaskInput!) { removeHomeConnectSolarTask(input: \$input) { homeConnectSolarTask { actionDeviceIdentifier } } }"

    const val OPERATION_NAME: String = "RemoveHomeConnectSolarTask"

    /**
     * The block fills chosen fields through MutationBuilder, and the resolver supplies the rest.
     * The adapter then turns the map into a Data, so a map that does not fit the selections can
     * throw.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {}
    ) = buildData(
      adapter = RemoveHomeConnectSolarTaskMutation_ResponseAdapter.Data,
      selections = RemoveHomeConnectSolarTaskMutationSelections.__root,
      typename = "Mutation",
      map = GlobalBuilder.buildMutation(block),
      resolver = resolver,
      customScalarAdapters = __CustomScalarAdapters
    )
  }
}
