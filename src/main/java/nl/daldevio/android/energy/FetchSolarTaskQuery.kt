/*
 * Describes one GraphQL query that loads a home's device and one task, using a home id, a device
 * id and a task filter, and maps the JSON answer to typed Kotlin values. The query object carries
 * the three variables, and serializeVariables writes them through the variables adapter. adapter()
 * and rootField() tell the client how to read the response against the selection set. Data nests
 * Home, Device and a Task interface with two implementations. The companion holds the operation
 * text, name and id, and a builder for Data that does not need a server.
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
import nl.daldevio.android.energy.adapter.FetchSolarTaskQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.FetchSolarTaskQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.FetchSolarTaskQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskFilterInput
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery
import java.io.IOException

/**
 * The three properties match the $homeId, $filter and $deviceId variables of the document, which
 * declares all three as non-null.
 */
data class FetchSolarTaskQuery(
  val homeId: Int,
  val filter: TaskFilterInput,
  val deviceId: String,
) : Query<FetchSolarTaskQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchSolarTaskQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FetchSolarTaskQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the root field named "data" of the schema's Query type, with the root selections, so the
   * response can be read against the same shape the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  ).selections(FetchSolarTaskQuerySelections.__root).build()

  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val device: Device?,
      val task: Task?,
    ) {
      data class Device(
        val identifier: String,
        val name: String?,
        val graphType: GraphType?,
      )

      /**
       * The document asks for the three action fields only on SolarTask, so SolarTaskTask holds
       * them and OtherTask holds just the shared fields.
       */
      interface Task {
        val identifier: String

        val type: TaskType

        val __typename: String

        val isEnabled: Boolean

        companion object {
          /**
           * This is a safe cast, so it returns null for an OtherTask or for any other
           * implementation.
           */
          fun Task.asSolarTask(): SolarTaskTask? = this as? SolarTaskTask
        }
      }

      data class SolarTaskTask(
        override val __typename: String,
        override val identifier: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
        val actionDeviceIdentifier: String,
        val actionDeviceRequiredWatts: Int,
        val actionDeviceMinimumOnTimeSeconds: Int,
      ) : Task
      data class OtherTask(
        override val __typename: String,
        override val identifier: String,
        override val isEnabled: Boolean,
        override val type: TaskType,
      ) : Task
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fd9a53b534485d366f0a3a4753d97d7530c99da40573f4386dbd0e021c9d9dfd"

    /**
     * The getter builds the same text on every call. The \$ escapes stop Kotlin from reading the
     * GraphQL variables as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FetchSolarTask(\$homeId: Int!, \$filter: TaskFilterInput!, \$deviceId: String!) { home(id: \$homeId) { device(identifier: \$deviceId) { identifier name graphType } task(filter: \$filter) { __typename identifier isEnabled type ... on SolarTask { actionDeviceIdentifier actionDeviceRequiredWatts actionDeviceMinimumOnTimeSeconds } } } }"

    const val OPERATION_NAME: String = "FetchSolarTask"

    /**
     * Builds Data from the values the resolver gives for the schema types and any values set in
     * block, then reads them through the same response adapter the live query uses.
     */
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
        block: QueryBuilder.() -> Unit = {}): Data = buildData(FetchSolarTaskQuery_ResponseAdapter.Data,
        FetchSolarTaskQuerySelections.__root, "Query", GlobalBuilder.buildQuery(block), resolver,
        __CustomScalarAdapters)
  }
}
