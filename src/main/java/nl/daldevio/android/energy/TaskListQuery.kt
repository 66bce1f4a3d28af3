/*
 * Defines a GraphQL query that fetches one home, chosen by its integer id, with its devices' names
 * and icons, and for devices of the TaskDevice type also their supported task kinds and task list.
 * The Apollo client takes the query text, name and id from this class and writes homeId through
 * the variables adapter. It parses the JSON reply through the response adapter into the nested
 * Data classes. Each device becomes either a TaskDeviceDevice or an OtherDevice behind the Device
 * interface, so callers narrow with asTaskDevice before reading task fields.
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

import nl.daldevio.android.energy.adapter.TaskListQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.TaskListQuery_VariablesAdapter
import nl.daldevio.android.energy.selections.TaskListQuerySelections
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * homeId is the only variable; as a data class, two queries with the same homeId compare equal.
 */
data class TaskListQuery(
  val homeId: Int,
) : Query<TaskListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this query's homeId as the value of the
   * $homeId variable declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = TaskListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so it reads a JSON object, whose home field maps to Data.
   */
  override fun adapter(): Adapter<Data> = TaskListQuery_ResponseAdapter.Data.obj()

  /**
   * Pairs the root field name data with the schema's Query type and this query's selection tree
   * from TaskListQuerySelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
    )
      .selections(TaskListQuerySelections.__root)
      .build()
  }

  /**
   * home is nullable, so callers must handle a reply whose home field is null.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val devices: List<Device>,
    ) {
      /**
       * Sealed, so a when over Device needs only the TaskDeviceDevice and OtherDevice branches;
       * the shared members are the fields selected outside the TaskDevice fragment.
       */
      sealed interface Device {
        val __typename: kotlin.String

        val identifier: kotlin.String

        /**
         * Name of the device
         */
        val name: kotlin.String?

        /**
         * Icon of the device
         */
        val icon: Icon

        companion object {
          /**
           * The safe cast returns null for an OtherDevice, so the supports flags and tasks are
           * reachable only on a TaskDeviceDevice.
           */
          fun Device.asTaskDevice(): TaskDeviceDevice? = this as? TaskDeviceDevice
        }
      }

      /**
       * Adds the fragment fields: the six supports flags are non-null booleans and tasks is a
       * non-null list that may be empty.
       */
      data class TaskDeviceDevice(
        override val __typename: kotlin.String,
        override val identifier: kotlin.String,
        override val name: kotlin.String?,
        override val icon: Icon,
        /**
         * Supports timer tasks
         */
        val supportsTimerTask: kotlin.Boolean,
        /**
         * Supports solar tasks
         */
        val supportsSolarTask: kotlin.Boolean,
        /**
         * Supports measurement tasks
         */
        val supportsMeasurementTask: kotlin.Boolean,
        val supportsTariffTask: kotlin.Boolean,
        val supportsHomeConnectSolarTask: kotlin.Boolean,
        val supportsHomeConnectTariffTask: kotlin.Boolean,
        /**
         * List of tasks for the device
         */
        val tasks: List<Task>,
      ) : Device {
        data class Task(
          /**
           * Identifier of the task
           */
          val identifier: kotlin.String,
          /**
           * Type of the task
           */
          val type: TaskType,
          /**
           * Title of the task
           */
          val title: kotlin.String,
          /**
           * Subtitle of the task description
           */
          val subtitle: kotlin.String,
        )
      }

      /**
       * Carries only the four shared fields and has no task data.
       */
      data class OtherDevice(
        override val __typename: kotlin.String,
        override val identifier: kotlin.String,
        override val name: kotlin.String?,
        override val icon: Icon,
      ) : Device
    }
  }

  companion object {
    /**
     * Returned by id(); a fixed identifier string for this operation, separate from its name.
     */
    const val OPERATION_ID: kotlin.String = "ce7ecadf2eb287e45f8a9daa34a6f0367ba7f81fb689d4c0bf2f00a566108fc2"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query TaskList($homeId: Int!) {
     *   home(id: $homeId) {
     *     devices {
     *       __typename
     *       identifier
     *       name
     *       icon
     *       ... on TaskDevice {
     *         supportsTimerTask
     *         supportsSolarTask
     *         supportsMeasurementTask
     *         supportsTariffTask
     *         supportsHomeConnectSolarTask
     *         supportsHomeConnectTariffTask
     *         tasks {
     *           identifier
     *           type
     *           title
     *           subtitle
     *         }
     *       }
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() = "query TaskList(\$homeId: Int!) { home(id: \$homeId) { devices { __typename identifier name icon ... on TaskDevice { supportsTimerTask supportsSolarTask supportsMeasurementTask supportsTariffTask supportsHomeConnectSolarTask supportsHomeConnectTariffTask tasks { identifier type title subtitle } } } } }"

    /**
     * Matches the operation name TaskList in the document text.
     */
    const val OPERATION_NAME: kotlin.String = "TaskList"

    /**
     * Builds a Data without a server. The QueryBuilder block sets chosen fields, and the resolver,
     * by default built from all schema types, supplies the rest. Both are passed with the response
     * adapter and root selections to buildData under the Query type.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(
        __Schema.all
      ),
      block: QueryBuilder.() -> kotlin.Unit = {},
    ): Data = buildData(TaskListQuery_ResponseAdapter.Data, TaskListQuerySelections.__root, "Query",
      GlobalBuilder.buildQuery(block), resolver, __CustomScalarAdapters)
  }
}
