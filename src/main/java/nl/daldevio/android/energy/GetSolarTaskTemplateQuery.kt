/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that fetches a single device of a
 * home, selected by home id and device identifier. The query object holds the two variables, which
 * serializeVariables writes out. adapter() parses the response into the nested Data, Home and
 * Device classes. Devices form a sealed type, so a CloudDevice answer can carry peakUsageWatts
 * while other types do not. The companion holds the operation id, name and text, plus a fake-data
 * builder for tests.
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
import nl.daldevio.android.energy.adapter.GetSolarTaskTemplateQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GetSolarTaskTemplateQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.GetSolarTaskTemplateQuerySelections
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class GetSolarTaskTemplateQuery(
        val homeId: Int,
        val deviceId: String,
) : Query<GetSolarTaskTemplateQuery.Data> {
  /**
   * Root selection tree of type Query, for runtime code that walks the compiled selections rather
   * than the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(selections = GetSolarTaskTemplateQuerySelections.__root).build()

  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val device: Device?
    ) {
      /**
       * Shared fields of each device answer; only CloudDeviceDevice adds peakUsageWatts, because
       * the query requests it only inside the "... on CloudDevice" fragment.
       */
      sealed interface Device {
        val __typename: String

        val identifier: String

        val name: String?

        companion object {
          // Safe cast: yields the CloudDeviceDevice for a cloud device and null for OtherDevice,
          // so callers can reach peakUsageWatts without a manual type check.
          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice
        }
      }

      data class CloudDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        val peakUsageWatts: Int?
      ) : Device

      data class OtherDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?
      ) : Device
    }
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSolarTaskTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetSolarTaskTemplateQuery_ResponseAdapter.Data.obj()

  companion object {
    const val OPERATION_ID: String = "f8d5e1c04fcc09f922941a4737da6a304153334ac885626c8ad510a5c9774a99"

    const val OPERATION_NAME: String = "GetSolarTaskTemplate"

    // Each ${'$'} escape yields a literal dollar sign, so the text reads $homeId and $deviceId as
    // GraphQL variables.
    val OPERATION_DOCUMENT: String
      get() = "query GetSolarTaskTemplate(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { device(identifier: ${'$'}deviceId) { __typename identifier name ... on CloudDevice { peakUsageWatts } } } }"

    // Builds a Data without a server: the block sets chosen fields through QueryBuilder, and the
    // resolver, which by default covers the whole schema, fills the rest; the result is then read
    // through the same response adapter.
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(GetSolarTaskTemplateQuery_ResponseAdapter.Data, GetSolarTaskTemplateQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
