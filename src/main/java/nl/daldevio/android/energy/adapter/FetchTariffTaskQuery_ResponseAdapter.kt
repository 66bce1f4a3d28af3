/*
 * Converts the JSON response of the tariff task query into FetchTariffTaskQuery.Data, and writes
 * that data back out as JSON, using one adapter object per nested selection. Reading starts at
 * Data.fromJson and goes down through Home into Device and Task. Task reads the __typename first
 * and passes the rest of the object to TariffTaskTask or OtherTask. TariffTaskTask then uses the
 * condition and execution-plan adapters. Every reader loops over selectName against its level's
 * RESPONSE_NAMES, fills local nullable holders, and builds the model while asserting required
 * fields with !!. Writers emit the same names, so toJson output can be read back by fromJson.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.NoWhenBranchMatchedException
import nl.daldevio.android.energy.FetchTariffTaskQuery
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffTaskExecutionPlanFrameStatus_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

/**
 * The suppressions cover patterns these adapters rely on, such as a local var that shadows the
 * __typename parameter in TariffTaskTask.fromJson and OtherTask.fromJson.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
        "UnusedImport", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER",
        "REDUNDANT_PROJECTION", "DEPRECATION")
/**
 * Holds no mutable state. Each nested object keeps only a read-only RESPONSE_NAMES list, so the
 * same singleton adapters are reused for every response.
 */
public object FetchTariffTaskQuery_ResponseAdapter {
  /**
   * Top-level adapter and the only public Adapter implementation here. Home and everything below
   * it are private and are reached only through this object.
   */
  public object Data : Adapter<FetchTariffTaskQuery.Data> {
    /**
     * Maps the home selection. Its three fields are read by index from RESPONSE_NAMES, declared
     * further down in this object.
     */
    private object Home : Adapter<FetchTariffTaskQuery.Data.Home> {
      private object Device : Adapter<FetchTariffTaskQuery.Data.Home.Device> {
        /**
         * The position of each name is the index that selectName returns, so this list's order
         * must match the when branches. Here "name" is index 0, so branch 0 fills __name.
         */
        public val RESPONSE_NAMES: List<String> = listOf("name")

