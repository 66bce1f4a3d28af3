/*
 * Describes a GraphQL query that reports the online state of one device in one home. The homeId
 * and deviceId passed to the constructor are written as query variables by the variables adapter.
 * The response adapter reads the server's JSON reply into the nested Data, Home and Device
 * classes. The companion object holds the fixed id, document and name that the overrides return.
 * It also has a Data factory that builds a reply from a fake resolver without sending any request.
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
import nl.daldevio.android.energy.adapter.IsDeviceOnlineQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.IsDeviceOnlineQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.IsDeviceOnlineQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

data class IsDeviceOnlineQuery(
  val homeId: Int,
  val deviceId: String
) : Query<IsDeviceOnlineQuery.Data> {
  /**
   * The id is a constant, so every instance shares it whatever homeId and deviceId hold; only the
   * serialized variables tell two instances apart.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance to the adapter, which writes its homeId and deviceId for the
    // $homeId and $deviceId variables that the document declares.
    IsDeviceOnlineQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = IsDeviceOnlineQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
      )
      .selections(IsDeviceOnlineQuerySelections.__root)
      .build()

  /**
   * Home and device are both nullable, so a caller must check each level before reading
   * onlineState, which may itself be null.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val device: Device?
    ) {
      data class Device(
        val onlineState: DeviceOnlineState?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "55c084b936494b9735f1ccfce28422390ddae5b91086c67a75550860e53b6046"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query isDeviceOnline($homeId: Int!, $deviceId: String!) {
     *   home(id: $homeId) {
     *     device(identifier: $deviceId) {
     *       onlineState
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query isDeviceOnline(\$homeId: Int!, \$deviceId: String!) { home(id: \$homeId) { device(identifier: \$deviceId) { onlineState } } }"

    const val OPERATION_NAME: String = "isDeviceOnline"

    /**
     * Any field not set in block is filled by the resolver, which by default draws values from the
     * types in __Schema.all; "Query" names the root type the data is built under.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
        IsDeviceOnlineQuery_ResponseAdapter.Data,
        IsDeviceOnlineQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
      )
  }
}
