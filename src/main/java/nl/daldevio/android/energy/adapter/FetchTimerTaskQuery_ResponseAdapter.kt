/*
 * Converts the JSON response of FetchTimerTaskQuery into its Kotlin data classes and back, with
 * one adapter for each nested object. Data holds a nullable home, Home holds a nullable device and
 * a nullable task, and a timer task carries optional on and off conditions. Each fromJson loops
 * over the current object's field names, matches each name against its RESPONSE_NAMES list and
 * hands the value to that field's adapter, so fields may arrive in any order. A task's __typename
 * picks either the TimerTask reader or a fallback that keeps only the shared fields, and each
 * toJson writes the same fields back in a fixed order.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchTimerTaskQuery
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

/**
 * Nests the adapters in the same shape as the query's result, so each adapter handles one level
 * and passes deeper objects to its own nested adapter.
 */
object FetchTimerTaskQuery_ResponseAdapter {
  object Data : Adapter<FetchTimerTaskQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * test, so this list and the branches must stay in step; here index 0 is home.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data {
      // Stays null if the response has no home field, or if home is JSON null, which the nullable
      // wrapper lets through.
      var home: FetchTimerTaskQuery.Data.Home? = null

      // Reads one field per pass and stops at the first index that has no branch, which is how the
      // end of the object ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Home.fromJson, and nullable()
          // turns a JSON null into a null home.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchTimerTaskQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the field name and value, so the enclosing object must already be open on the
     * writer, just as fromJson reads the fields of an object that is already open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<FetchTimerTaskQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "device",
        "task"
      )

      /**
       * Device and task are each optional, so a response that carries only one of them yields a
       * Home with the other left null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data.Home {
        var device: FetchTimerTaskQuery.Data.Home.Device? = null
        var task: FetchTimerTaskQuery.Data.Home.Task? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            1 -> task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return FetchTimerTaskQuery.Data.Home(
          device = device,
          task = task
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
        writer.name("task")
        Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      }

      private object Device : Adapter<FetchTimerTaskQuery.Data.Home.Device> {
        val RESPONSE_NAMES: List<String> = listOf(
          "identifier",
          "name",
          "graphType"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data.Home.Device {
          // Kept nullable while reading, even though identifier is required, because fields arrive
          // one at a time and are only checked when the Device is built.
          var identifier: String? = null
          var name: String? = null
          var graphType: GraphType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads a non-null string, so identifier is required here, while name
              // uses the nullable variant.
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Wrapped in nullable() so that a JSON null graphType becomes null instead of
              // reaching the GraphType adapter.
              2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier!! throws NullPointerException when the response had no identifier, so such
          // a device fails the whole parse instead of producing a partial Device; name and
          // graphType may be absent.
          return FetchTimerTaskQuery.Data.Home.Device(
            identifier = identifier!!,
            name = name,
            graphType = graphType
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.Device) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("graphType")
          GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
        }
      }

      /**
       * Has no RESPONSE_NAMES of its own: it only reads the type name and hands the rest of the
       * object, together with that name, to one of the two readers below.
       */
      private object Task : Adapter<FetchTimerTaskQuery.Data.Home.Task> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data.Home.Task {
          // The type name is read first because it decides which reader handles the remaining
          // fields.
          val __typename = reader.readTypename()

          // Only the exact string TimerTask selects the timer reader; any other type name, for
          // example SceneTask, goes to OtherTask, which keeps only the four shared fields.
          return when(__typename) {
            "TimerTask" -> TimerTaskTask.fromJson(reader, customScalarAdapters, __typename)
            else -> OtherTask.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        /**
         * Chooses the writer by the runtime class of the value, so a TimerTaskTask is written with
         * its timer fields and an OtherTask with only the shared ones.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.Task) {
          when (value) {
            is FetchTimerTaskQuery.Data.Home.TimerTaskTask -> TimerTaskTask.toJson(writer, customScalarAdapters, value)
            is FetchTimerTaskQuery.Data.Home.OtherTask -> OtherTask.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Fallback object for all other types
       */
      object OtherTask {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "isEnabled",
          "type"
        )

        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): FetchTimerTaskQuery.Data.Home.OtherTask {
          // Seeded with the name Task.fromJson already read, so the result has a __typename even
          // if the field is not seen again while the remaining fields are read.
          var __typename: String? = typename
          var identifier: String? = null
          var isEnabled: Boolean? = null
          var type: TaskType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // If __typename does appear again in the remaining fields, this branch replaces the
              // value passed in from readTypename.
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Every field is required here, so a missing __typename, identifier, isEnabled or type
          // throws NullPointerException through !!.
          return FetchTimerTaskQuery.Data.Home.OtherTask(
            __typename = __typename!!,
            identifier = identifier!!,
            isEnabled = isEnabled!!,
            type = type!!
          )
        }

