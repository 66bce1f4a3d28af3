/*
 * Describes the AreDevicesOnline GraphQL query for Apollo, which fetches each device of one home
 * with its identifier and online state. The homeId variable is written by a variables adapter, and
 * the response is parsed into nested Data, Home and Device classes by a response adapter. The
 * companion's Data function builds a fake response from the schema for use without a server.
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

import nl.daldevio.android.energy.adapter.AreDevicesOnlineQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.AreDevicesOnlineQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.AreDevicesOnlineQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Asks the backend for the devices of a home and their online state
 */
data class AreDevicesOnlineQuery(
  val homeId: Int,
) : Query<AreDevicesOnlineQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes this instance, whose only field is homeId, to the variables adapter, matching the
    // $homeId: Int! declared in the document.
    AreDevicesOnlineQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      AreDevicesOnlineQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of the schema's Query type, with the selections listing which fields Apollo
   * reads and caches.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(AreDevicesOnlineQuerySelections.__root).build()

  /**
   * @param home descr.: Get an singular home
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    /**
     * @param devices descr.: All devices belonging to a home
     */
    data class Home(
      val devices: List<Device>,
    ) {
      /**
       * The home is nullable, so an unknown homeId yields null rather than an empty list; each
       * device has a non-null identifier but may lack an online state.
       */
      data class Device(
        val identifier: String,
        val onlineState: DeviceOnlineState?,
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ad027ba46a7387ddb8d499a2d2877ce53cb497a6e1c2958eb0b77b95551c5499"

    /**
     * The ${'$'} template puts a literal dollar sign in the text, so the document reads $homeId;
     * the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query AreDevicesOnline(${'$'}homeId: Int!) { home(id: ${'$'}homeId) { devices { identifier onlineState } } }"

    const val OPERATION_NAME: String = "AreDevicesOnline"

    /**
     * Shares the Data class name but builds an instance: the resolver fills unset fields from the
     * schema, and block sets chosen fields through QueryBuilder.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: QueryBuilder.() -> Unit = {}): AreDevicesOnlineQuery.Data = buildData(
      AreDevicesOnlineQuery_ResponseAdapter.Data,
      AreDevicesOnlineQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters,
    )
  }
}
