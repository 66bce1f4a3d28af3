/*
 * Defines a GraphQL query that takes one required homeId and fetches that home's integrations,
 * each with its available devices. Unlike a query without variables, it is a data class, so two
 * instances are equal when their homeId values match. serializeVariables hands the query to the
 * generated variables adapter, and the response adapter maps the result into the nested Data,
 * Home, Integration and AvailableDevice classes. The companion's Data function builds fake results
 * from the same selections for tests.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import nl.daldevio.android.energy.adapter.IntegrationsListQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.IntegrationsListQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.IntegrationsListQuerySelections
import nl.daldevio.android.energy.type.IntegrationDeviceType
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * homeId is bound to the $homeId variable, which is declared Int! in the document, so it is a
 * non-null Int here.
 */
public data class IntegrationsListQuery(
  public val homeId: Int,
) : Query<IntegrationsListQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query to the generated variables adapter so that homeId can be written into the
    // variables JSON sent with the document.
    IntegrationsListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = IntegrationsListQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
  .selections(IntegrationsListQuerySelections.__root)
  .build()

  public companion object {
    public const val OPERATION_ID: String =
        "bc55a738c86295ab3749dc41ab50abf563dbd9be4c01ec4516c02628961bc226"

    // The dollar signs are escaped so Kotlin does not treat them as string templates, leaving a
    // literal $homeId in the document.
    public val OPERATION_DOCUMENT: String
      get() = "query IntegrationsList(\$homeId: Int!) { home(id: \$homeId) { integrations { name type isActivated description availableDevices { identifier name type brand model isLinked isOnline } } } }"

    public const val OPERATION_NAME: String = "IntegrationsList"

    // Takes no homeId, because only the response shape is faked, and home can be filled through
    // block or left to resolver.
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      IntegrationsListQuery_ResponseAdapter.Data,
      IntegrationsListQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }

  public data class Data(
    public val home: Home?,
  ) : Query.Data {
    public data class Home(
      public val integrations: List<Integration>,
    ) {
      public data class Integration(
        public val name: String,
        public val type: IntegrationType,
        public val isActivated: Boolean,
        public val description: String,
        public val availableDevices: List<AvailableDevice>,
      ) {
        /**
         * brand and model are the only nullable device fields, so a device can be listed without
         * either one, while the two flags are always present.
         */
        public data class AvailableDevice(
          public val identifier: String,
          public val name: String,
          public val type: IntegrationDeviceType,
          public val brand: String?,
          public val model: String?,
          public val isLinked: Boolean,
          public val isOnline: Boolean,
        )
      }
    }
  }
}