        /**
         * Writes __typename with the other fields so that the written object can again be sent to
         * the right reader by Task.fromJson.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.OtherTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("type")
          TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        }
      }

      /**
       * Reads and writes tasks whose type is TimerTask
       */
      object TimerTaskTask {
        /**
         * The first four names match OtherTask's list in the same order, so indices 0 to 3 mean
         * the same fields in both readers; the timer fields follow at 4 to 7.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "identifier",
          "isEnabled",
          "type",
          "actionDeviceIdentifier",
          "days",
          "onCondition",
          "offCondition"
        )

        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String
        ): FetchTimerTaskQuery.Data.Home.TimerTaskTask {
          var __typename: String? = typename
          var identifier: String? = null
          var isEnabled: Boolean? = null
          var type: TaskType? = null
          var actionDeviceIdentifier: String? = null
          var days: List<TimerDay>? = null
          var onCondition: FetchTimerTaskQuery.Data.Home.TimerTaskTask.OnCondition? = null
          var offCondition: FetchTimerTaskQuery.Data.Home.TimerTaskTask.OffCondition? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // list() reads a JSON array of TimerDay values and, unlike the conditions, is not
              // wrapped in nullable(), so days must be present as an array and a missing field
              // fails at days!!.
              5 -> days = TimerDay_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
              // Either condition may be null, so a timer can have only an on condition, only an
              // off condition, or neither.
              6 -> onCondition = OnCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              7 -> offCondition = OffCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // For example, a body with __typename TimerTask, identifier, isEnabled, type,
          // actionDeviceIdentifier and days but no conditions builds a TimerTaskTask with both
          // conditions null; leave out days and this throws instead.
          return FetchTimerTaskQuery.Data.Home.TimerTaskTask(
            __typename = __typename!!,
            identifier = identifier!!,
            isEnabled = isEnabled!!,
            type = type!!,
            actionDeviceIdentifier = actionDeviceIdentifier!!,
            days = days!!,
            onCondition = onCondition,
            offCondition = offCondition
          )
        }

        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.TimerTaskTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("type")
          TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
          writer.name("days")
          TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.days)
          writer.name("onCondition")
          OnCondition.obj().nullable().toJson(writer, customScalarAdapters, value.onCondition)
          writer.name("offCondition")
          OffCondition.obj().nullable().toJson(writer, customScalarAdapters, value.offCondition)
        }

        /**
         * Reads and writes the same four fields with the same rules as OnCondition and differs
         * only in the class it builds.
         */
        private object OffCondition : Adapter<FetchTimerTaskQuery.Data.Home.TimerTaskTask.OffCondition> {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data.Home.TimerTaskTask.OffCondition {
            var __typename: String? = null
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // time is kept as a raw string and is not parsed here.
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // event is required and throws through !! when absent, while time and offsetMinutes
            // may both be null, so a condition can carry an event with neither a clock time nor an
            // offset.
            return FetchTimerTaskQuery.Data.Home.TimerTaskTask.OffCondition(
              __typename = __typename!!,
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.TimerTaskTask.OffCondition) {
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
         * Mirrors OffCondition field for field, with the same required and optional fields.
         */
        private object OnCondition : Adapter<FetchTimerTaskQuery.Data.Home.TimerTaskTask.OnCondition> {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "event",
            "time",
            "offsetMinutes"
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTimerTaskQuery.Data.Home.TimerTaskTask.OnCondition {
            var __typename: String? = null
            var event: TimerEvent? = null
            var time: String? = null
            var offsetMinutes: Int? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Same rule as OffCondition: __typename and event must be present while time and
            // offsetMinutes may be null, for example an event with offsetMinutes 30 and no time.
            return FetchTimerTaskQuery.Data.Home.TimerTaskTask.OnCondition(
              __typename = __typename!!,
              event = event!!,
              time = time,
              offsetMinutes = offsetMinutes
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTimerTaskQuery.Data.Home.TimerTaskTask.OnCondition) {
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
      }
    }
  }
}
