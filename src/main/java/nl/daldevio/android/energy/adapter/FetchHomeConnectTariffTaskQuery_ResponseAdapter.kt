/*
 * Converts the JSON response of FetchHomeConnectTariffTaskQuery to and from its nested Kotlin
 * model classes. Reading starts in Data.fromJson, which hands the "home" object to Home, which
 * hands each nested object to a child adapter, so control descends the tree one JSON object at a
 * time and each level builds its model only after its children return. Three fields are
 * polymorphic (device, its details, task): a dispatcher reads __typename and picks one concrete
 * reader, with an Other* reader for any type it does not name. Writing mirrors this, and each
 * toJson emits name/value pairs in a fixed order, with __typename first where the type has one. No
 * adapter holds state between calls; they share only the reader or writer passed in.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchHomeConnectTariffTaskQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffTaskExecutionPlanFrameStatus_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter
import org.joda.time.DateTime

/**
 * Namespace for every adapter of this query. Only Data is an Adapter reachable from outside; the
 * nested objects are reached through it, so a change to a model field must be made in both the
 * matching fromJson and toJson below.
 */
object FetchHomeConnectTariffTaskQuery_ResponseAdapter {

  /**
   * @link [FetchHomeConnectTariffTaskQuery.Data]
   */
  object Data : Adapter<FetchHomeConnectTariffTaskQuery.Data> {
    /**
     * Reads the root object's members and leaves opening and closing that object to the caller.
     * The result can hold a null home, either because the JSON has "home": null or because the key
     * is absent, and the two cases are not told apart.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data {
      var _home: FetchHomeConnectTariffTaskQuery.Data.Home? = null
      // Each pass asks selectName for the index of the next member in RESPONSE_NAMES; a known
      // index fills one variable, and any other result ends the loop. If a key appears twice, the
      // later value overwrites the earlier one.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so the nested JSON object is opened and closed around Home.fromJson,
          // and nullable() turns a JSON null into a Kotlin null instead of passing it to Home.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Construction happens only after the loop, so every member must already have been read by
      // this point.
      return FetchHomeConnectTariffTaskQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the "home" name and its value; the enclosing object must be opened by the caller
     * before this call and closed after it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The position of each name is the index that fromJson's when branches test, so reordering
     * this list without renumbering the branches would send values to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * @link [FetchHomeConnectTariffTaskQuery.Data.Home]
     */
    private object Home : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home> {
      // Gathers currency, device and task in any order and builds Home once the object ends.
      // Currency is required, while device and task may be null or missing.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home {
        var _currency: CurrencyCode? = null
        var _device: FetchHomeConnectTariffTaskQuery.Data.Home.Device? = null
        var _task: FetchHomeConnectTariffTaskQuery.Data.Home.Task? = null
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Currency has no nullable() wrapper, so a JSON null here goes straight to
            // CurrencyCode_ResponseAdapter rather than being turned into a Kotlin null.
            0 -> _currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> _device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            2 -> _task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // The !! on currency throws NullPointerException when the key never appeared, which makes
        // a response without currency fail the whole parse rather than yield a partial Home.
        return FetchHomeConnectTariffTaskQuery.Data.Home(
          currency = _currency!!,
          device = _device,
          task = _task
        )
      }

      // Writes currency, device and task in that order; null device or task values are emitted as
      // JSON null by the nullable() wrappers rather than being left out.
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home) {
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
        writer.name("task")
        Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      }

