/*
 * Converts the FetchHomeConnectSolarTaskQuery response between JSON and its Kotlin result classes,
 * in both directions. Reading starts at Data, which hands the "home" object to Home. Home then
 * hands "device" and "task" to adapters that pick a concrete class from each object's __typename.
 * IntegrationDevice and HomeConnectSolarTask get their full field sets, and any other type name
 * falls back to a small class that keeps only __typename (plus name, for devices). Each reader
 * loops over an object's fields by their index in a RESPONSE_NAMES list, keeps the value seen for
 * each field, and builds the result once selectName stops matching. Writers emit the same keys in
 * a fixed order and leave the object braces to obj().
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.FetchHomeConnectSolarTaskQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

import org.joda.time.DateTime

/**
 * Holds one reader/writer per level of the response tree, nested to mirror the result classes.
 * Adding a selected field to a result class means adding its name to RESPONSE_NAMES, a when branch
 * in fromJson and a line in toJson at the matching level.
 */
object FetchHomeConnectSolarTaskQuery_ResponseAdapter {
  /**
   * Entry point for the query's data object, whose only field is the optional home.
   */
  object Data : Adapter<FetchHomeConnectSolarTaskQuery.Data> {
    /**
     * selectName returns a position in this list, so the order here must match the indices used in
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home",
    )

    /**
     * If "home" is left out of the JSON or sent as null, the result is Data(home = null) rather
     * than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data {
      var home: FetchHomeConnectSolarTaskQuery.Data.Home? = null

      // Each pass consumes one field. If a name appears twice, the later value overwrites the
      // earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the surrounding braces, and nullable() turns a JSON null into a Kotlin
          // null before Home's own fromJson runs.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchHomeConnectSolarTaskQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the key and its value. No braces are opened here, so the caller must wrap this
     * adapter in an object scope.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Private, so it is reached only through Data's fromJson and toJson.
     */
    private object Home : Adapter<FetchHomeConnectSolarTaskQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "device",
        "task",
      )

      /**
       * Both fields stay null unless present, so a home with no device or no task still parses.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home {
        var device: FetchHomeConnectSolarTaskQuery.Data.Home.Device? = null
        var task: FetchHomeConnectSolarTaskQuery.Data.Home.Task? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> device = Device.obj().nullable().fromJson(reader,
                customScalarAdapters)
            1 -> task = Task.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return FetchHomeConnectSolarTaskQuery.Data.Home(
          device = device,
          task = task
        )
      }

      /**
       * Always writes both keys; nullable() writes a null device or task as a JSON null.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters,
            value.device)

        writer.name("task")
        Task.obj().nullable().toJson(writer, customScalarAdapters,
            value.task)
      }

      /**
       * Reads and writes the device union. IntegrationDevice objects become
       * IntegrationDeviceDevice, and every other type name becomes OtherDevice, so an unknown type
       * still parses.
       */
      private object Device : Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.Device {
          // The concrete adapter is chosen by the leading __typename field
          val typename = reader.readTypename()

          when(typename) {
            "IntegrationDevice" -> {
              // The type name already read is passed on, so the variant starts with it even if
              // __typename is not met again in its own loop.
              return IntegrationDeviceDevice.fromJson(reader, customScalarAdapters, typename)
            }
            else -> {
              return OtherDevice.fromJson(reader, customScalarAdapters, typename)
            }
          }
        }

