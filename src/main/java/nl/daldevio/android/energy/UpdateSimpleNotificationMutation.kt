/*
 * Describes one GraphQL mutation that sends an UpdateSimpleNotificationSettingInput and reads back
 * the identifier of the updated simple notification setting. A client gets the document text, or
 * the id and name, from the mutation. It writes the input through the variables adapter and parses
 * the reply with the response adapter into the nested Data classes, which follow the selection set
 * in the document. The companion holds the constant operation strings and a builder for fake Data.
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

import nl.daldevio.android.energy.adapter.UpdateSimpleNotificationMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateSimpleNotificationMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateSimpleNotificationMutationSelections
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.UpdateSimpleNotificationSettingInput
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

/**
 * The document declares $input as required, so input is non-null here; as a data class, two
 * mutations with equal input compare equal.
 */
public data class UpdateSimpleNotificationMutation(
  public val input: UpdateSimpleNotificationSettingInput,
) : Mutation<UpdateSimpleNotificationMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole instance and the custom scalar adapters to the variables adapter, which
   * writes the variables JSON.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSimpleNotificationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UpdateSimpleNotificationMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(UpdateSimpleNotificationMutationSelections.__root)
      .build()

  /**
   * Every level is non-null, mirroring updateSimpleNotificationSetting { simpleNotificationSetting
   * { identifier } } in the document, so these types cannot hold a null at any of these fields.
   */
  public data class Data(
    public val updateSimpleNotificationSetting: UpdateSimpleNotificationSetting,
  ) : Mutation.Data {
    public data class UpdateSimpleNotificationSetting(
      public val simpleNotificationSetting: SimpleNotificationSetting,
    ) {
      public data class SimpleNotificationSetting(
        public val identifier: kotlin.String,
      )
    }
  }

  /**
   * The Data function shares its name with the nested class and acts as a factory: block sets
   * fields through MutationBuilder, and buildData combines them with the resolver for the root
   * type named Mutation, decoding through the same adapter and selections used for real replies.
   */
  public companion object {
    public const val OPERATION_ID: String =
        "c62c4748a9838ecdf06f45a570ed034c4e60664ac82e6fe26173d74b81613ff5"

    /**
     * Exposed through a getter rather than a const val; the \$ escapes keep a literal $input in
     * the GraphQL text.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateSimpleNotification(\$input: UpdateSimpleNotificationSettingInput!) { updateSimpleNotificationSetting(input: \$input) { simpleNotificationSetting { identifier } } }"

    public const val OPERATION_NAME: String = "UpdateSimpleNotification"

    // Builds response data from fake values, filled in by the resolver
    @JvmName("Data")
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
          UpdateSimpleNotificationMutation_ResponseAdapter.Data,
          UpdateSimpleNotificationMutationSelections.__root,
          "Mutation",
          GlobalBuilder.buildMutation(block),
          resolver,
          __CustomScalarAdapters,
        )
  }
}
