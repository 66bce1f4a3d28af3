/*
 * Defines the GraphQL mutation that deletes a home's thermo-hygrometer data for one day through an
 * Apollo client. The client sends the operation using id, document and name, and
 * serializeVariables writes both homeId and input. The reply is decoded by the adapter into Data,
 * which nests home, then the delete result, then its success flag and message. rootField gives the
 * selection set under the Mutation root type. The companion's Data function builds a response
 * locally from a builder block and a fake resolver.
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
import java.io.IOException
import nl.daldevio.android.energy.adapter.RemoveTHMDayDataMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.RemoveTHMDayDataMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.RemoveTHMDayDataMutationSelections
import nl.daldevio.android.energy.type.DeleteThermoHygrometerDataForDayInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * Both properties are required variables (Int! and DeleteThermoHygrometerDataForDayInput!), and
 * the data class compares two instances by these values.
 */
data class RemoveTHMDayDataMutation(
    val homeId: Int,
    val input: DeleteThermoHygrometerDataForDayInput,
) : Mutation<RemoveTHMDayDataMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes homeId and input from this instance into one JSON object.
    // Failures from the writer surface as IOException.
    RemoveTHMDayDataMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveTHMDayDataMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", nl.daldevio.android.energy.type.Mutation.type)
        .selections(RemoveTHMDayDataMutationSelections.__root)
        .build()
  }

  /**
   * Every level here is non-null, so the outcome is reported through isSuccessful and message
   * rather than by a missing field. A reply without these fields cannot decode into this shape.
   */
  data class Data(
    val home: Home,
  ) : Mutation.Data {
    data class Home(
      val deleteThermoHygrometerDataForDay: DeleteThermoHygrometerDataForDay,
    ) {
      data class DeleteThermoHygrometerDataForDay(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "a6e1816eaf37ca43ead295141186b6ebe43267b1021615a3e2f1a4bc20ed2e6b"

    /**
     * The homeId variable selects the home, and the delete field inside it takes input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveTHMDayData(${'$'}homeId: Int!, ${'$'}input: DeleteThermoHygrometerDataForDayInput!) { home(id: ${'$'}homeId) { deleteThermoHygrometerDataForDay(input: ${'$'}input) { isSuccessful message } } }"

    const val OPERATION_NAME: String = "RemoveTHMDayData"

    /**
     * The block sets fields through MutationBuilder, and the resolver supplies the remaining
     * selected fields. This lets the nested home and result objects be filled even when the block
     * is empty.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(RemoveTHMDayDataMutation_ResponseAdapter.Data, RemoveTHMDayDataMutationSelections.__root,
        "Mutation", GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)
  }
}
