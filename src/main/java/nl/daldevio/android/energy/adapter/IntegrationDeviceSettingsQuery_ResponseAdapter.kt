/*
 * Converts the JSON result of IntegrationDeviceSettingsQuery into its nested Kotlin data classes,
 * and writes those classes back out as JSON. Each nested object is read by looping over
 * reader.selectName against its RESPONSE_NAMES and storing each matched value in a nullable local.
 * The result is then built, with required fields forced by !!, so a missing required key throws a
 * NullPointerException. Data reads home, Home reads the integrations list and an optional device.
 * Device and its details are polymorphic: their adapters read the typename first and pass the
 * reader to one concrete reader object. The concrete toJson methods write every field, nulls
 * included, in the same order as their read lists.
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
import nl.daldevio.android.energy.IntegrationDeviceSettingsQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter

public object IntegrationDeviceSettingsQuery_ResponseAdapter {
  /**
   * Adapter for the query's root object. It is the entry point that reaches every nested adapter
   * below through home.
   */
  public object Data : Adapter<IntegrationDeviceSettingsQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson match on those
     * indexes. The list order and the branch numbers must change together. The same pairing holds
     * for every RESPONSE_NAMES in this file.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data {
      // _home stays null if the key never appears, and Data accepts that because home is nullable.
      var _home: IntegrationDeviceSettingsQuery.Data.Home? = null
      // Runs until selectName yields no index from RESPONSE_NAMES. Keys outside the list are never
      // stored. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested JSON object, so Home.fromJson only deals with the names
          // inside it. nullable() maps a JSON null to a null home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IntegrationDeviceSettingsQuery.Data(
        home = _home
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data) {
      writer.name("home")
      // The name is always written. A null home is written as a JSON null through the nullable()
      // wrapper.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the home object: a required list of integrations and an optional polymorphic device.
     */
    private object Home : Adapter<IntegrationDeviceSettingsQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("integrations", "device")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home {
        var _integrations: List<IntegrationDeviceSettingsQuery.Data.Home.Integration>? = null
        var _device: IntegrationDeviceSettingsQuery.Data.Home.Device? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies the obj() Integration adapter to each element
            // in order.
            0 -> _integrations = Integration.obj().list().fromJson(reader, customScalarAdapters)
            1 -> _device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // An empty integrations array passes this check. Only a missing key leaves _integrations
        // null, and then the !! throws.
        return IntegrationDeviceSettingsQuery.Data.Home(
          integrations = _integrations!!,
          device = _device
        )
      }

      public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home) {
        writer.name("integrations")
        Integration.obj().list().toJson(writer, customScalarAdapters, value.integrations)
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Reads one integration entry: its enum type and the devices it can link to.
       */
      private object Integration : Adapter<IntegrationDeviceSettingsQuery.Data.Home.Integration> {
        public val RESPONSE_NAMES: List<String> = listOf("type", "availableDevices")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.Integration {
          var _type: IntegrationType? = null
          var _availableDevices: List<IntegrationDeviceSettingsQuery.Data.Home.Integration.AvailableDevice>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // type is required: it has no nullable() wrapper here and is forced with !! when the
              // result is built.
              0 -> _type = IntegrationType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              1 -> _availableDevices = AvailableDevice.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both fields are required. If either key is missing, construction throws before an
          // Integration is returned.
          return IntegrationDeviceSettingsQuery.Data.Home.Integration(
            type = _type!!,
            availableDevices = _availableDevices!!
          )
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.Integration) {
          writer.name("type")
          IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("availableDevices")
          AvailableDevice.obj().list().toJson(writer, customScalarAdapters, value.availableDevices)
        }

        /**
         * Reads one element of availableDevices. Only its isLinked flag is selected.
         */
        private object AvailableDevice :
            Adapter<IntegrationDeviceSettingsQuery.Data.Home.Integration.AvailableDevice> {
          public val RESPONSE_NAMES: List<String> = listOf("isLinked")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.Integration.AvailableDevice {
            var _isLinked: Boolean? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter is not wrapped in nullable(), so isLinked is treated as a
                // required non-null boolean.
                0 -> _isLinked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return IntegrationDeviceSettingsQuery.Data.Home.Integration.AvailableDevice(
              isLinked = _isLinked!!
            )
          }

          public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.Integration.AvailableDevice) {
            writer.name("isLinked")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isLinked)
          }
        }
      }

      /**
       * Polymorphic adapter for home.device. It chooses which concrete reader handles the object
       * from its typename, and on output chooses the writer from the value's class.
       */
      private object Device : Adapter<IntegrationDeviceSettingsQuery.Data.Home.Device> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.Device {
          // The typename has to be known before any other field, because it decides which reader
          // consumes the remaining names.
          val __typename = reader.readTypename()
          // For example, "CloudDevice" goes to OtherTaskDeviceDevice, which reads tasks but never
          // brand, model or details. Any typename not listed here, including a new one, falls back
          // to OtherDevice.
          return when(__typename) {
            "InverterDevice", "CloudDevice" -> OtherTaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            "IntegrationDevice" -> IntegrationDeviceTaskDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.Device) {
          // Dispatches on the runtime class of value, mirroring the typename routing in fromJson.
          // The chosen writer emits __typename first, so the output can be routed back to the same
          // reader.
          when(value) {
            is IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice -> IntegrationDeviceTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice -> OtherTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is IntegrationDeviceSettingsQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Plain object rather than an Adapter. Its fromJson takes the typename already read by
       * Device.fromJson, so it is only meant to be called from there.
       */
      public object IntegrationDeviceTaskDeviceDevice {
        /**
         * __typename sits at index 0 so that a __typename key met inside the loop is read again
         * rather than left unstored.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "onlineState", "name",
            "brand", "model", "type", "details", "tasks")

        public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice {
          // The typename from Device.fromJson seeds the local. The result therefore has a typename
          // even if the key is not met again, and case 0 overwrites it if it is.
          var __typename: String? = typename
          var _onlineState: DeviceOnlineState? = null
          var _name: String? = null
          var _brand: String? = null
          var _model: String? = null
          var _type: String? = null
          var _details: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details? = null
          var _tasks: List<IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Task>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // onlineState may be JSON null. The nullable() wrapper stores null in that case
              // instead of passing null to the enum adapter.
              1 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // This type is a required plain string, unlike the enum type read for integrations.
              5 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
              // details is itself polymorphic. The Details adapter below picks its concrete reader
              // from the details object's own typename.
              6 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
              // tasks is required, but an empty array is accepted as an empty list.
              7 -> _tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only type, tasks and __typename are forced here. onlineState, name, brand, model and
          // details may stay null when their keys are absent.
          return IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice(
            onlineState = _onlineState,
            name = _name,
            brand = _brand,
            model = _model,
            type = _type!!,
            details = _details,
            tasks = _tasks!!,
            __typename = __typename!!
          )
        }

        /**
         * Writes the fields in the same order as RESPONSE_NAMES, so output read back by fromJson
         * matches each branch in sequence.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("brand")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
          writer.name("model")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("details")
          Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
          writer.name("tasks")
          Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
        }

        /**
         * Polymorphic adapter for device details, built the same way as Device: typename first,
         * then one concrete reader.
         */
        private object Details : Adapter<IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details> {
          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details {
            val __typename = reader.readTypename()
            // Only "HomeConnectDeviceDetails" gets the full reader. Any other typename yields
            // OtherDetails, which keeps nothing but the typename.
            return when(__typename) {
              "HomeConnectDeviceDetails" -> HomeConnectDeviceDetailsDetails.fromJson(reader, customScalarAdapters, __typename)
              else -> OtherDetails.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details) {
            // Chooses the writer from the class of value, matching the two branches of fromJson.
            when(value) {
              is IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails -> HomeConnectDeviceDetailsDetails.toJson(writer, customScalarAdapters, value)
              is IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails -> OtherDetails.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Reader and writer for the details variant that carries display text and a selected
         * program. It is reached only through Details.
         */
        public object HomeConnectDeviceDetailsDetails {
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "displayMessage",
              "displayStatus", "selectedProgram")

          public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails {
            // Seeded from the typename already read by Details.fromJson, with the same overwrite
            // rule as the device readers.
            var __typename: String? = typename
            var _displayMessage: String? = null
            var _displayStatus: String? = null
            var _selectedProgram: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _displayMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // displayStatus is required, whereas displayMessage may be null.
                2 -> _displayStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                // selectedProgram may be absent or null, in which case the result carries null.
                3 -> _selectedProgram = SelectedProgram.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Throws if displayStatus never appeared, even when every other field is present.
            return IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails(
              displayMessage = _displayMessage,
              displayStatus = _displayStatus!!,
              selectedProgram = _selectedProgram,
              __typename = __typename!!
            )
          }

          public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("displayMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayMessage)
            writer.name("displayStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayStatus)
            writer.name("selectedProgram")
            SelectedProgram.obj().nullable().toJson(writer, customScalarAdapters, value.selectedProgram)
          }

          /**
           * Reads the selected program object inside HomeConnect details.
           */
          private object SelectedProgram : Adapter<IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram> {
            public val RESPONSE_NAMES: List<String> = listOf("displayDuration", "displayName")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram {
              var _displayDuration: String? = null
              var _displayName: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // displayDuration may be null, while displayName below is required.
                  0 -> _displayDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // A missing displayName makes the !! throw. A missing displayDuration only leaves it
              // null.
              return IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram(
                displayDuration = _displayDuration,
                displayName = _displayName!!
              )
            }

            public override fun toJson(writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram) {
              writer.name("displayDuration")
              NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.displayDuration)
              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            }
          }
        }

        /**
         * Fallback details reader. It keeps only the typename, so any other fields in the details
         * object are not stored.
         */
        public object OtherDetails {
          public val RESPONSE_NAMES: List<String> = listOf("__typename")

          public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails {
            var __typename: String? = typename
            // With a single selected name, the loop continues only while the next matched key is
            // __typename. It stops as soon as selectName returns anything else.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The seeded typename guarantees a non-null value here unless a __typename key was
            // read as null by StringAdapter.
            return IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails(
              __typename = __typename!!
            )
          }

          public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }

        /**
         * Reads one task of an IntegrationDevice. All four fields are strings except type, which
         * uses the TaskType enum adapter.
         */
        private object Task : Adapter<IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Task> {
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "type", "title",
              "subtitle")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Task {
            var _identifier: String? = null
            var _type: TaskType? = null
            var _title: String? = null
            var _subtitle: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Every task field is required. A task missing any of the four keys makes the whole
            // response read fail.
            return IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Task(
              identifier = _identifier!!,
              type = _type!!,
              title = _title!!,
              subtitle = _subtitle!!
            )
          }

          public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Task) {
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

      /**
       * Reader for typenames "InverterDevice" and "CloudDevice". It selects onlineState, name and
       * tasks, but none of the brand, model, type or details fields the IntegrationDevice reader
       * takes.
       */
      public object OtherTaskDeviceDevice {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "onlineState", "name",
            "tasks")

        public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice {
          // Seeded from Device.fromJson's typename, and overwritten if the loop meets __typename
          // again.
          var __typename: String? = typename
          var _onlineState: DeviceOnlineState? = null
          var _name: String? = null
          var _tasks: List<IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _tasks = Task.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // tasks and __typename are required here. onlineState and name may be null.
          return IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice(
            onlineState = _onlineState,
            name = _name,
            tasks = _tasks!!,
            __typename = __typename!!
          )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order so fromJson can read them back.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("tasks")
          Task.obj().list().toJson(writer, customScalarAdapters, value.tasks)
        }

        /**
         * Same four keys and rules as the IntegrationDevice Task adapter, but it builds the Task
         * type nested under OtherTaskDeviceDevice, so the two adapters cannot be swapped.
         */
        private object Task : Adapter<IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task> {
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "type", "title",
              "subtitle")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task {
            var _identifier: String? = null
            var _type: TaskType? = null
            var _title: String? = null
            var _subtitle: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // All four task fields are forced. Missing any of them throws.
            return IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task(
              identifier = _identifier!!,
              type = _type!!,
              title = _title!!,
              subtitle = _subtitle!!
            )
          }

          public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.OtherTaskDeviceDevice.Task) {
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

      /**
       * Fallback device reader for every typename Device.fromJson does not list. It keeps only the
       * typename, onlineState and name.
       */
      public object OtherDevice {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "onlineState", "name")

        public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): IntegrationDeviceSettingsQuery.Data.Home.OtherDevice {
          // Holds the typename already read by Device.fromJson, so unknown device kinds still
          // report what they are.
          var __typename: String? = typename
          var _onlineState: DeviceOnlineState? = null
          var _name: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Only __typename is forced. onlineState and name stay null when absent.
          return IntegrationDeviceSettingsQuery.Data.Home.OtherDevice(
            onlineState = _onlineState,
            name = _name,
            __typename = __typename!!
          )
        }

        /**
         * Writes __typename first, so reading this output sends it back through the fallback
         * branch of Device.fromJson.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntegrationDeviceSettingsQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }
    }
  }
}
