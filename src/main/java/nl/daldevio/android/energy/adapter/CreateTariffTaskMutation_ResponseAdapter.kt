/*
 * Parses and serializes the response of the CreateTariffTask mutation: Data wraps
 * createTariffTask, which wraps tariffTask, and the TariffTask adapter reads eight fields,
 * including two optional time conditions and a list of days. Each fromJson collects fields into
 * local nullable variables, keyed by the index selectName returns. It then builds the object,
 * forcing required fields with !! and passing optional ones through as null. toJson writes every
 * field in a fixed order and hands nested objects to obj()-wrapped child adapters and TimerEvent
 * and TimerDay values to their shared type adapters.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateTariffTaskMutation
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

public object CreateTariffTaskMutation_ResponseAdapter {
  public object Data : Adapter<CreateTariffTaskMutation.Data> {
    /**
     * This is the only key read at the top level, and its index 0 selects the single branch in
     * fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "createTariffTask",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTariffTaskMutation.Data {
      var createTariffTask: CreateTariffTaskMutation.Data.CreateTariffTask? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the private nested adapter, so the reader enters and leaves the
          // createTariffTask object around that adapter's field loop.
          0 -> createTariffTask = CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateTariffTaskMutation.Data(
        createTariffTask = createTariffTask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTariffTaskMutation.Data) {
      writer.name("createTariffTask")
      CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.obj().toJson(writer, customScalarAdapters, value.createTariffTask)
    }

    private object CreateTariffTask : Adapter<CreateTariffTaskMutation.Data.CreateTariffTask> {
      public val RESPONSE_NAMES: List<String> = listOf(
        "tariffTask",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTariffTaskMutation.Data.CreateTariffTask {
        var tariffTask: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> tariffTask = CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // If the createTariffTask object has no tariffTask key, parsing fails here with a
        // NullPointerException.
        return CreateTariffTaskMutation.Data.CreateTariffTask(
          tariffTask = tariffTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTariffTaskMutation.Data.CreateTariffTask) {
        writer.name("tariffTask")
        CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
      }

      private object TariffTask : Adapter<CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask> {
        /**
         * Indices 0 to 7 map one-to-one to the when branches in fromJson, so reordering this list
         * without renumbering the branches stores values in the wrong variables; for example,
         * swapping isEnabled and isProgramConsecutive would still compile, because both are
         * Boolean.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
          "identifier",
          "isEnabled",
          "actionDeviceIdentifier",
          "programDurationSeconds",
          "isProgramConsecutive",
          "startTimeCondition",
          "endTimeCondition",
          "days",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask {
          // Every field starts as null so that, after the loop, the code can tell which keys were
          // present: an absent required key makes its !! throw, and an absent optional key stays
          // null.
          var identifier: String? = null
          var isEnabled: Boolean? = null
          var actionDeviceIdentifier: String? = null
          var programDurationSeconds: Int? = null
          var isProgramConsecutive: Boolean? = null
          var startTimeCondition: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.StartTimeCondition? = null
          var endTimeCondition: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.EndTimeCondition? = null
          var days: List<TimerDay>? = null

          // A key that appears twice in the JSON selects the same branch again and overwrites the
          // earlier value.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> programDurationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
              4 -> isProgramConsecutive = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // nullable() turns a JSON null for startTimeCondition into a Kotlin null instead of
              // handing it to the object adapter.
              5 -> startTimeCondition = CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> endTimeCondition = CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              // The list itself is required, and each element goes through
              // TimerDay_ResponseAdapter without a nullable wrapper, so null entries are not
              // expected.
              7 -> days = TimerDay_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // For example, a tariffTask with no startTimeCondition key and "endTimeCondition": null
          // yields null for both conditions, while one that lacks programDurationSeconds throws
          // here.
          return CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask(
            identifier = identifier!!,
            isEnabled = isEnabled!!,
            actionDeviceIdentifier = actionDeviceIdentifier!!,
            programDurationSeconds = programDurationSeconds!!,
            isProgramConsecutive = isProgramConsecutive!!,
            startTimeCondition = startTimeCondition,
            endTimeCondition = endTimeCondition,
            days = days!!
          )
        }

        /**
         * All eight keys are written even when a condition is null, so the output always contains
         * startTimeCondition and endTimeCondition, written as JSON null through the nullable()
         * wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
          writer.name("programDurationSeconds")
          IntAdapter.toJson(writer, customScalarAdapters, value.programDurationSeconds)
          writer.name("isProgramConsecutive")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isProgramConsecutive)
          writer.name("startTimeCondition")
          CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)
          writer.name("endTimeCondition")
          CreateTariffTaskMutation_ResponseAdapter.Data.CreateTariffTask.TariffTask.EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)
          writer.name("days")
          TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.days)
        }

        /**
         * Only event is required here; time and offsetMinutes use the nullable scalar adapters, so
         * either or both may be JSON null or absent.
         */
        private object StartTimeCondition : Adapter<CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.StartTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "event",
            "time",
            "offsetMinutes",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.StartTimeCondition {
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // event!! throws if the condition object has no event key, even when time or
            // offsetMinutes were given.
            return CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.StartTimeCondition(
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.StartTimeCondition) {
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }
        }

        /**
         * This adapter has the same three keys, indices and nullability as StartTimeCondition but
         * builds the separate EndTimeCondition type, so a change to one condition's fields must be
         * repeated in the other.
         */
        private object EndTimeCondition : Adapter<CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.EndTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf(
            "event",
            "time",
            "offsetMinutes",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.EndTimeCondition {
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.EndTimeCondition(
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          /**
           * The keys are written in RESPONSE_NAMES order, and a null time or offsetMinutes is
           * written as JSON null rather than left out.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateTariffTaskMutation.Data.CreateTariffTask.TariffTask.EndTimeCondition) {
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
          }
        }
      }
    }
  }
}