        /**
         * Device has no required field. If "name" is absent or JSON null, the result is
         * Device(name = null) and nothing throws.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.Device {
          var __name: String? = null
          // Keeps reading while selectName returns a listed index and leaves the loop on any other
          // result. A field can therefore arrive in any order, and a repeated field overwrites the
          // earlier value.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return FetchTariffTaskQuery.Data.Home.Device(
            name = __name
          )
        }

        /**
         * Always writes the "name" key, even when value.name is null; NullableStringAdapter then
         * emits a JSON null.
         */
        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FetchTariffTaskQuery.Data.Home.Device,
        ) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      /**
       * Adapter for the polymorphic task field. It has no RESPONSE_NAMES of its own because it
       * only needs the type name to pick a concrete adapter.
       */
      private object Task : Adapter<FetchTariffTaskQuery.Data.Home.Task> {
        public override
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.Task {
          // The type name must be known before any other field is read, because it decides which
          // model class to build. The value is passed on so the chosen adapter starts with it
          // already set.
          val __typename = reader.readTypename()

          // Only the exact string "TariffTask" selects the full model. Any other type name falls
          // back to OtherTask, which keeps just the name: a response typed "FooTask" becomes
          // OtherTask(__typename = "FooTask").
          return when (__typename) {
            "TariffTask" -> TariffTaskTask.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherTask.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        public override
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.Task) {
          // Dispatches on the runtime class of the value. A Task that is neither TariffTaskTask
          // nor OtherTask reaches the else branch and throws NoWhenBranchMatchedException.
          when(value) {
            is FetchTariffTaskQuery.Data.Home.TariffTaskTask ->
                TariffTaskTask.toJson(writer, customScalarAdapters, value)
            is FetchTariffTaskQuery.Data.Home.OtherTask ->
                OtherTask.toJson(writer, customScalarAdapters, value)
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }

      /**
       * Not an Adapter itself, because its fromJson needs the already-read type name as an extra
       * argument. Only Task calls it.
       */
      public object TariffTaskTask {
        /**
         * In a start condition, __typename and event are required, while time and offsetMinutes
         * may be null or absent.
         */
        private object StartTimeCondition : Adapter<FetchTariffTaskQuery.Data.Home.TariffTaskTask.StartTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes"
          )

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.TariffTaskTask.StartTimeCondition {
            var __typename: String? = null
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The __typename inside the condition object is read like any other string field.
                // StringAdapter gives it no nullable path.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offsetMinutes =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If __typename or event never appeared, the matching !! throws NullPointerException.
            // The time and offsetMinutes fields pass through as null when absent.
            return FetchTariffTaskQuery.Data.Home.TariffTaskTask.StartTimeCondition(
              __typename = __typename!!,
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          /**
           * Writes all four keys in list order. A null time or offsetMinutes is written as JSON
           * null rather than left out.
           */
          public override
              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask.StartTimeCondition) {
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
         * Matches StartTimeCondition field for field. It is a separate adapter only because its
         * model is a distinct class, so any change to one should be made in both.
         */
        private object EndTimeCondition : Adapter<FetchTariffTaskQuery.Data.Home.TariffTaskTask.EndTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes"
          )

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.TariffTaskTask.EndTimeCondition {
            var __typename: String? = null
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // offsetMinutes is read through NullableIntAdapter, so a JSON null stays null
                // instead of failing the read.
                3 -> offsetMinutes =
                    NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Throws NullPointerException when __typename or event is missing. The other two
            // fields are optional.
            return FetchTariffTaskQuery.Data.Home.TariffTaskTask.EndTimeCondition(
              __typename = __typename!!,
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          public override
              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask.EndTimeCondition) {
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
         * Reads the plan as two lists of time frames, today and tomorrow. Each list uses its own
         * frame adapter, defined below.
         */
        private object ExecutionPlan : Adapter<FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "today",
            "tomorrow"
          )

          public override
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan {
            var __typename: String? = null
            var today: List<FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Today>? =
                null
            var tomorrow: List<FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Tomorrow>? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj().list() reads a JSON array and decodes each element as a nested object with
                // Today. An empty array yields an empty list, which still passes the !! check
                // later.
                1 -> today = Today.obj().list().fromJson(reader, customScalarAdapters)
                2 -> tomorrow = Tomorrow.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Both lists are required: a missing "today" or "tomorrow" key throws
            // NullPointerException here. Empty lists are accepted.
            return FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan(
              __typename = __typename!!,
              today = today!!,
              tomorrow = tomorrow!!
            )
          }

          public override
              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("today")
            // Writes each list back as a JSON array of frame objects, in the same element order as
            // the model's lists.
            Today.obj().list().toJson(writer, customScalarAdapters,
                value.today)
            writer.name("tomorrow")
            Tomorrow.obj().list().toJson(writer, customScalarAdapters,
                value.tomorrow)
          }

          /**
           * One frame of today's plan. All five fields are required, so a frame lacking any of
           * them makes the whole response fail to parse.
           */
          private object Today : Adapter<FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Today> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "isCurrentTimeFrame",
              "rate",
              "status",
              "time"
            )

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Today {
              var __typename: String? = null
              var isCurrentTimeFrame: Boolean? = null
              var rate: Double? = null
              var status: TariffTaskExecutionPlanFrameStatus? = null
              var time: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // isCurrentTimeFrame is read with the non-null BooleanAdapter, as is every other
                  // field in this frame.
                  1 -> isCurrentTimeFrame =
                      BooleanAdapter.fromJson(reader, customScalarAdapters)
                  2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  3 -> status =
                      TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Built only after the loop ends. For example, a frame with rate 0.21 and time
              // "13:00" but no "status" key leaves status null, and status!! throws
              // NullPointerException.
              return FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Today(
                __typename = __typename!!,
                isCurrentTimeFrame = isCurrentTimeFrame!!,
                rate = rate!!,
                status = status!!,
                time = time!!
              )
            }

            /**
             * Writes the five fields in the order of RESPONSE_NAMES, with status encoded by the
             * TariffTaskExecutionPlanFrameStatus adapter.
             */
            public override
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Today) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              writer.name("isCurrentTimeFrame")
              BooleanAdapter.toJson(writer, customScalarAdapters,
                  value.isCurrentTimeFrame)
              writer.name("rate")
              DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
              writer.name("status")
              TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
              writer.name("time")
              StringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }

