/*
 * Sends a GraphQL mutation that adds a tariff to one home, chosen by homeId, and reads back a
 * success flag and a message. serializeVariables writes homeId and input as $homeId and $input.
 * adapter() parses the reply into Data, where addTariff sits inside home because the mutation
 * field is reached through home(id:). The companion Data builder creates fake replies, filling any
 * field not set in the block from the schema.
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

import nl.daldevio.android.energy.adapter.AddTariffMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.AddTariffMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.AddTariffMutationSelections
import nl.daldevio.android.energy.type.AddTariffInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

public data class AddTariffMutation(
  public val homeId: Int,
  public val input: AddTariffInput,
) : Mutation<AddTariffMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes homeId and input under the variable names declared in OPERATION_DOCUMENT, which both
    // require non-null values.
    AddTariffMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AddTariffMutation_ResponseAdapter.Data.obj()

  /**
   * Root is typed as the schema's Mutation, with the selection tree home, addTariff, isSuccessful
   * and message.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Mutation.type
  )
  .selections(AddTariffMutationSelections.__root)
  .build()

  public data class Data(
    val home: Home,
  ) : Mutation.Data {
    public data class Home(
      val addTariff: AddTariff,
    ) {
      /**
       * Both fields are non-null, so a reply that lacks either one cannot be read into this class.
       */
      public data class AddTariff(
        val isSuccessful: Boolean,
        val message: String,
      )
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "698fbc2757b64515721da2b8f82923da0ae2f2988b78e209e75d93880817f22c"

    public val OPERATION_DOCUMENT: String
      get() = "mutation AddTariff(${'$'}homeId: Int!, ${'$'}input: AddTariffInput!) { home(id: ${'$'}homeId) { addTariff(input: ${'$'}input) { isSuccessful message } } }"

    /**
     * Build a fake [Data] object from the schema
     * @param resolver supplies the values of fields not set in [block]
     * @param block DSL block to set the data easily
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(AddTariffMutation_ResponseAdapter.Data, AddTariffMutationSelections.__root, "Mutation",
              GlobalBuilder.buildMutation(block), resolver, __CustomScalarAdapters)

    /**
     * Must match the operation name AddTariff used in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "AddTariff"
  }
}
