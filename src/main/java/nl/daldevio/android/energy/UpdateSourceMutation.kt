/*
 * Describes the UpdateSource GraphQL mutation for an Apollo client. An instance carries one
 * ConfigureSourceInput, which the variables adapter writes out as JSON, and the response adapter
 * reads the reply into the nested Data classes. The companion object holds the operation's id,
 * name and document text. It also holds a Data builder that assembles a response from a fake
 * resolver and a MutationBuilder block, so a result can be made without a server.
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

import nl.daldevio.android.energy.adapter.UpdateSourceMutation_ResponseAdapter
import nl.daldevio.android.energy.adapter.UpdateSourceMutation_VariablesAdapter
import nl.daldevio.android.energy.selections.UpdateSourceMutationSelections
import nl.daldevio.android.energy.type.ConfigureSourceInput
import nl.daldevio.android.energy.type.MutationBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildMutation

data class UpdateSourceMutation(
  val input: ConfigureSourceInput,
) : Mutation<UpdateSourceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this whole instance to the variables adapter. What it writes must line up with the
   * single $input variable declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSourceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSourceMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field named data of the schema's Mutation type. Its selection tree mirrors the
   * document text, so a change to the fields there must be made in both places.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Mutation.type
      )
      .selections(UpdateSourceMutationSelections.__root)
      .build()
  }

  data class Data(
    val updateSource: UpdateSource,
  ) : Mutation.Data {
    /**
     * source is nullable, so a reply may carry updateSource without a source, and callers must
     * check for null before reading identifier.
     */
    data class UpdateSource(
      val source: Source?,
    ) {
      data class Source(
        val identifier: String,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cb49a5b260c1ae81c5ddc08522aa80157883cd17a2eae197bfb2b2da28255ce2"

    const val OPERATION_NAME: String = "UpdateSource"

    /**
     * The GraphQL document sent to the server
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation $OPERATION_NAME(\$input: ConfigureSourceInput!) { updateSource(input: \$input) { source { identifier } } }"

    /**
     * Function named Data, sharing the nested class's name, which is why the shadowing warning is
     * suppressed. Fields not set in block are filled by resolver, which by default covers the
     * whole schema. With the default empty block, every field is resolved.
     */
    @Suppress("NAME_SHADOWING")
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: MutationBuilder.() -> Unit = {},
    ): Data = buildData(
        UpdateSourceMutation_ResponseAdapter.Data,
        UpdateSourceMutationSelections.__root,
        "Mutation",
        GlobalBuilder.buildMutation(block),
        resolver,
        __CustomScalarAdapters,
    )
  }
}
