/*
 * Defines a GraphQL query that fetches the devices of one home by its numeric id, with typed
 * Kotlin models for the reply. The query object gives the client its id, name and text, writes
 * homeId through the variables adapter, and parses the reply through the response adapter into
 * Data. Each device becomes one of four Device implementations, so callers read the shared fields
 * directly and use the companion casts to reach fields only some device kinds carry. The companion
 * can also build fake Data from the same selections and a resolver.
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
import nl.daldevio.android.energy.adapter.HomeDeviceListQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.HomeDeviceListQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.energy.selections.HomeDeviceListQuerySelections
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * homeId is the only variable; as a data class, two queries with the same homeId are equal.
 */
data class HomeDeviceListQuery(
  val homeId: Int,
) : Query<HomeDeviceListQuery.Data> {
  /**
   * Returns the fixed constant from the companion, not a value computed from homeId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes homeId into the JSON variables object, which fills the $homeId placeholder in the
   * operation text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    HomeDeviceListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Reads the JSON reply into Data, wrapped with obj() so it handles the reply as one object.
   */
  override fun adapter(): Adapter<Data> = HomeDeviceListQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the reply as a field named "data" of the schema's Query type, carrying
   * the same root selections the fake builder uses.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
    ).selections(HomeDeviceListQuerySelections.__root).build()
  }

  /**
   * home is nullable, so a reply whose home is null gives no device list at all.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      /**
       * List of devices
       */
      val devices: List<Device>,
    ) {
      /**
       * Common fields of every device in the list; concrete types are narrowed with the
       * companion helpers.
       */
      sealed interface Device {
        /**
         * Every device carries these five fields, because the query selects them outside any type
         * condition.
         */
        val identifier: String

        val name: String?

        val onlineState: DeviceOnlineState?

        val type: String

        val __typename: String

        companion object {
          /**
           * Of the shown types only CloudDeviceDevice implements CloudDeviceType, so this returns
           * null for the other three.
           */
          fun Device.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType

          fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice

          fun Device.asInverterDevice(): InverterDeviceDevice? = this as? InverterDeviceDevice

          fun Device.asIntegrationDevice(): IntegrationDeviceDevice? = this as? IntegrationDeviceDevice
        }
      }

      /**
       * Chosen for CloudDevice results; model comes from the CloudDevice type condition.
       */
      data class CloudDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val onlineState: DeviceOnlineState?,
        override val type: String,
        val model: String?,
      ) : Device, CloudDeviceType

      data class InverterDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val onlineState: DeviceOnlineState?,
        override val type: String,
        val platform: SolarInverterPlatform,
      ) : Device

      data class IntegrationDeviceDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val onlineState: DeviceOnlineState?,
        override val type: String,
        val graphType: GraphType?,
      ) : Device

      /**
       * Any device type not covered by the other fragments.
       */
      data class OtherDevice(
        override val __typename: String,
        override val identifier: String,
        override val name: String?,
        override val onlineState: DeviceOnlineState?,
        override val type: String,
      ) : Device
    }
  }

  companion object {
    const val OPERATION_ID: String = "d778e4f6d523cb10f74ad924e48773544e154b410f9ef01ea8f73aac80a84deb"

    const val OPERATION_NAME: String = "HomeDeviceList"

    /**
     * A getter, so the string is rebuilt on each access; ${'$'} gives a literal dollar sign,
     * producing $homeId in the GraphQL text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HomeDeviceList(${'$'}homeId: Int!) { home(id: ${'$'}homeId) { devices { __typename identifier name onlineState type ... on CloudDevice { __typename ...CloudDeviceType model } ... on InverterDevice { platform } ... on IntegrationDevice { graphType } } } }  fragment CloudDeviceType on CloudDevice { type }"

    /**
     * Builds fake response data for this query.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.()
        -> Unit = {}): Data = buildData(HomeDeviceListQuery_ResponseAdapter.Data,
        HomeDeviceListQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver,
        __CustomScalarAdapters)
  }
}
