/*
 * Describes the GraphQL mutation that adds a SolarEdge app inverter, and follows the same pattern
 * as the SMA mutation with a different input type and field name. A call sends the document or its
 * identifier, writes the input through the variables adapter, and reads the reply into Data. The
 * reply holds a SolarInverterAddResult and an optional subject identifier. The companion Data
 * function builds a reply object from a MutationBuilder block plus a FakeResolver, without a
 * network call.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.AddSolarEdgeAppInverterMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddSolarEdgeAppInverterMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddSolarEdgeAppInverterMutationSelections
import nl.daldevio.android.energy.type.AddSolarEdgeAppInverterInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Adds a SolarEdge app inverter
 */
data class AddSolarEdgeAppInverterMutation(
  val input: AddSolarEdgeAppInverterInput,
) : Mutation<AddSolarEdgeAppInverterMutation.Data> {
  /**
   * Apollo may send this identifier in place of the document text if the server supports persisted
   * queries.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Serialization goes through the variables adapter, which takes the input from this object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddSolarEdgeAppInverterMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parsing expects an object holding addSolarEdgeAppInverter; because that field is non-null, a
   * reply without it cannot become Data.
   */
  override fun adapter(): Adapter<Data> = AddSolarEdgeAppInverterMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation, and its selection tree
   * drives the parsing and the fake-data building below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  ).selections(AddSolarEdgeAppInverterMutationSelections.__root).build()

  data class Data(
    val addSolarEdgeAppInverter: AddSolarEdgeAppInverter,
  ) : Mutation.Data {
    // result is non-null, but subject may be null, so read identifier only after a null check.
    data class AddSolarEdgeAppInverter(
      val result: SolarInverterAddResult,
      val subject: Subject?,
    ) {
      data class Subject(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3d42734a6bb94c7d5373e4d63939b835fd80cf3de45e32b981dc63df84bb1ad6"

    /**
     * The getter returns the same text each time; any edit to the selected fields must also change
     * the response adapter and selections.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation AddSolarEdgeAppInverter(${'$'}input: AddSolarEdgeAppInverterInput!) { addSolarEdgeAppInverter(input: ${'$'}input) { result subject { identifier } } }"

    const val OPERATION_NAME: String = "AddSolarEdgeAppInverter"

    /**
     * Without a block, every field in the selection comes from the resolver, which by default uses
     * __Schema.all to choose values.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> kotlin.Unit = {},
    ): AddSolarEdgeAppInverterMutation.Data {
      val data = GlobalBuilder.buildMutation(block)
      return com.apollographql.apollo3.api.buildData(
            AddSolarEdgeAppInverterMutation_ResponseAdapter.Data,
            AddSolarEdgeAppInverterMutationSelections.__root,
            "Mutation",
            data,
            resolver,
            __CustomScalarAdapters
        )
    }
  }
}