      // Indices 0, 1 and 2 here match the three branches in fromJson.
      val RESPONSE_NAMES: List<String> = listOf("currency", "device", "task")

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.Device]
       */
      private object Device : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.Device> {
        // Chooses the concrete device class from the type name in the JSON. For example,
        // "IntegrationDevice" goes to IntegrationDeviceDevice, and any other name goes to
        // OtherDevice, which keeps only __typename and name.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.Device {
          // The type name is read before any other member so that the choice of reader can be made
          // before the rest of the object is parsed.
          val __typename = reader.readTypename()
          return when(__typename) {
            "IntegrationDevice" -> IntegrationDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        // Dispatches on the runtime subtype of the value, so each concrete writer emits its own
        // members, starting with __typename.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.Device) {
          when(value) {
            is FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice -> IntegrationDeviceDevice.toJson(writer, customScalarAdapters, value)
            is FetchHomeConnectTariffTaskQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.OtherDevice]
       */
      object OtherDevice {
        /**
         * Receives the type name already read by the Device dispatcher and then reads the
         * remaining members of the object.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): FetchHomeConnectTariffTaskQuery.Data.Home.OtherDevice {
          // Seeding with the dispatcher's typename keeps __typename set even if the loop never
          // meets that key again; if it does, the value read there replaces the seed.
          var __typename: String? = typename
          var _name: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // name may be null or absent, while __typename is guaranteed non-null by the seed, so
          // the !! here can fail only if the loop reads a null, which StringAdapter does not
          // return as null.
          return FetchHomeConnectTariffTaskQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            name = _name
          )
        }

        /**
         * Writes __typename before name, so reading the output back lets the dispatcher find the
         * type name first.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        /**
         * Index 0 is __typename and index 1 is name, matching the branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "name")
      }

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice]
       */
      object IntegrationDeviceDevice {
        /**
         * Same pattern as OtherDevice, plus an optional details object whose own concrete class is
         * chosen by a further type-name dispatch in Details.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice {
          var __typename: String? = typename
          var _name: String? = null
          var _details: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.Details? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // details is nullable, so both "details": null and an absent key leave _details null
              // without an error.
              2 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Only __typename is forced non-null here; name and details pass through as read, null
          // included.
          return FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice(
            __typename = __typename!!,
            name = _name,
            details = _details
          )
        }

        /**
         * Emits __typename, name and details in the order that RESPONSE_NAMES lists them.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("details")
          Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
        }

        /**
         * Index 2 is details, which the third when branch reads through Details.obj().nullable().
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "details")

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.Details]
         */
        private object Details : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.Details> {
          // Second level of polymorphism: "HomeConnectDeviceDetails" selects
          // HomeConnectDeviceDetailsDetails with its status and program members, and any other
          // type name falls back to OtherDetails, which keeps nothing but the type name.
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.Details {
            val __typename = reader.readTypename()
            return when(__typename) {
              "HomeConnectDeviceDetails" -> HomeConnectDeviceDetailsDetails.fromJson(reader, customScalarAdapters, __typename)
              else -> OtherDetails.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          // Picks the writer by runtime subtype, mirroring the choice made in fromJson by type
          // name.
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.Details) {
            when(value) {
              is FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails -> HomeConnectDeviceDetailsDetails.toJson(writer, customScalarAdapters, value)
              is FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails -> OtherDetails.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails]
         */
        object OtherDetails {
          /**
           * Only __typename is known for this fallback; the loop ends at the first result that is
           * not index 0.
           */
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails {
            var __typename: String? = typename
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // The seeded typename guarantees a value here whenever the dispatcher supplied one.
            return FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails(
              __typename = __typename!!
            )
          }

          /**
           * Writes only __typename, so any other members the server sent for an unknown details
           * type are not written back out.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.OtherDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }

          val RESPONSE_NAMES: List<String> = listOf("__typename")
        }

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails]
         */
        object HomeConnectDeviceDetailsDetails {
          /**
           * Reads the status members of a details object whose type is HomeConnectDeviceDetails.
           * displayStatus and isReadyForRemoteStart are required, while displayMessage and
           * selectedProgram may be null.
           */
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails {
            var __typename: String? = typename
            var _displayStatus: String? = null
            var _displayMessage: String? = null
            var _isReadyForRemoteStart: Boolean? = null
            var _selectedProgram: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // displayStatus is read with the non-null StringAdapter, unlike displayMessage on
                // the next line, which accepts JSON null.
                1 -> _displayStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _displayMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter expects a JSON boolean here; the value is kept as read and
                // combined with nothing else.
                3 -> _isReadyForRemoteStart = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _selectedProgram = SelectedProgram.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // A missing displayStatus or isReadyForRemoteStart makes its !! throw; a missing
            // displayMessage or selectedProgram simply gives null.
            return FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails(
              __typename = __typename!!,
              displayStatus = _displayStatus!!,
              displayMessage = _displayMessage,
              isReadyForRemoteStart = _isReadyForRemoteStart!!,
              selectedProgram = _selectedProgram
            )
          }

          /**
           * Writes five members in the order of RESPONSE_NAMES; the nullable ones are written as
           * JSON null when absent rather than skipped.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("displayStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayStatus)
            writer.name("displayMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayMessage)
            writer.name("isReadyForRemoteStart")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadyForRemoteStart)
            writer.name("selectedProgram")
            SelectedProgram.obj().nullable().toJson(writer, customScalarAdapters, value.selectedProgram)
          }

          /**
           * Indices 0 to 4 must stay aligned with the five branches in fromJson.
           */
          val RESPONSE_NAMES: List<String> = listOf("__typename", "displayStatus", "displayMessage", "isReadyForRemoteStart", "selectedProgram")

          /**
           * @link [FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram]
           */
          private object SelectedProgram : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram> {
            // Builds the selected program from three required strings and two optional values. For
            // example, durationSeconds 3600 arrives as the Int 3600, and a JSON null there stays
            // null.
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram {
              var _displayName: String? = null
              var _displayString: String? = null
              var _displayDuration: String? = null
              var _durationSeconds: Int? = null
              var _programKey: String? = null
              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _displayDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // NullableIntAdapter is used because durationSeconds may be null;
                  // displayDuration, read one line earlier, is also optional but stays a String.
                  3 -> _durationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                  4 -> _programKey = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              // displayName, displayString and programKey are required and throw through !! if
              // never read; displayDuration and durationSeconds pass through as read.
              return FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram(
                displayName = _displayName!!,
                displayString = _displayString!!,
                displayDuration = _displayDuration,
                durationSeconds = _durationSeconds,
                programKey = _programKey!!
              )
            }

            // Writes the program members in RESPONSE_NAMES order; durationSeconds is written as a
            // number or as JSON null.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram) {
              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
              writer.name("displayString")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              writer.name("displayDuration")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayDuration)
              writer.name("durationSeconds")
              NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
              writer.name("programKey")
              StringAdapter.toJson(writer, customScalarAdapters, value.programKey)
            }

            // The order matches the five when branches: displayName, displayString,
            // displayDuration, durationSeconds, programKey.
            val RESPONSE_NAMES: List<String> = listOf("displayName", "displayString", "displayDuration", "durationSeconds", "programKey")
          }
        }
      }

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.Task]
       */
      private object Task : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.Task> {
        /**
         * Task dispatcher: the type name "HomeConnectTariffTask" selects the full reader with
         * schedule and conditions, and every other type name gives an OtherTask that keeps only
         * the type name.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.Task {
          val __typename = reader.readTypename()
          return when(__typename) {
            "HomeConnectTariffTask" -> HomeConnectTariffTaskTask.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherTask.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        /**
         * Writes by the runtime subtype, so an OtherTask round-trips as an object with just
         * __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.Task) {
          when(value) {
            is FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask -> HomeConnectTariffTaskTask.toJson(writer, customScalarAdapters, value)
            is FetchHomeConnectTariffTaskQuery.Data.Home.OtherTask -> OtherTask.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.OtherTask]
       */
      object OtherTask {
        /**
         * Fallback reader for task types not named by the dispatcher; the seed typename guarantees
         * the result has a type name.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): FetchHomeConnectTariffTaskQuery.Data.Home.OtherTask {
          var __typename: String? = typename
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return FetchHomeConnectTariffTaskQuery.Data.Home.OtherTask(
            __typename = __typename!!
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.OtherTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
      }

      /**
       * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask]
       */
      object HomeConnectTariffTaskTask {
        /**
         * Reads an enabled flag plus three optional nested objects, which are the start condition,
         * the end condition and the schedule period, each handled by its own private adapter
         * below.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask {
          var __typename: String? = typename
          var _isEnabled: Boolean? = null
          var _startTimeCondition: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition? = null
          var _endTimeCondition: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition? = null
          var _schedulePeriod: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // isEnabled is required; it is read as a plain boolean and checked by !! when the
              // task is built.
              1 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // Start and end conditions share the same shape but are read by separate adapters,
              // because they build different model classes.
              2 -> _startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> _endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              4 -> _schedulePeriod = SchedulePeriod.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Only __typename and isEnabled are forced non-null; each of the three nested objects
          // may be null, independently of the others.
          return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask(
            __typename = __typename!!,
            isEnabled = _isEnabled!!,
            startTimeCondition = _startTimeCondition,
            endTimeCondition = _endTimeCondition,
            schedulePeriod = _schedulePeriod
          )
        }

        /**
         * Emits the task's members in RESPONSE_NAMES order, writing JSON null for any nested
         * object that is null.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("startTimeCondition")
          StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)
          writer.name("endTimeCondition")
          EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)
          writer.name("schedulePeriod")
          SchedulePeriod.obj().nullable().toJson(writer, customScalarAdapters, value.schedulePeriod)
        }

        /**
         * Indices 0 to 4 match the five when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "isEnabled", "startTimeCondition", "endTimeCondition", "schedulePeriod")

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod]
         */
        private object SchedulePeriod : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod> {
          // Reads the optional start and finish times and the optional execution plan; none of
          // these members is required, so an empty JSON object yields a SchedulePeriod with all
          // three set to null.
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod {
            var _startsAt: DateTime? = null
            var _finishesAt: DateTime? = null
            var _executionPlan: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Times are parsed by the project's dateTimeAdapter into Joda DateTime values,
                // used directly here rather than looked up in customScalarAdapters; nullable()
                // lets a JSON null through as null.
                0 -> _startsAt = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                1 -> _finishesAt = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> _executionPlan = ExecutionPlan.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // No !! appears here, so a missing key never makes this object fail to build.
            return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod(
              startsAt = _startsAt,
              finishesAt = _finishesAt,
              executionPlan = _executionPlan
            )
          }

          // Writes startsAt and finishesAt back through the same dateTimeAdapter, so their text
          // form is whatever that adapter produces, not necessarily the original string.
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod) {
            writer.name("startsAt")
            dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startsAt)
            writer.name("finishesAt")
            dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.finishesAt)
            writer.name("executionPlan")
            ExecutionPlan.obj().nullable().toJson(writer, customScalarAdapters, value.executionPlan)
          }

          // Index 0 is startsAt, 1 is finishesAt and 2 is executionPlan.
          val RESPONSE_NAMES: List<String> = listOf("startsAt", "finishesAt", "executionPlan")

          /**
           * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan]
           */
          private object ExecutionPlan : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan> {
            // Reads two arrays of time frames, one for today and one for tomorrow. Both are
            // required, and each element is a non-null object.
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan {
              var _today: List<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today>? = null
              var _tomorrow: List<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow>? = null
              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // list() reads a JSON array and obj() opens each element, so an empty array
                  // yields an empty list. There is no nullable() wrapper, so only an array is
                  // expected for this member.
                  0 -> _today = Today.obj().list().fromJson(reader, customScalarAdapters)
                  1 -> _tomorrow = Tomorrow.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              // If either "today" or "tomorrow" is absent, its variable stays null and the !!
              // throws, so a plan needs both keys even when one list is empty.
              return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan(
                today = _today!!,
                tomorrow = _tomorrow!!
              )
            }

            // Writes both lists as JSON arrays, each element as an object with the frame members.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan) {
              writer.name("today")
              Today.obj().list().toJson(writer, customScalarAdapters, value.today)
              writer.name("tomorrow")
              Tomorrow.obj().list().toJson(writer, customScalarAdapters, value.tomorrow)
            }

            // Index 0 is today and index 1 is tomorrow.
            val RESPONSE_NAMES: List<String> = listOf("today", "tomorrow")

            /**
             * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today]
             */
            private object Today : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today> {
              // Reads one time frame. Every member is required: type name, current-frame flag,
              // rate, status and time. For example, a frame with rate 0.25 yields the Double 0.25
              // with its time string unchanged.
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today {
                var _typename: String? = null
                var _isCurrentTimeFrame: Boolean? = null
                var _rate: Double? = null
                var _status: TariffTaskExecutionPlanFrameStatus? = null
                var _time: String? = null
                loop@ while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isCurrentTimeFrame = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // rate is read with the non-null DoubleAdapter, so a JSON null here is not
                    // turned into a null rate.
                    2 -> _rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _status = TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // time is kept as the raw string from the JSON; it is not parsed into a
                    // DateTime as startsAt and finishesAt are.
                    4 -> _time = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                  }
                }
                // Each of the five !! throws if its key never appeared, so one incomplete frame
                // makes the whole response fail to parse.
                return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today(
                  __typename = _typename!!,
                  isCurrentTimeFrame = _isCurrentTimeFrame!!,
                  rate = _rate!!,
                  status = _status!!,
                  time = _time!!
                )
              }

              // Writes the five frame members in RESPONSE_NAMES order, with status written through
              // the same enum adapter that read it.
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Today) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("isCurrentTimeFrame")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                writer.name("rate")
                DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                writer.name("status")
                TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
                writer.name("time")
                StringAdapter.toJson(writer, customScalarAdapters, value.time)
              }

              // Index order must match the five branches in fromJson; the list is identical to
              // Tomorrow's.
              val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame", "rate", "status", "time")
            }

            /**
             * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow]
             */
            private object Tomorrow : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow> {
              /**
               * Same reading as Today, field for field; it is kept separate only because it builds
               * the Tomorrow model class.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow {
                var _typename: String? = null
                var _isCurrentTimeFrame: Boolean? = null
                var _rate: Double? = null
                var _status: TariffTaskExecutionPlanFrameStatus? = null
                var _time: String? = null
                loop@ while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isCurrentTimeFrame = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _status = TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _time = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                  }
                }
                // As in Today, every member is required and a missing one throws through !!.
                return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow(
                  __typename = _typename!!,
                  isCurrentTimeFrame = _isCurrentTimeFrame!!,
                  rate = _rate!!,
                  status = _status!!,
                  time = _time!!
                )
              }

              /**
               * Writes the members in the same order as Today.toJson.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.SchedulePeriod.ExecutionPlan.Tomorrow) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("isCurrentTimeFrame")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                writer.name("rate")
                DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                writer.name("status")
                TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
                writer.name("time")
                StringAdapter.toJson(writer, customScalarAdapters, value.time)
              }

              /**
               * Must stay equal in order to the branches above, like Today's list.
               */
              val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame", "rate", "status", "time")
            }
          }
        }

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition]
         */
        private object EndTimeCondition : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition> {
          /**
           * Reads the end condition: a required type name and TimerEvent, plus an optional time
           * string and an optional offsetMinutes. For example, offsetMinutes -15 becomes the Int
           * -15, and its sign and range are not checked.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition {
            var _typename: String? = null
            var _event: TimerEvent? = null
            var _time: String? = null
            var _offsetMinutes: Int? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // TimerEvent_ResponseAdapter reads the event without a nullable() wrapper, so the
                // event is expected to be present and non-null.
                1 -> _event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // time stays a nullable string, read as is and not parsed.
                2 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // Only __typename and event are forced non-null; time and offsetMinutes may both be
            // null at the same time.
            return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition(
              __typename = _typename!!,
              event = _event!!,
              time = _time,
              offsetMinutes = _offsetMinutes
            )
          }

          /**
           * Writes the four members in RESPONSE_NAMES order, with JSON null for an absent time or
           * offset.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.EndTimeCondition) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }

          /**
           * Index order must match the four branches in fromJson.
           */
          val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time", "offsetMinutes")
        }

        /**
         * @link [FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition]
         */
        private object StartTimeCondition : Adapter<FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition> {
          /**
           * Reads the start condition with exactly the same rules as EndTimeCondition: type name
           * and event are required, while time and offsetMinutes are optional.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition {
            var _typename: String? = null
            var _event: TimerEvent? = null
            var _time: String? = null
            var _offsetMinutes: Int? = null
            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // A missing __typename or event makes its !! throw; the optional pair passes through
            // unchanged.
            return FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition(
              __typename = _typename!!,
              event = _event!!,
              time = _time,
              offsetMinutes = _offsetMinutes
            )
          }

          /**
           * Writes the same four members, in the same order, as EndTimeCondition.toJson.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchHomeConnectTariffTaskQuery.Data.Home.HomeConnectTariffTaskTask.StartTimeCondition) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }

          /**
           * Index order must match the four branches in fromJson above.
           */
          val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time", "offsetMinutes")
        }
      }
    }
  }
}
