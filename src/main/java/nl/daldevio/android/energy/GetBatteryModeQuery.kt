/*
 * Defines a GraphQL query that reads the battery group mode of one cloud device in one home, given
 * homeId and deviceId. The Apollo runtime takes the query text from document(), writes the two
 * variables through serializeVariables, and parses the response with adapter() into the nested
 * Data classes. rootField links the response to the generated selections, and the companion's Data
 * function builds a Data value from a FakeResolver and a QueryBuilder block.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.adapter.GetBatteryModeQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetBatteryModeQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetBatteryModeQuerySelections
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

data class GetBatteryModeQuery(
  val homeId: Int,
  val deviceId: String,
) : Query<GetBatteryModeQuery.Data> {
  /**
   * Every level above batteryGroupMode is nullable, so callers must null-check home, cloudDevice
   * and emsDetails before reading the mode.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val cloudDevice: CloudDevice?,
    ) {
      data class CloudDevice(
        val emsDetails: EmsDetails?,
      ) {
        data class EmsDetails(
          val batteryGroupMode: EmsBatteryGroupMode,
        )
      }
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's variables into the JSON request.
    GetBatteryModeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetBatteryModeQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      nl.daldevio.android.energy.type.Query.type)
      .selections(GetBatteryModeQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "3c67fff134038880f77bf33e749339d2a2b7a3d6e3730aa1cde88b1516a43f66"

    // ${'$'} puts a literal dollar sign into the text so Kotlin does not read $homeId as string
    // interpolation; Int! and String! match the non-null constructor parameters.
    val OPERATION_DOCUMENT: String
      get() = "query GetBatteryMode(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { cloudDevice(identifier: ${'$'}deviceId) { emsDetails { batteryGroupMode } } } }"


    const val OPERATION_NAME: String = "GetBatteryMode"

    // The block goes through GlobalBuilder.buildQuery, and the resolver defaults to one built over
    // the whole schema.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): GetBatteryModeQuery.Data = buildData(
        GetBatteryModeQuery_ResponseAdapter.Data, GetBatteryModeQuerySelections.__root,
        "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
