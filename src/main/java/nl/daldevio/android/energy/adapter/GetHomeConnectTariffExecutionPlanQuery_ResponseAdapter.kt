/*
 * Converts the JSON response of GetHomeConnectTariffExecutionPlanQuery into its Kotlin data
 * classes and back, with one nested adapter object for each response object. Reading starts at
 * Data.fromJson and goes down through home, device, details or taskTemplate, schedulePeriod,
 * executionPlan and finally the today and tomorrow frames. Each level loops on reader.selectName
 * over its RESPONSE_NAMES, collects values into local nullable vars, then builds its object. Where
 * a field is polymorphic (device, details, taskTemplate), a dispatcher reads the type name first
 * and hands the reader and that name to one of two concrete readers; the Other* reader takes every
 * unmatched type. Required fields are enforced with !! after each loop, so one missing key fails
 * the whole parse, and toJson walks the same tree writing keys in a fixed order.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK",
    "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")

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
import nl.daldevio.android.energy.GetHomeConnectTariffExecutionPlanQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffTaskExecutionPlanFrameStatus_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter
import org.joda.time.DateTime

/**
 * Groups every adapter for this query. The nesting of the inner objects follows the nesting of the
 * response, so each adapter sits inside the adapter of the object that contains it.
 */
public object GetHomeConnectTariffExecutionPlanQuery_ResponseAdapter {
  public object Data : Adapter<GetHomeConnectTariffExecutionPlanQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branches below are numbered by it,
     * so "home" must stay at index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomeConnectTariffExecutionPlanQuery.Data {
      // Stays null if the key never appears or its JSON value is null; the Data constructor takes
      // a nullable home, so neither case fails here.
      var home: GetHomeConnectTariffExecutionPlanQuery.Data.Home? = null

      // Keeps reading keys until selectName gives an index that no branch handles; the break
      // inside the when leaves this while loop, not just the when.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Home.fromJson, and nullable()
          // turns a JSON null into null without calling Home at all.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! at this level, so a response whose home is null or absent still produces a Data
      // object.
      return GetHomeConnectTariffExecutionPlanQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the key and value pairs; the braces of the surrounding object are not written
     * here, in the same way that obj() supplies them for the nested adapters below.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomeConnectTariffExecutionPlanQuery.Data,
    ) {
      writer.name("home")
      // A null home goes out as a JSON null through the nullable() wrapper.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the home object: a required currency enum and an optional polymorphic device.
     */
    private object Home : Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home> {
      /**
       * Index 0 is currency and index 1 is device; reordering this list means renumbering the
       * branches of the when below.
       */
      public val RESPONSE_NAMES: List<String> = listOf("currency", "device")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GetHomeConnectTariffExecutionPlanQuery.Data.Home {
        var currency: CurrencyCode? = null
        var device: GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The currency adapter is called directly, without nullable(), unlike the device
            // branch on the next line.
            0 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // currency!! throws NullPointerException when the home object had no currency key, and
        // that aborts the parse of the whole Data; device may stay null.
        return GetHomeConnectTariffExecutionPlanQuery.Data.Home(
          currency = currency!!,
          device = device
        )
      }

      /**
       * Emits currency and then device, in the same order as RESPONSE_NAMES.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home,
      ) {
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Dispatcher for the polymorphic device field. It has no key list of its own and only
       * chooses between IntegrationDeviceDevice and OtherDevice.
       */
      private object Device : Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device {
          // The type name is read before any other field so that the matching concrete reader can
          // be picked. It is then passed on as that reader's starting __typename.
          val __typename = reader.readTypename()

          // Exact, case-sensitive String comparison. For example, "IntegrationDevice" goes to
          // IntegrationDeviceDevice, while "integrationdevice" or any other name falls through to
          // OtherDevice, so an unknown device type still parses instead of failing.
          return if (__typename == "IntegrationDevice") {
            IntegrationDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
          } else {
            OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.Device,
        ) {
          // Picks the writer by the runtime class of value. The two branches match the two classes
          // that fromJson can return.
          when(value) {
            is GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice ->
                IntegrationDeviceDevice.toJson(writer, customScalarAdapters, value)
            is GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice ->
                OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Reads and writes devices whose type name is IntegrationDevice. It does not implement
       * Adapter, because its fromJson takes the extra __typename argument supplied by Device.
       */
      public object IntegrationDeviceDevice {
        /**
         * __typename is listed at index 0, so a __typename key met inside the loop overwrites the
         * value handed in by the dispatcher.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "details",
            "taskTemplate")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice {
          // Reassignable copy of the parameter, seeded with the dispatcher's value, so the result
          // has a type name even if the loop never meets that key.
          var __typename = __typename
          var name: String? = null
          var details: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.Details? =
              null
          var taskTemplate:
              GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.TaskTemplate?
              = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // Read with NullableStringAdapter, so a JSON null name is kept as null.
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // details is itself polymorphic; Details.obj() routes it through the Details
              // dispatcher defined below.
              2 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
              // Goes through this device's own TaskTemplate dispatcher, which produces
              // IntegrationDeviceDevice task classes.
              3 -> taskTemplate = TaskTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // No !! is needed here: __typename always has at least the parameter's value and every
          // other field is nullable, so a device object holding only its type name still parses.
          return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice(
            __typename = __typename,
            name = name,
            details = details,
            taskTemplate = taskTemplate
          )
        }

        /**
         * Writes __typename first, then name, details and taskTemplate, following the order of
         * RESPONSE_NAMES.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("details")
          Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
          writer.name("taskTemplate")
          TaskTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.taskTemplate)
        }

        /**
         * Dispatcher for the details field. It chooses between the two detail readers on the type
         * name "HomeConnectDeviceDetails".
         */
        private object Details :
            Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.Details> {
          public override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters):
              GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.Details {
            // As in Device, the name read here becomes the starting __typename of whichever reader
            // is chosen.
            val __typename = reader.readTypename()

            // Any type name other than "HomeConnectDeviceDetails" produces OtherDetails, which
            // keeps nothing but the name.
            return if (__typename == "HomeConnectDeviceDetails") {
              HomeConnectDeviceDetailsDetails.fromJson(reader, customScalarAdapters, __typename)
            } else {
              OtherDetails.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.Details,
          ) {
            // Follows the same split as fromJson: HomeConnectDeviceDetailsDetails values get the
            // full writer, and OtherDetails values get the one-key writer.
            when(value) {
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails ->
                  HomeConnectDeviceDetailsDetails.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherDetails ->
                  OtherDetails.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Reads details for a device whose type is HomeConnectDeviceDetails: display texts, a
         * remote-start flag and an optional selected program.
         */
        public object HomeConnectDeviceDetailsDetails {
          /**
           * Branch numbers below follow this order: __typename 0, displayStatus 1, displayMessage
           * 2, isReadyForRemoteStart 3, selectedProgram 4.
           */
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "displayStatus",
              "displayMessage", "isReadyForRemoteStart", "selectedProgram")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails {
            var __typename = __typename
            // These locals are nullable only to record whether a key was seen. displayStatus and
            // isReadyForRemoteStart are checked with !! after the loop.
            var displayStatus: String? = null
            var displayMessage: String? = null
            var isReadyForRemoteStart: Boolean? = null
            var selectedProgram:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram?
                = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // displayStatus is read with the non-null StringAdapter, while displayMessage on
                // the next branch uses the nullable one.
                1 -> displayStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> displayMessage = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                // Non-null Boolean read. The !! below also requires this key to be present at all.
                3 -> isReadyForRemoteStart = BooleanAdapter.fromJson(reader,
                    customScalarAdapters)
                // The selected program is optional: a JSON null or a missing key leaves it null.
                4 -> selectedProgram = SelectedProgram.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Throws NullPointerException if displayStatus or isReadyForRemoteStart never
            // appeared; displayMessage and selectedProgram may stay null.
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails(
              __typename = __typename,
              displayStatus = displayStatus!!,
              displayMessage = displayMessage,
              isReadyForRemoteStart = isReadyForRemoteStart!!,
              selectedProgram = selectedProgram
            )
          }

          /**
           * Writes the five keys in RESPONSE_NAMES order, with displayMessage and selectedProgram
           * written as JSON null when absent.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails,
          ) {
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
           * Reads the selected program object: three required strings and two optional duration
           * values.
           */
          private object SelectedProgram :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram>
              {
            /**
             * Indices 0 to 4 match the when branches: displayName, displayString, displayDuration,
             * durationSeconds, programKey.
             */
            public val RESPONSE_NAMES: List<String> = listOf("displayName", "displayString",
                "displayDuration", "durationSeconds", "programKey")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram {
              var displayName: String? = null
              var displayString: String? = null
              var displayDuration: String? = null
              // durationSeconds is read as an Int through NullableIntAdapter. For example, a JSON
              // 5400 gives 5400, and a JSON null or a missing key gives null.
              var durationSeconds: Int? = null
              var programKey: String? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> displayDuration = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  3 -> durationSeconds = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  4 -> programKey = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // displayName, displayString and programKey are required through !!. The two
              // duration fields may be null independently of each other.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram(
                displayName = displayName!!,
                displayString = displayString!!,
                displayDuration = displayDuration,
                durationSeconds = durationSeconds,
                programKey = programKey!!
              )
            }

            /**
             * Writes the five program keys in the same order they are listed in RESPONSE_NAMES.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram,
            ) {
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
          }
        }

        /**
         * Fallback reader for any details type other than HomeConnectDeviceDetails. The object it
         * builds holds only the type name.
         */
        public object OtherDetails {
          public val RESPONSE_NAMES: List<String> = listOf("__typename")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherDetails {
            // Seeded with the dispatcher's type name, so the result is complete even when the loop
            // sees no key.
            var __typename = __typename

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Cannot fail on missing keys, because __typename always starts with the dispatcher's
            // value.
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherDetails(
              __typename = __typename
            )
          }

          /**
           * Writes just the __typename key.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherDetails,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }

        /**
         * Dispatcher for the taskTemplate of an IntegrationDevice. It chooses on the type name
         * "HomeConnectTariffTask".
         */
        private object TaskTemplate :
            Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.TaskTemplate>
            {
          public override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters):
              GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.TaskTemplate {
            val __typename = reader.readTypename()

            // For example, "HomeConnectTariffTask" gets the full task reader, and every other name
            // gets OtherTaskTemplate, which keeps only the name.
            return if (__typename == "HomeConnectTariffTask") {
              HomeConnectTariffTaskTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            } else {
              OtherTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.TaskTemplate,
          ) {
            // Same split as fromJson, chosen by the runtime class of value.
            when(value) {
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate
                  -> HomeConnectTariffTaskTaskTemplate.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherTaskTemplate
                  -> OtherTaskTemplate.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Reads a task whose type is HomeConnectTariffTask: an enabled flag, optional start and
         * end conditions, and an optional schedule period.
         */
        public object HomeConnectTariffTaskTaskTemplate {
          /**
           * Branch numbers follow this order: __typename 0, isEnabled 1, startTimeCondition 2,
           * endTimeCondition 3, schedulePeriod 4.
           */
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "isEnabled",
              "startTimeCondition", "endTimeCondition", "schedulePeriod")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate {
            var __typename = __typename
            // isEnabled is the only field of this object that is checked with !! after the loop.
            var isEnabled: Boolean? = null
            var startTimeCondition:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition?
                = null
            var endTimeCondition:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition?
                = null
            var schedulePeriod:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod?
                = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Start and end conditions share one JSON shape but are read by separate adapters,
                // because each produces its own Kotlin class.
                2 -> startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                3 -> endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // schedulePeriod holds the execution plan frames; a JSON null here leaves both the
                // period and its plan absent.
                4 -> schedulePeriod = SchedulePeriod.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Throws if isEnabled is missing; all three nested objects may be null.
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate(
              __typename = __typename,
              isEnabled = isEnabled!!,
              startTimeCondition = startTimeCondition,
              endTimeCondition = endTimeCondition,
              schedulePeriod = schedulePeriod
            )
          }

          /**
           * Writes the five task keys in RESPONSE_NAMES order, using the same nested adapters as
           * fromJson.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate,
          ) {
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
           * Reads a time condition: a required type name and TimerEvent, plus an optional time
           * string and an optional minute offset.
           */
          private object StartTimeCondition :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition>
              {
            public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time",
                "offsetMinutes")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition {
              // Unlike the polymorphic readers, __typename starts as null here and is required by
              // !! below, so a condition object with no __typename key fails the parse.
              var __typename: String? = null
              var event: TimerEvent? = null
              var time: String? = null
              // offsetMinutes is kept exactly as read, with no conversion or range check; for
              // example, -30 stays -30.
              var offsetMinutes: Int? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // The TimerEvent adapter is used without nullable(), and the event is also
                  // required by the !! below.
                  1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Throws if __typename or event is missing; time and offsetMinutes may be null.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition(
                __typename = __typename!!,
                event = event!!,
                time = time,
                offsetMinutes = offsetMinutes
              )
            }

            /**
             * Writes __typename, event, time and offsetMinutes in that order, with JSON null for
             * an absent time or offset.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition,
            ) {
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
           * Same keys, types and required fields as StartTimeCondition, but it builds the
           * EndTimeCondition class.
           */
          private object EndTimeCondition :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition>
              {
            public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time",
                "offsetMinutes")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition {
              // Starts as null and is required by !!, just as in StartTimeCondition.
              var __typename: String? = null
              var event: TimerEvent? = null
              var time: String? = null
              var offsetMinutes: Int? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Throws if __typename or event is missing; time and offsetMinutes may be null.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition(
                __typename = __typename!!,
                event = event!!,
                time = time,
                offsetMinutes = offsetMinutes
              )
            }

            /**
             * Writes the four condition keys in the same order as StartTimeCondition does.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition,
            ) {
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
           * Reads the span of the schedule and its execution plan. All three fields are optional.
           */
          private object SchedulePeriod :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod>
              {
            public val RESPONSE_NAMES: List<String> = listOf("startsAt", "finishesAt",
                "executionPlan")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod {
              // DateTime values are produced by the imported dateTimeAdapter custom scalar
              // adapter; the text format is decided there, not in this file.
              var startsAt: DateTime? = null
              var finishesAt: DateTime? = null
              var executionPlan:
                  GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan?
                  = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // nullable() lets a JSON null startsAt become null without calling
                  // dateTimeAdapter.
                  0 -> startsAt = dateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> finishesAt = dateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  2 -> executionPlan = ExecutionPlan.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // There is no !!, so an empty object {} yields a SchedulePeriod whose startsAt,
              // finishesAt and executionPlan are all null.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod(
                startsAt = startsAt,
                finishesAt = finishesAt,
                executionPlan = executionPlan
              )
            }

            /**
             * Writes startsAt, finishesAt and executionPlan, each as JSON null when absent.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod,
            ) {
              writer.name("startsAt")
              // Serialises the DateTime back through the same dateTimeAdapter used for reading, so
              // both directions share its format.
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startsAt)
              writer.name("finishesAt")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.finishesAt)
              writer.name("executionPlan")
              ExecutionPlan.obj().nullable().toJson(writer, customScalarAdapters, value.executionPlan)
            }

            /**
             * Reads the plan as two lists of time frames, one for today and one for tomorrow.
             */
            private object ExecutionPlan :
                Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan>
                {
              /**
               * today is index 0 and tomorrow is index 1 in the when below.
               */
              public val RESPONSE_NAMES: List<String> = listOf("today", "tomorrow")

              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan {
                var today:
                    List<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today>?
                    = null
                var tomorrow:
                    List<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow>?
                    = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array into a List and passes each element through
                    // Today.obj(). The array itself is read without nullable(), and an empty array
                    // gives an empty list.
                    0 -> today = Today.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> tomorrow = Tomorrow.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Both lists are required: a plan object missing either key throws
                // NullPointerException here, while an empty array passes. For example, today []
                // with two frames in tomorrow gives today.size 0 and tomorrow.size 2.
                return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan(
                  today = today!!,
                  tomorrow = tomorrow!!
                )
              }

              /**
               * Writes both arrays in key order; obj() wraps each element in its own JSON object.
               */
              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan,
              ) {
                writer.name("today")
                
                    // The list adapter writes the array brackets; Today only writes the fields of
                    // each element.
                    Today.obj().list().toJson(writer, customScalarAdapters, value.today)
                writer.name("tomorrow")
                
                    Tomorrow.obj().list().toJson(writer, customScalarAdapters, value.tomorrow)
              }

              /**
               * Reads one frame of today's plan: type name, whether it is the current frame, a
               * rate, a status enum and a time string. All five are required.
               */
              private object Today :
                  Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today>
                  {
                /**
                 * Branch numbers follow this order: __typename 0, isCurrentTimeFrame 1, rate 2,
                 * status 3, time 4.
                 */
                public val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame",
                    "rate", "status", "time")

                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today {
                  var __typename: String? = null
                  var isCurrentTimeFrame: Boolean? = null
                  // rate is read by DoubleAdapter and stored unchanged. For example, 0.23 stays
                  // 0.23; no unit is applied here, and the currency is carried separately on home.
                  var rate: Double? = null
                  var status: TariffTaskExecutionPlanFrameStatus? = null
                  // time stays a plain String and is not parsed into a DateTime, unlike startsAt
                  // and finishesAt.
                  var time: String? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader,
                          customScalarAdapters)
                      2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                      // The status enum goes through its own response adapter without nullable().
                      3 -> status =
                          TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Every field is forced with !!, so one frame missing any of the five keys fails
                  // the whole list and, with it, the whole response.
                  return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today(
                    __typename = __typename!!,
                    isCurrentTimeFrame = isCurrentTimeFrame!!,
                    rate = rate!!,
                    status = status!!,
                    time = time!!
                  )
                }

                /**
                 * Writes the five frame keys in RESPONSE_NAMES order.
                 */
                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("isCurrentTimeFrame")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                  writer.name("rate")
                  DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                  writer.name("status")
                  TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer,
                      customScalarAdapters, value.status)
                  writer.name("time")
                  StringAdapter.toJson(writer, customScalarAdapters, value.time)
                }
              }

              /**
               * Same five required fields as Today, read into the Tomorrow class.
               */
              private object Tomorrow :
                  Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow>
                  {
                public val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame",
                    "rate", "status", "time")

                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow {
                  var __typename: String? = null
                  var isCurrentTimeFrame: Boolean? = null
                  var rate: Double? = null
                  var status: TariffTaskExecutionPlanFrameStatus? = null
                  var time: String? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader,
                          customScalarAdapters)
                      2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                      3 -> status =
                          TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // As in Today, any missing key throws, so all of tomorrow's frames must be
                  // complete.
                  return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow(
                    __typename = __typename!!,
                    isCurrentTimeFrame = isCurrentTimeFrame!!,
                    rate = rate!!,
                    status = status!!,
                    time = time!!
                  )
                }

                /**
                 * Writes the same five keys in the same order as Today.toJson.
                 */
                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("isCurrentTimeFrame")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                  writer.name("rate")
                  DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                  writer.name("status")
                  TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer,
                      customScalarAdapters, value.status)
                  writer.name("time")
                  StringAdapter.toJson(writer, customScalarAdapters, value.time)
                }
              }
            }
          }
        }

        /**
         * Fallback reader for any task type other than HomeConnectTariffTask under an
         * IntegrationDevice. The object it builds holds only the type name.
         */
        public object OtherTaskTemplate {
          public val RESPONSE_NAMES: List<String> = listOf("__typename")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherTaskTemplate {
            // Seeded with the dispatcher's value, so a missing __typename key cannot fail this
            // reader.
            var __typename = __typename

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Always succeeds for missing keys, because the type name already has a value before
            // the loop.
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherTaskTemplate(
              __typename = __typename
            )
          }

          /**
           * Writes just the __typename key.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.IntegrationDeviceDevice.OtherTaskTemplate,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }
      }

      /**
       * Reader for every device type other than IntegrationDevice. It reads name and taskTemplate
       * but has no details key, so the object it builds has no details field.
       */
      public object OtherDevice {
        /**
         * Branch numbers follow this order: __typename 0, name 1, taskTemplate 2.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "taskTemplate")

        public fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          __typename: String,
        ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice {
          // Seeded with the type name read by the Device dispatcher.
          var __typename = __typename
          var name: String? = null
          var taskTemplate:
              GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.TaskTemplate? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Uses OtherDevice's own TaskTemplate dispatcher, which yields OtherDevice classes
              // rather than IntegrationDeviceDevice ones, even though the JSON shape is the same.
              2 -> taskTemplate = TaskTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // No !! here: a device with only its type name still parses, and name and taskTemplate
          // may be null.
          return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice(
            __typename = __typename,
            name = name,
            taskTemplate = taskTemplate
          )
        }

        /**
         * Writes __typename, name and taskTemplate in RESPONSE_NAMES order.
         */
        public fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("taskTemplate")
          TaskTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.taskTemplate)
        }

        /**
         * Dispatcher for the task of a non-integration device, choosing on the same
         * "HomeConnectTariffTask" name as the IntegrationDevice branch.
         */
        private object TaskTemplate :
            Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.TaskTemplate> {
          public override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters):
              GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.TaskTemplate {
            val __typename = reader.readTypename()

            // "HomeConnectTariffTask" selects the full reader; any other name selects
            // OtherTaskTemplate.
            return if (__typename == "HomeConnectTariffTask") {
              HomeConnectTariffTaskTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            } else {
              OtherTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.TaskTemplate,
          ) {
            // Picks the writer by runtime class, covering the two classes that fromJson returns.
            when(value) {
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate
                  -> HomeConnectTariffTaskTaskTemplate.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.OtherTaskTemplate ->
                  OtherTaskTemplate.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Same keys and rules as the IntegrationDevice task reader, but it builds the OtherDevice
         * classes.
         */
        public object HomeConnectTariffTaskTaskTemplate {
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "isEnabled",
              "startTimeCondition", "endTimeCondition", "schedulePeriod")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate {
            // Seeded with the dispatcher's type name, so a missing __typename key does not fail.
            var __typename = __typename
            var isEnabled: Boolean? = null
            var startTimeCondition:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition?
                = null
            var endTimeCondition:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition?
                = null
            var schedulePeriod:
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod?
                = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                3 -> endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                4 -> schedulePeriod = SchedulePeriod.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Throws if isEnabled is missing; the start and end conditions and the schedule period
            // may be null.
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate(
              __typename = __typename,
              isEnabled = isEnabled!!,
              startTimeCondition = startTimeCondition,
              endTimeCondition = endTimeCondition,
              schedulePeriod = schedulePeriod
            )
          }

          /**
           * Writes the five task keys in RESPONSE_NAMES order.
           */
          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate,
          ) {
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
           * Reads a start condition the same way as in the IntegrationDevice branch: __typename
           * and event are required, time and offsetMinutes are optional.
           */
          private object StartTimeCondition :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition>
              {
            public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time",
                "offsetMinutes")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition {
              // __typename starts as null and must be present in the JSON, or the !! below throws.
              var __typename: String? = null
              var event: TimerEvent? = null
              var time: String? = null
              var offsetMinutes: Int? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Throws if __typename or event is missing.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition(
                __typename = __typename!!,
                event = event!!,
                time = time,
                offsetMinutes = offsetMinutes
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.StartTimeCondition,
            ) {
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
           * End condition reader with the same keys and required fields as the start condition
           * just above.
           */
          private object EndTimeCondition :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition>
              {
            public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time",
                "offsetMinutes")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition {
              var __typename: String? = null
              var event: TimerEvent? = null
              var time: String? = null
              var offsetMinutes: Int? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> offsetMinutes = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Throws if __typename or event is missing; time and offsetMinutes may be null.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition(
                __typename = __typename!!,
                event = event!!,
                time = time,
                offsetMinutes = offsetMinutes
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.EndTimeCondition,
            ) {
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
           * Schedule period reader for non-integration devices; all three fields are optional.
           */
          private object SchedulePeriod :
              Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod>
              {
            public val RESPONSE_NAMES: List<String> = listOf("startsAt", "finishesAt",
                "executionPlan")

            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod {
              var startsAt: DateTime? = null
              var finishesAt: DateTime? = null
              var executionPlan:
                  GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan?
                  = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> startsAt = dateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> finishesAt = dateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  2 -> executionPlan = ExecutionPlan.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // No !!, so an empty object gives a period whose fields are all null.
              return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod(
                startsAt = startsAt,
                finishesAt = finishesAt,
                executionPlan = executionPlan
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod,
            ) {
              writer.name("startsAt")
              // Writes the DateTime through the same dateTimeAdapter used for reading.
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startsAt)
              writer.name("finishesAt")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.finishesAt)
              writer.name("executionPlan")
              ExecutionPlan.obj().nullable().toJson(writer, customScalarAdapters, value.executionPlan)
            }

            /**
             * Reads the today and tomorrow frame lists for a non-integration device.
             */
            private object ExecutionPlan :
                Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan>
                {
              public val RESPONSE_NAMES: List<String> = listOf("today", "tomorrow")

              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan {
                var today:
                    List<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today>?
                    = null
                var tomorrow:
                    List<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow>?
                    = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // Each array element is read through Today.obj(), and an empty array gives an
                    // empty list.
                    0 -> today = Today.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> tomorrow = Tomorrow.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Both lists are required: a missing key throws NullPointerException, while an
                // empty array passes.
                return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan(
                  today = today!!,
                  tomorrow = tomorrow!!
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan,
              ) {
                writer.name("today")
                
                    // The list adapter writes the array brackets; each frame is written as its own
                    // object.
                    Today.obj().list().toJson(writer, customScalarAdapters, value.today)
                writer.name("tomorrow")
                
                    Tomorrow.obj().list().toJson(writer, customScalarAdapters, value.tomorrow)
              }

              /**
               * One frame of today's plan with five required fields; a missing key throws after
               * the loop.
               */
              private object Today :
                  Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today>
                  {
                public val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame",
                    "rate", "status", "time")

                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today {
                  var __typename: String? = null
                  var isCurrentTimeFrame: Boolean? = null
                  var rate: Double? = null
                  var status: TariffTaskExecutionPlanFrameStatus? = null
                  var time: String? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader,
                          customScalarAdapters)
                      // The rate is stored as the Double read, with no rounding or unit applied.
                      2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                      3 -> status =
                          TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Every field is forced with !!, so an incomplete frame fails the whole
                  // response.
                  return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today(
                    __typename = __typename!!,
                    isCurrentTimeFrame = isCurrentTimeFrame!!,
                    rate = rate!!,
                    status = status!!,
                    time = time!!
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Today,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("isCurrentTimeFrame")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                  writer.name("rate")
                  DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                  writer.name("status")
                  TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer,
                      customScalarAdapters, value.status)
                  writer.name("time")
                  StringAdapter.toJson(writer, customScalarAdapters, value.time)
                }
              }

              /**
               * One frame of tomorrow's plan, with the same required fields as Today.
               */
              private object Tomorrow :
                  Adapter<GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow>
                  {
                public val RESPONSE_NAMES: List<String> = listOf("__typename", "isCurrentTimeFrame",
                    "rate", "status", "time")

                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow {
                  var __typename: String? = null
                  var isCurrentTimeFrame: Boolean? = null
                  var rate: Double? = null
                  var status: TariffTaskExecutionPlanFrameStatus? = null
                  var time: String? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader,
                          customScalarAdapters)
                      2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                      3 -> status =
                          TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // As in Today, any missing key throws NullPointerException.
                  return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow(
                    __typename = __typename!!,
                    isCurrentTimeFrame = isCurrentTimeFrame!!,
                    rate = rate!!,
                    status = status!!,
                    time = time!!
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.HomeConnectTariffTaskTaskTemplate.SchedulePeriod.ExecutionPlan.Tomorrow,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("isCurrentTimeFrame")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                  writer.name("rate")
                  DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                  writer.name("status")
                  TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer,
                      customScalarAdapters, value.status)
                  writer.name("time")
                  StringAdapter.toJson(writer, customScalarAdapters, value.time)
                }
              }
            }
          }
        }

        /**
         * Fallback reader for any task type other than HomeConnectTariffTask under a
         * non-integration device; the object it builds holds only the type name.
         */
        public object OtherTaskTemplate {
          public val RESPONSE_NAMES: List<String> = listOf("__typename")

          public fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            __typename: String,
          ): GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.OtherTaskTemplate {
            // Seeded with the dispatcher's value, so parsing succeeds even without a __typename
            // key in the loop.
            var __typename = __typename

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.OtherTaskTemplate(
              __typename = __typename
            )
          }

          public fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetHomeConnectTariffExecutionPlanQuery.Data.Home.OtherDevice.OtherTaskTemplate,
          ) {
            // Writes just the __typename key.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }
      }
    }
  }
}
