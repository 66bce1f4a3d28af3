/*
 * Converts the JSON response of SelectNewTaskQuery into its Kotlin data classes and back, using
 * one Apollo adapter per nested object. Parsing goes from Data to Home to Device. At Device, the
 * __typename read first picks either the task-capable device shape or the plain one, and task
 * devices then read a list of Task entries. Each fromJson loops on selectName over its own
 * RESPONSE_NAMES, so the numeric branches depend on the order of that list, and it checks required
 * fields with !! when building the object. Each toJson writes the same keys in the same order and
 * leaves the object braces to the obj() wrappers used by its parent.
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
import nl.daldevio.android.energy.SelectNewTaskQuery
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

public object SelectNewTaskQuery_ResponseAdapter {
  /**
   * Reads the root data object, whose only field is home; whether home is absent or null, the
   * result has home = null.
   */
  public object Data : Adapter<SelectNewTaskQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SelectNewTaskQuery.Data {
      var _home: SelectNewTaskQuery.Data.Home? = null
      while(true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES, so 0 means "home";
        // any other result ends the loop and the object is built from what was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the home object, and nullable() passes a JSON null through
          // as null instead of calling Home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SelectNewTaskQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the key and value; the enclosing braces belong to whoever calls this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SelectNewTaskQuery.Data,
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The branch numbers in fromJson index into this list, so adding or reordering names needs the
     * when branches changed to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<SelectNewTaskQuery.Data.Home> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SelectNewTaskQuery.Data.Home {
        // The nullable holders tell a key never seen apart from a value read; hasEnergyPlus and
        // currency are required, and device is optional.
        var _hasEnergyPlus: Boolean? = null
        var _currency: CurrencyCode? = null
        var _device: SelectNewTaskQuery.Data.Home.Device? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _hasEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
            // The currency value goes through the generated CurrencyCode enum adapter rather than
            // a plain string adapter.
            1 -> _currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // Device decides the concrete shape of the device object, and nullable() turns a JSON
            // null into a null device.
            2 -> _device = Device.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // !! throws a NullPointerException when hasEnergyPlus or currency was missing from the
        // response, so a partial home fails instead of getting defaults.
        return SelectNewTaskQuery.Data.Home(
          hasEnergyPlus = _hasEnergyPlus!!,
          currency = _currency!!,
          device = _device
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SelectNewTaskQuery.Data.Home,
      ) {
        writer.name("hasEnergyPlus")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasEnergyPlus)
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("device")
        Device.obj(false).nullable().toJson(writer, customScalarAdapters, value.device)
      }

      // Position 0 is hasEnergyPlus, 1 is currency and 2 is device, matching the branches above; a
      // "currency" key gives index 1 and lands in _currency.
      public val RESPONSE_NAMES: List<String> = listOf("hasEnergyPlus", "currency", "device")

      private object Device : Adapter<SelectNewTaskQuery.Data.Home.Device> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SelectNewTaskQuery.Data.Home.Device {
          // The typename is read before any other field because it decides which concrete adapter
          // reads the rest of the object.
          val __typename = reader.readTypename()
          // Device types that support tasks get the full field set
          return when(__typename) {
            "CloudDevice", "InverterDevice", "IntegrationDevice" -> TaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: SelectNewTaskQuery.Data.Home.Device,
        ) {
          // Dispatch goes by the Kotlin class, not by __typename, so a TaskDeviceDevice is written
          // with all its flags and tasks whatever typename it carries.
          when(value) {
            is SelectNewTaskQuery.Data.Home.TaskDeviceDevice -> TaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is SelectNewTaskQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      // Reads devices of any typename other than the three task types, keeping only __typename and
      // the nullable name.
      public object OtherDevice {
        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): SelectNewTaskQuery.Data.Home.OtherDevice {
          // Device.fromJson already consumed the typename, so it seeds this variable; branch 0
          // replaces it only if the key turns up again.
          var ____typename: String = __typename
          var _name: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> ____typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // name is nullable: a missing key and a null value both give null, and no !! check
              // is made.
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return SelectNewTaskQuery.Data.Home.OtherDevice(
            __typename = ____typename,
            name = _name
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: SelectNewTaskQuery.Data.Home.OtherDevice,
        ) {
          // __typename is written first so that a reader going through Device.fromJson can pick
          // the shape again.
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        public val RESPONSE_NAMES: List<String> = listOf("__typename", "name")
      }

      // Shape for the three typenames routed here by Device.fromJson, adding six capability flags
      // and the device's task list to the typename and name.
      public object TaskDeviceDevice {
        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): SelectNewTaskQuery.Data.Home.TaskDeviceDevice {
          var ____typename: String = __typename
          var _name: String? = null
          // Each flag starts as null so that a missing one is caught by the !! checks when the
          // object is built.
          var _supportsTimerTask: Boolean? = null
          var _supportsSolarTask: Boolean? = null
          var _supportsMeasurementTask: Boolean? = null
          var _supportsHomeConnectTariffTask: Boolean? = null
          var _supportsHomeConnectSolarTask: Boolean? = null
          var _supportsTariffTask: Boolean? = null
          var _tasks: List<SelectNewTaskQuery.Data.Home.TaskDeviceDevice.Task>? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> ____typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _supportsTimerTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> _supportsSolarTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              4 -> _supportsMeasurementTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> _supportsHomeConnectTariffTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              6 -> _supportsHomeConnectSolarTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              7 -> _supportsTariffTask = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // list() reads a JSON array of non-null Task objects; an empty array gives an empty
              // list, while a missing key leaves _tasks null.
              8 -> _tasks = Task.obj(false).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Every flag and tasks are required. If an InverterDevice response lacks
          // supportsTariffTask, for example, the !! on it throws and the whole response fails to
          // parse; only name may stay null.
          return SelectNewTaskQuery.Data.Home.TaskDeviceDevice(
            __typename = ____typename,
            name = _name,
            supportsTimerTask = _supportsTimerTask!!,
            supportsSolarTask = _supportsSolarTask!!,
            supportsMeasurementTask = _supportsMeasurementTask!!,
            supportsHomeConnectTariffTask = _supportsHomeConnectTariffTask!!,
            supportsHomeConnectSolarTask = _supportsHomeConnectSolarTask!!,
            supportsTariffTask = _supportsTariffTask!!,
            tasks = _tasks!!
          )
        }

        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: SelectNewTaskQuery.Data.Home.TaskDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("supportsTimerTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTimerTask)
          writer.name("supportsSolarTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSolarTask)
          writer.name("supportsMeasurementTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsMeasurementTask)
          writer.name("supportsHomeConnectTariffTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsHomeConnectTariffTask)
          writer.name("supportsHomeConnectSolarTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsHomeConnectSolarTask)
          writer.name("supportsTariffTask")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsTariffTask)
          writer.name("tasks")
          // tasks is written through the same list-of-object adapter used to read it, so the
          // entries keep their order.
          Task.obj(false).list().toJson(writer, customScalarAdapters, value.tasks)
        }

        /**
         * Indices 0 to 8 line up with the when branches in fromJson; for example, index 2 is
         * supportsTimerTask and index 8 is tasks.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "name",
            "supportsTimerTask", "supportsSolarTask", "supportsMeasurementTask",
            "supportsHomeConnectTariffTask", "supportsHomeConnectSolarTask", "supportsTariffTask",
            "tasks")

        /**
         * Reads one entry of the tasks array: an identifier string and a TaskType enum value, both
         * required.
         */
        private object Task : Adapter<SelectNewTaskQuery.Data.Home.TaskDeviceDevice.Task> {
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              SelectNewTaskQuery.Data.Home.TaskDeviceDevice.Task {
            var _identifier: String? = null
            var _type: TaskType? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // The type value is converted by the generated TaskType enum adapter rather than
                // read as a raw string.
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A task missing its identifier or type makes !! throw, which fails the whole response
            // rather than dropping the one entry.
            return SelectNewTaskQuery.Data.Home.TaskDeviceDevice.Task(
              identifier = _identifier!!,
              type = _type!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SelectNewTaskQuery.Data.Home.TaskDeviceDevice.Task,
          ) {
            // Keys are written in the same order as RESPONSE_NAMES, so output read back through
            // fromJson matches the branch indices.
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          }

          // Index 0 is identifier and index 1 is type, as read by the when branches in fromJson.
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "type")
        }
      }
    }
  }
}