          /**
           * Same shape and rules as Today, but for tomorrow's frames. The two model types are
           * distinct, so a field added to one adapter must also be added to the other.
           */
          private object Tomorrow : Adapter<FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Tomorrow> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "isCurrentTimeFrame",
              "rate",
              "status",
              "time"
            )

            public override
                fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Tomorrow {
              var __typename: String? = null
              var isCurrentTimeFrame: Boolean? = null
              var rate: Double? = null
              var status: TariffTaskExecutionPlanFrameStatus? = null
              var time: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> isCurrentTimeFrame =
                      BooleanAdapter.fromJson(reader, customScalarAdapters)
                  2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                  3 -> status =
                      TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Any of the five fields missing throws NullPointerException, exactly as in Today.
              return FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Tomorrow(
                __typename = __typename!!,
                isCurrentTimeFrame = isCurrentTimeFrame!!,
                rate = rate!!,
                status = status!!,
                time = time!!
              )
            }

            /**
             * Mirrors Today.toJson key for key.
             */
            public override
                fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan.Tomorrow) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              writer.name("isCurrentTimeFrame")
              BooleanAdapter.toJson(writer, customScalarAdapters,
                  value.isCurrentTimeFrame)
              writer.name("rate")
              DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
              writer.name("status")
              TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
              writer.name("time")
              StringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }
        }

        /**
         * Indexes 0 to 10 line up with the when branches in fromJson below. Inserting a name
         * anywhere but the end shifts every later branch.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "isEnabled",
          "actionDeviceIdentifier",
          "programDurationSeconds",
          "isProgramConsecutive",
          "executionPlan",
          "startTimeCondition",
          "endTimeCondition",
          "days",
          "subtitle"
        )

        public
            /**
             * Called with the reader inside the task object after Task has read the type name. The
             * __typename argument seeds the local var, so the result carries a type name even if
             * the key is not met again in the loop.
             */
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: kotlin.String): FetchTariffTaskQuery.Data.Home.TariffTaskTask {
          // Shadows the parameter as a mutable local, so branch 0 can overwrite it if __typename
          // appears in the stream.
          var __typename: String = __typename
          var identifier: String? = null
          var isEnabled: Boolean? = null
          var actionDeviceIdentifier: String? = null
          var programDurationSeconds: Int? = null
          var isProgramConsecutive: Boolean? = null
          var executionPlan: FetchTariffTaskQuery.Data.Home.TariffTaskTask.ExecutionPlan? =
              null
          var startTimeCondition: FetchTariffTaskQuery.Data.Home.TariffTaskTask.StartTimeCondition?
              = null
          var endTimeCondition: FetchTariffTaskQuery.Data.Home.TariffTaskTask.EndTimeCondition? =
              null
          var days: List<TimerDay>? = null
          var subtitle: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> actionDeviceIdentifier =
                  StringAdapter.fromJson(reader, customScalarAdapters)
              // programDurationSeconds goes through the non-null IntAdapter, so a JSON null here
              // fails the read.
              4 -> programDurationSeconds =
                  IntAdapter.fromJson(reader, customScalarAdapters)
              5 -> isProgramConsecutive =
                  BooleanAdapter.fromJson(reader, customScalarAdapters)
              // The execution plan and both time conditions are nullable objects. A JSON null or
              // an absent key leaves them null, and only non-null values reach the nested
              // adapters.
              6 -> executionPlan = ExecutionPlan.obj().nullable()
                  .fromJson(reader, customScalarAdapters)
              7 -> startTimeCondition = StartTimeCondition.obj().nullable()
                  .fromJson(reader, customScalarAdapters)
              8 -> endTimeCondition = EndTimeCondition.obj().nullable()
                  .fromJson(reader, customScalarAdapters)
              // days is a required array of TimerDay values, each decoded by
              // TimerDay_ResponseAdapter. An empty array is allowed.
              9 -> days = TimerDay_ResponseAdapter.list().fromJson(reader,
                  customScalarAdapters)
              10 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier, isEnabled, actionDeviceIdentifier, programDurationSeconds,
          // isProgramConsecutive, days and subtitle are required, and a missing one throws
          // NullPointerException. The two conditions and the execution plan are passed through
          // even when null.
          return FetchTariffTaskQuery.Data.Home.TariffTaskTask(
            __typename = __typename,
            identifier = identifier!!,
            isEnabled = isEnabled!!,
            actionDeviceIdentifier = actionDeviceIdentifier!!,
            programDurationSeconds = programDurationSeconds!!,
            isProgramConsecutive = isProgramConsecutive!!,
            executionPlan = executionPlan,
            startTimeCondition = startTimeCondition,
            endTimeCondition = endTimeCondition,
            days = days!!,
            subtitle = subtitle!!
          )
        }

        public
            /**
             * Writes all eleven keys in the same order as RESPONSE_NAMES. The three nullable
             * objects are written as JSON null when absent.
             */
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.TariffTaskTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters,
              value.actionDeviceIdentifier)
          writer.name("programDurationSeconds")
          IntAdapter.toJson(writer, customScalarAdapters,
              value.programDurationSeconds)
          writer.name("isProgramConsecutive")
          BooleanAdapter.toJson(writer, customScalarAdapters,
              value.isProgramConsecutive)
          writer.name("executionPlan")
          // nullable() writes a JSON null for a missing plan; otherwise obj() wraps the plan's
          // fields in a JSON object.
          ExecutionPlan.obj().nullable().toJson(writer, customScalarAdapters,
              value.executionPlan)
          writer.name("startTimeCondition")
          StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters,
              value.startTimeCondition)
          writer.name("endTimeCondition")
          EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters,
              value.endTimeCondition)
          writer.name("days")
          TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters,
              value.days)
          writer.name("subtitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        }
      }

      /**
       * Fallback for any task type other than "TariffTask". It keeps only the type name, so no
       * other field of such a task is available to callers.
       */
      public object OtherTask {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: kotlin.String): FetchTariffTaskQuery.Data.Home.OtherTask {
          // Starts from the type name that Task already read. Branch 0 replaces it if the object
          // repeats the key.
          var __typename: String = __typename
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return FetchTariffTaskQuery.Data.Home.OtherTask(
            __typename = __typename
          )
        }

        /**
         * Writes back only the type name, so any other fields of an unknown task type are not
         * written out again.
         */
        public
            fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FetchTariffTaskQuery.Data.Home.OtherTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
      }

      /**
       * Field order for Home: device is 0, currency is 1 and task is 2, matching the branches in
       * fromJson.
       */
      public val RESPONSE_NAMES: List<String> = listOf(
        "device",
        "currency",
        "task"
      )

      /**
       * currency is the only required field of Home. device and task may be null or missing.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data.Home {
        var device: FetchTariffTaskQuery.Data.Home.Device? = null
        var currency: CurrencyCode? = null
        var task: FetchTariffTaskQuery.Data.Home.Task? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // device is read through obj().nullable(), so a JSON null gives a null Device, and an
            // object is decoded by Device.fromJson.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            1 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // The nullable wrapper handles a null task before the type-name dispatch runs, so
            // Task.fromJson only ever sees an actual object.
            2 -> task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A response without "currency" throws NullPointerException here, even when device and
        // task are present.
        return FetchTariffTaskQuery.Data.Home(
          device = device,
          currency = currency!!,
          task = task
        )
      }

      /**
       * Writes device, currency and task in list order, with null device or task written as JSON
       * null.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FetchTariffTaskQuery.Data.Home,
      ) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("task")
        Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      }
    }

    /**
     * The only field at the root of the response is "home", at index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * Returns Data(home = null) when "home" is missing or null, because home is optional and never
     * asserted.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffTaskQuery.Data {
      var home: FetchTariffTaskQuery.Data.Home? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchTariffTaskQuery.Data(
        home = home
      )
    }

    /**
     * Writes the single "home" key. A null home is written as JSON null through the nullable
     * wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FetchTariffTaskQuery.Data,
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }
}