        /**
         * Chooses the writer from the runtime class of value; the two branches match the two
         * classes fromJson can produce.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.Device) {
          when(value) {
            is FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice -> IntegrationDeviceDevice.toJson(writer, customScalarAdapters, value)
            is FetchHomeConnectSolarTaskQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Reads and writes devices whose type name is IntegrationDevice: a type name, an optional
       * name and an optional details union.
       */
      object IntegrationDeviceDevice {
        /**
         * Index 0 lets a __typename met in the field stream overwrite the value passed in from
         * Device.fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name",
          "details",
        )

        /**
         * name and details default to null when they are absent or null. This reader therefore has
         * no !! check and accepts a device object holding only its type name.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice {
          var __typename: String = typename
          var name: String? = null
          var details: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.Details? = null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Uses StringAdapter, not NullableStringAdapter, because __typename is a non-null
              // String in the result class.
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // details is itself a union, so its adapter reads that object's type name again
              // before choosing a class.
              2 -> details = Details.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice(
            __typename = __typename,
            name = name,
            details = details
          )
        }

        /**
         * Writes __typename first and then name and details; either of the last two may come out
         * as a JSON null.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("details")
          Details.obj().nullable().toJson(writer, customScalarAdapters,
              value.details)
        }

        /**
         * Applies the same type-name dispatch as Device one level down: HomeConnectDeviceDetails
         * maps to HomeConnectDeviceDetailsDetails, and any other name maps to OtherDetails.
         */
        private object Details : Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.Details> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.Details {
            // The concrete adapter is chosen by the leading __typename field
            val typename = reader.readTypename()

