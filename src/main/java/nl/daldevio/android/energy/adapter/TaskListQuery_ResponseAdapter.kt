/*
 * Converts the task list query's JSON response into TaskListQuery.Data and back, going from home
 * to its device list and then to each device's task list. Each nested adapter reads its object's
 * fields with a selectName loop over its RESPONSE_NAMES and keeps each value in a nullable local.
 * It builds the model once the loop ends, and uses !! so that a missing required field throws a
 * NullPointerException. Devices are split by __typename: Device reads the typename first and
 * passes it to TaskDeviceDevice or OtherDevice, which read the rest of that object. Each toJson
 * writes the same keys in RESPONSE_NAMES order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.TaskListQuery
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantNullableReturnType"
)
/**
 * Holds no mutable state; each nested adapter has only read-only name lists, so one instance can
 * serve every parse.
 */
object TaskListQuery_ResponseAdapter {
  object Data : Adapter<TaskListQuery.Data> {
    /**
     * Index 0 in this list is what selectName returns for the home key in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskListQuery.Data {
      var home: TaskListQuery.Data.Home? = null
      // selectName returns the position of the next key in RESPONSE_NAMES, and any result without
      // a matching branch ends the loop, after which the object counts as fully read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so that the JSON object is opened and closed around it, and
          // nullable() turns a JSON null into a null home without calling Home.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // home is optional, so if its key never appears it stays null instead of failing.
      return TaskListQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data) {
      writer.name("home")
      // A null home is written through nullable() as a JSON null, always after its key has been
      // named.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
    private object Home : Adapter<TaskListQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("devices")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskListQuery.Data.Home {
        var devices: List<TaskListQuery.Data.Home.Device>? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies the object-wrapped Device adapter to each
            // element in order.
            0 -> devices = Device.obj().list().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // devices is required: a response without the devices key throws here on !!, while an
        // empty array gives an empty list.
        return TaskListQuery.Data.Home(
          devices = devices!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data.Home) {
        writer.name("devices")
        Device.obj().list().toJson(writer, customScalarAdapters, value.devices)
      }
      private object Device : Adapter<TaskListQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskListQuery.Data.Home.Device {
          // The typename is taken before any other field is selected, so the choice of adapter is
          // made before the device's fields are read.
          val __typename = reader.readTypename()
          // For example, InverterDevice goes to TaskDeviceDevice with its task fields, while any
          // typename outside the three listed goes to OtherDevice and keeps only the shared
          // fields.
          return when(__typename) {
            "CloudDevice", "InverterDevice", "IntegrationDevice" -> {
              TaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            }
            else -> {
              OtherDevice.fromJson(reader, customScalarAdapters, __typename)
            }
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data.Home.Device) {
          // Chooses the writer from the model's runtime class, not from its __typename string.
          when (value) {
            is TaskListQuery.Data.Home.TaskDeviceDevice -> TaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is TaskListQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Not an Adapter, because it needs the typename Device has already read, so it is reached
       * only through Device.
       */
      object OtherDevice {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "icon")

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): TaskListQuery.Data.Home.OtherDevice {
          // Starts from the typename passed in; if __typename is selected again at index 0, the
          // value read replaces it.
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var icon: Icon? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is the only nullable field here; if it is absent or null it stays null.
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // identifier and icon throw on !! when they are missing, but __typename cannot be null
          // because it starts from a non-null argument.
          return TaskListQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            icon = icon!!
          )
        }

        /**
         * Writes the keys in RESPONSE_NAMES order, and each name call is followed by exactly one
         * value.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
        }
      }

      object TaskDeviceDevice {
        /**
         * The order of this list sets the indexes matched in fromJson below, so adding or moving a
         * name means renumbering the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "icon",
            "supportsTimerTask", "supportsSolarTask", "supportsMeasurementTask",
            "supportsTariffTask", "supportsHomeConnectSolarTask", "supportsHomeConnectTariffTask",
            "tasks")

        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): TaskListQuery.Data.Home.TaskDeviceDevice {
          var __typename: String? = typename
          var identifier: String? = null
          var name: String? = null
          var icon: Icon? = null
          var supportsTimerTask: Boolean? = null
          var supportsSolarTask: Boolean? = null
          var supportsMeasurementTask: Boolean? = null
          var supportsTariffTask: Boolean? = null
          var supportsHomeConnectSolarTask: Boolean? = null
          var supportsHomeConnectTariffTask: Boolean? = null
          var tasks: List<TaskListQuery.Data.Home.TaskDeviceDevice.Task>? = null
          // Shares the first four indexes with OtherDevice, so the common fields are read the same
          // way for both device kinds.
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> supportsTimerTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> supportsSolarTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> supportsMeasurementTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              7 -> supportsTariffTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              8 -> supportsHomeConnectSolarTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              9 -> supportsHomeConnectTariffTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // Each task object is read by Task inside obj(), and the array becomes a list in
              // response order.
              10 -> tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Every field except name is required: a response without, for example,
          // supportsTariffTask throws on !! and the whole parse fails.
          return TaskListQuery.Data.Home.TaskDeviceDevice(
            __typename = __typename!!,
            identifier = identifier!!,
            name = name,
            icon = icon!!,
            supportsTimerTask = supportsTimerTask!!,
            supportsSolarTask = supportsSolarTask!!,
            supportsMeasurementTask = supportsMeasurementTask!!,
            supportsTariffTask = supportsTariffTask!!,
            supportsHomeConnectSolarTask = supportsHomeConnectSolarTask!!,
            supportsHomeConnectTariffTask = supportsHomeConnectTariffTask!!,
            tasks = tasks!!
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data.Home.TaskDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("supportsTimerTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTimerTask)

          writer.name("supportsSolarTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSolarTask)

          writer.name("supportsMeasurementTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsMeasurementTask)

          writer.name("supportsTariffTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTariffTask)

          writer.name("supportsHomeConnectSolarTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsHomeConnectSolarTask)

          writer.name("supportsHomeConnectTariffTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsHomeConnectTariffTask)

          writer.name("tasks")
          // Writes the tasks back as an array, with each element opened and closed as an object by
          // obj().
          Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
        }
        /**
         * Task objects carry no __typename, so a plain Adapter reads them without any type
         * dispatch.
         */
        private object Task : Adapter<TaskListQuery.Data.Home.TaskDeviceDevice.Task> {
          val RESPONSE_NAMES: List<String> = listOf("identifier", "type", "title", "subtitle")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskListQuery.Data.Home.TaskDeviceDevice.Task {
            var identifier: String? = null
            var type: TaskType? = null
            var title: String? = null
            var subtitle: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // The type field is delegated to TaskType_ResponseAdapter, in the same way icon is
                // delegated to Icon_ResponseAdapter.
                1 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // All four task fields are required, subtitle included, and a missing one throws on
            // !!.
            return TaskListQuery.Data.Home.TaskDeviceDevice.Task(
              identifier = identifier!!,
              type = type!!,
              title = title!!,
              subtitle = subtitle!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaskListQuery.Data.Home.TaskDeviceDevice.Task) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subtitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          }
        }
      }
    }
  }
}
