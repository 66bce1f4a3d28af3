/*
 * Describes a GraphQL query that reads a home's energy settings and one of its devices, including
 * the task kinds that device supports and its existing tasks, as typed Kotlin data. The two
 * constructor values are the query variables, written out by the variables adapter, while
 * adapter() turns a response into the nested Data classes. Device is sealed into TaskDeviceDevice,
 * which carries the fields of the query's TaskDevice fragment, and OtherDevice, which carries only
 * name and __typename.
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
import nl.daldevio.android.energy.adapter.SelectNewTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.SelectNewTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.SelectNewTaskQuerySelections
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * homeId and deviceId fill the non-null $homeId: Int! and $deviceId: String! variables of the
 * document.
 */
data class SelectNewTaskQuery(
  val homeId: Int,
  val deviceId: String,
) : Query<SelectNewTaskQuery.Data> {

  /**
   * home is nullable, and so is device inside it, so callers must handle a missing home or device.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {

    data class Home(
      val hasEnergyPlus: Boolean,
      val currency: CurrencyCode,
      val device: Device?,
    ) {

      sealed interface Device {
        val name: String?

        val __typename: String

        companion object {
          /**
           * Returns null for an OtherDevice, so callers can reach the support flags and tasks
           * through a safe call.
           */
          fun Device.asTaskDevice(): TaskDeviceDevice? = this as? TaskDeviceDevice
        }
      }

      data class TaskDeviceDevice(
        override val __typename: String,
        override val name: String?,
        val supportsTimerTask: Boolean,
        val supportsSolarTask: Boolean,
        val supportsMeasurementTask: Boolean,
        val supportsHomeConnectTariffTask: Boolean,
        val supportsHomeConnectSolarTask: Boolean,
        val supportsTariffTask: Boolean,
        val tasks: List<Task>,
      ) : Device {

        data class Task(
          val identifier: String,
          val type: TaskType,
        )
      }

      data class OtherDevice(
        override val __typename: String,
        override val name: String?,
      ) : Device
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ad247ef9cb94f382ad2a2928499ae97924deec7ae48253e694778fd144293856"

    /**
     * Each ${'$'} puts a literal dollar sign into the string, so $homeId and $deviceId stay
     * GraphQL variables instead of becoming Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query SelectNewTask(${'$'}homeId: Int!, ${'$'}deviceId: String!) { home(id: ${'$'}homeId) { hasEnergyPlus currency device(identifier: ${'$'}deviceId) { __typename name ... on TaskDevice { supportsTimerTask supportsSolarTask supportsMeasurementTask supportsHomeConnectTariffTask supportsHomeConnectSolarTask supportsTariffTask tasks { identifier type } } } } }"

    const val OPERATION_NAME: String = "SelectNewTask"

    /**
     * Builds test Data from the root selections, taking field values set in block and asking the
     * resolver for the rest, which by default draws on all schema types.
     */
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all), block: QueryBuilder.() -> Unit = {}): Data = buildData(SelectNewTaskQuery_ResponseAdapter.Data, SelectNewTaskQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      SelectNewTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SelectNewTaskQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", typed as the schema's Query type, and uses the same root
   * selections as the fake builder.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = nl.daldevio.android.energy.type.Query.type
  ).selections(SelectNewTaskQuerySelections.__root).build()
}
