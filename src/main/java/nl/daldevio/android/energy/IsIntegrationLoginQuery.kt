/*
 * Describes a GraphQL query that asks whether an integration of a given type is activated for a
 * home. The constructor's homeId and type become the query variables through the variables
 * adapter. The response adapter turns the reply into the nested Data, Home and Integration
 * classes. The companion object supplies the fixed id, document and name used by the overrides. It
 * also has a Data factory that assembles a reply from a fake resolver and an optional builder
 * block.
 */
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
import nl.daldevio.android.energy.adapter.IsIntegrationLoginQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.IsIntegrationLoginQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.IsIntegrationLoginQuerySelections
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class IsIntegrationLoginQuery(
  val homeId: Int,
  val type: IntegrationType
) : Query<IsIntegrationLoginQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands over this instance so the adapter writes homeId and the IntegrationType value for the
    // $homeId and $type variables.
    IsIntegrationLoginQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IsIntegrationLoginQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
      )
      .selections(IsIntegrationLoginQuerySelections.__root)
      .build()

  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val integration: Integration?
    ) {
      /**
       * isActivated is non-null, but it can be read only when both home and integration came back
       * non-null; a null at either level leaves no Boolean to read.
       */
      data class Integration(
        val isActivated: Boolean
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a9a61c470c971c07cda6ffe29d5df63a8c5ecd1f3f79a91b9b1c0012913a8b5a"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query IsIntegrationLogin($homeId: Int!, $type: IntegrationType!) {
     *   home(id: $homeId) {
     *     integration(type: $type) {
     *       isActivated
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query IsIntegrationLogin(\$homeId: Int!, \$type: IntegrationType!) { home(id: \$homeId) { integration(type: \$type) { isActivated } } }"

    const val OPERATION_NAME: String = "IsIntegrationLogin"

    /**
     * Any field not set in block is filled by the resolver, which by default draws values from the
     * types in __Schema.all; "Query" names the root type the data is built under.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
        IsIntegrationLoginQuery_ResponseAdapter.Data,
        IsIntegrationLoginQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
      )
  }
}