            when(typename) {
              "HomeConnectDeviceDetails" -> {
                return HomeConnectDeviceDetailsDetails.fromJson(reader, customScalarAdapters, typename)
              }
              else -> {
                return OtherDetails.fromJson(reader, customScalarAdapters, typename)
              }
            }
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.Details) {
            when(value) {
              is FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails -> HomeConnectDeviceDetailsDetails.toJson(writer, customScalarAdapters, value)
              is FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails -> OtherDetails.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Home Connect device details: a required displayStatus and an optional selectedProgram.
         */
        object HomeConnectDeviceDetailsDetails {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "displayStatus",
            "selectedProgram",
          )

          /**
           * Unlike the device readers, this one requires a field. If displayStatus never appears,
           * the !! check after the loop throws a NullPointerException and the whole response fails
           * to parse.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails {
            var __typename: String = typename
            var displayStatus: String? = null
            var selectedProgram: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Read with StringAdapter because displayStatus is non-null in the result class.
                1 -> displayStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> selectedProgram =
                    SelectedProgram.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A missing displayStatus only surfaces here, after the loop, and not at the point
            // where the field would have been read.
            return FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails(
              __typename = __typename,
              displayStatus = displayStatus!!,
              selectedProgram = selectedProgram
            )
          }

          /**
           * Writes the three keys in RESPONSE_NAMES order, so the output reads back through
           * fromJson into the same fields.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("displayStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayStatus)

            writer.name("selectedProgram")
            SelectedProgram.obj().nullable().toJson(writer, customScalarAdapters, value.selectedProgram)
          }

          /**
           * Describes the selected program: two required strings and an optional duration. It has
           * no __typename of its own, so no dispatch happens at this level.
           */
          private object SelectedProgram :
              Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram> {
            val RESPONSE_NAMES: List<String> = listOf(
              "displayString",
              "displayName",
              "displayDuration",
            )

            /**
             * displayString and displayName start as null only so the code can tell afterwards
             * whether they arrived. For example, {"displayName":"Eco","displayDuration":null} sets
             * displayName and leaves displayDuration null, and then fails at displayString!!.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram {
              var displayString: String? = null
              var displayName: String? = null
              var displayDuration: String? = null

              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> displayString = StringAdapter.fromJson(reader,
                      customScalarAdapters)
                  1 -> displayName = StringAdapter.fromJson(reader,
                      customScalarAdapters)
                  // The only field at this level that may be null or absent without causing an
                  // error.
                  2 -> displayDuration = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram(
              displayString = displayString!!,
              displayName = displayName!!,
              displayDuration = displayDuration
            )
            }

            /**
             * Writes the two required strings as plain strings and displayDuration through the
             * nullable adapter, in the same order as RESPONSE_NAMES.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram) {
              writer.name("displayString")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayString)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("displayDuration")
              NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.displayDuration)
            }
          }
        }

        /**
         * Fallback for details of any type name other than HomeConnectDeviceDetails. Only the type
         * name is stored, so callers get no other details for such types.
         */
        object OtherDetails {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
          )

          /**
           * Loops over __typename alone; the value from the dispatcher stays unless the field is
           * met again.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails {
            var __typename: String = typename

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails(
              __typename = __typename
            )
          }

          /**
           * Writes just the type name, the one value this class holds.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }
      }

      /**
       * Fallback for any device type other than IntegrationDevice. It keeps the type name and the
       * optional name, but has no details field.
       */
      object OtherDevice {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name",
        )

        /**
         * Like IntegrationDeviceDevice.fromJson without details: name may be absent or null, and
         * __typename starts from the dispatcher's value.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.OtherDevice {
          var __typename: String = typename
          var name: String? = null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return FetchHomeConnectSolarTaskQuery.Data.Home.OtherDevice(
            __typename = __typename,
            name = name
          )
        }

        /**
         * Writes __typename and then name, which may be a JSON null.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      /**
       * Reads and writes the task union. HomeConnectSolarTask maps to HomeConnectSolarTaskTask,
       * and any other type name maps to OtherTask.
       */
      private object Task : Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.Task> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.Task {
          // The concrete adapter is chosen by the leading __typename field
          val typename = reader.readTypename()

          when(typename) {
            "HomeConnectSolarTask" -> {
              // Passes the already-read type name on, as the device dispatch does.
              return HomeConnectSolarTaskTask.fromJson(reader, customScalarAdapters, typename)
            }
            else -> {
              return OtherTask.fromJson(reader, customScalarAdapters, typename)
            }
          }
        }

        /**
         * Chooses the writer from the runtime class, matching the two classes fromJson can return.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.Task) {
          when(value) {
            is FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask -> HomeConnectSolarTaskTask.toJson(writer, customScalarAdapters, value)
            is FetchHomeConnectSolarTaskQuery.Data.Home.OtherTask -> OtherTask.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Solar task fields: identifier, isEnabled, actionDeviceIdentifier and subtitle are
       * required, while the two time conditions and the schedule window are optional objects.
       */
      object HomeConnectSolarTaskTask {
        /**
         * Eight names, indices 0 to 7, matched one-for-one by the when in fromJson; inserting a
         * name shifts every later index.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "isEnabled",
          "actionDeviceIdentifier",
          "startTimeCondition",
          "endTimeCondition",
          "scheduleWindow",
          "subtitle",
        )

        /**
         * Required fields are held as nullables during the loop and checked with !! when the
         * result is built. A response that omits subtitle, for example, still reads every other
         * field and then throws a NullPointerException at subtitle!!.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask {
          var __typename: String = typename
          var identifier: String? = null
          var isEnabled: Boolean? = null
          var actionDeviceIdentifier: String? = null
          var startTimeCondition: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.StartTimeCondition? = null
          var endTimeCondition: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.EndTimeCondition? = null
          var scheduleWindow: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.ScheduleWindow? = null
          var subtitle: String? = null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // BooleanAdapter reads a JSON true or false into isEnabled.
              2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> actionDeviceIdentifier = StringAdapter.fromJson(reader,
                  customScalarAdapters)
              // Each condition object has its own adapter; a JSON null or a missing key leaves it
              // null.
              4 -> startTimeCondition =
                  StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> scheduleWindow = ScheduleWindow.obj().nullable().fromJson(reader, customScalarAdapters)
              7 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The order of fields in the JSON does not matter, because values are collected first
          // and the object is built only after the loop ends.
          return FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask(
            __typename = __typename,
            identifier = identifier!!,
            isEnabled = isEnabled!!,
            actionDeviceIdentifier = actionDeviceIdentifier!!,
            startTimeCondition = startTimeCondition,
            endTimeCondition = endTimeCondition,
            scheduleWindow = scheduleWindow,
            subtitle = subtitle!!
          )
        }

        /**
         * Keys follow the RESPONSE_NAMES order. The optional objects are written as JSON null when
         * absent, and the required ones as plain values.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)

          writer.name("startTimeCondition")
          StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)

          writer.name("endTimeCondition")
          EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)

          writer.name("scheduleWindow")
          ScheduleWindow.obj().nullable().toJson(writer, customScalarAdapters, value.scheduleWindow)

          writer.name("subtitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        }

        /**
         * Start condition of the task: a required __typename and event plus optional time and
         * offsetMinutes. It is not a union, so __typename is not read ahead: the field must appear
         * in the stream or __typename!! throws.
         */
        private object StartTimeCondition :
            Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.StartTimeCondition> {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.StartTimeCondition {
            var __typename: String? = null
            // event is a TimerEvent read through its own response adapter, and the !! check below
            // makes it required.
            var event: TimerEvent? = null
            var time: String? = null
            // offsetMinutes is read with NullableIntAdapter, so a JSON null is accepted and stays
            // null.
            var offsetMinutes: Int? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.StartTimeCondition(
            __typename = __typename!!,
            event = event!!,
            time = time,
            offsetMinutes = offsetMinutes
          )
          }

          /**
           * Writes the four keys in RESPONSE_NAMES order, with event going through
           * TimerEvent_ResponseAdapter.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.StartTimeCondition) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)

            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)

            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }
        }

        /**
         * Same shape and rules as StartTimeCondition, applied to the end condition. The two
         * readers are separate, so a field added to one is not seen by the other.
         */
        private object EndTimeCondition :
            Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.EndTimeCondition> {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes",
          )

          /**
           * Like StartTimeCondition.fromJson, __typename and event must both arrive or the !!
           * checks in the constructor call throw.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.EndTimeCondition {
            var __typename: String? = null
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.EndTimeCondition(
            __typename = __typename!!,
            event = event!!,
            time = time,
            offsetMinutes = offsetMinutes
          )
          }

          /**
           * Mirrors StartTimeCondition.toJson key for key.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.EndTimeCondition) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)

            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)

            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }
        }

        /**
         * Bounds for when the task finishes: two optional date-times that the project's
         * dateTimeAdapter converts to Joda DateTime values.
         */
        private object ScheduleWindow :
            Adapter<FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.ScheduleWindow> {
          val RESPONSE_NAMES: List<String> = listOf(
            "finishesAtMax",
            "finishesAtMin",
          )

          /**
           * Both bounds may be absent or null, and each is stored exactly as read.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.ScheduleWindow {
            var finishesAtMax: DateTime? = null
            var finishesAtMin: DateTime? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() passes a JSON null through before dateTimeAdapter runs, so only
                // non-null values reach the scalar conversion.
                0 -> finishesAtMax = dateTimeAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                1 -> finishesAtMin = dateTimeAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.ScheduleWindow(
            finishesAtMax = finishesAtMax,
            finishesAtMin = finishesAtMin
          )
          }

          /**
           * Writes both bounds back through the same dateTimeAdapter, so their string form comes
           * from that adapter.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.HomeConnectSolarTaskTask.ScheduleWindow) {
            writer.name("finishesAtMax")
            dateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                value.finishesAtMax)

            writer.name("finishesAtMin")
            dateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                value.finishesAtMin)
          }
        }
      }

      /**
       * Fallback for any task type name other than HomeConnectSolarTask. It keeps only __typename,
       * so the class alone tells callers the task is not a solar task.
       */
      object OtherTask {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
        )

        /**
         * Reads __typename alone, starting from the value Task.fromJson already read.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FetchHomeConnectSolarTaskQuery.Data.Home.OtherTask {
          var __typename: String = typename

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return FetchHomeConnectSolarTaskQuery.Data.Home.OtherTask(
            __typename = __typename
          )
        }

        /**
         * Writes just the type name, the one value OtherTask holds.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectSolarTaskQuery.Data.Home.OtherTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }
    }
  }
}
