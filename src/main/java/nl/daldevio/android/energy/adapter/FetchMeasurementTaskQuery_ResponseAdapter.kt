/*
 * Converts the JSON response of FetchMeasurementTaskQuery into its nested Kotlin model and back,
 * with one adapter per level. Data reads "home"; Home reads the device, the list of measurement
 * task sources and the task; Task then picks MeasurementTaskTask or OtherTask by __typename, and
 * MeasurementTaskTask hands its three condition objects to their own adapters. Each fromJson loops
 * on reader.selectName against that level's RESPONSE_NAMES, keeps each field in a nullable local
 * until a result outside the handled indices ends the loop, then builds the model with !! on the
 * fields the model requires. Each toJson writes the same names in RESPONSE_NAMES order, and the
 * parent's obj() wrapper supplies the enclosing JSON object. The objects hold no mutable state, so
 * reading and writing share nothing between calls.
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
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchMeasurementTaskQuery
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerState
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.ComparisonOperator_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.PowerState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

@Suppress( "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "DEPRECATION", "USELESS_CAST", "RedundantSuppression")
public object FetchMeasurementTaskQuery_ResponseAdapter {
  public object Data : Adapter<FetchMeasurementTaskQuery.Data> {
    /**
     * The position of each name is the index that selectName returns, so index 0 here must stay
     * paired with the "home" branch in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<FetchMeasurementTaskQuery.Data.Home> {
      // Index 0 is device, 1 is measurementTaskSources and 2 is task. Reordering this list without
      // reordering the when branches in fromJson would store fields in the wrong locals.
      public val RESPONSE_NAMES: List<String> = listOf("device", "measurementTaskSources", "task")

      private object Device : Adapter<FetchMeasurementTaskQuery.Data.Home.Device> {
        public val RESPONSE_NAMES: List<String> = listOf("name", "icon")

        // name may be absent or null and then stays null. icon is required, so an object without
        // an "icon" key reaches icon!! with null and throws NullPointerException. A repeated key
        // simply overwrites the earlier value.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.Device {
          var name: String? = null
          var icon: Icon? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return FetchMeasurementTaskQuery.Data.Home.Device(name, icon!!)
        }

        // Only the two fields are written here, with no beginObject or endObject, because Home
        // wraps this adapter with obj() for both reading and writing.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.Device) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
        }
      }

      private object MeasurementTaskSource : Adapter<FetchMeasurementTaskQuery.Data.Home.MeasurementTaskSource> {
        public val RESPONSE_NAMES: List<String> = listOf("name", "graphIdentifier", "graphType")

        /**
         * All three fields are optional, so a source object with none of the listed keys yields
         * MeasurementTaskSource(null, null, null) rather than an exception.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.MeasurementTaskSource {
          var name: String? = null
          var graphIdentifier: String? = null
          var graphType: GraphType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> graphIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // The nullable() wrapper lets a JSON null for graphType become a null value. The
              // name fields get the same treatment through NullableStringAdapter.
              2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return FetchMeasurementTaskQuery.Data.Home.MeasurementTaskSource(name, graphIdentifier, graphType)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskSource) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("graphIdentifier")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)
          writer.name("graphType")
          GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
        }
      }

      private object Task : Adapter<FetchMeasurementTaskQuery.Data.Home.Task> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.Task {
          // The concrete task model is chosen by the GraphQL __typename
          val __typename = reader.readTypename()
          // Only the exact string "MeasurementTask" selects the full model. Every other typename
          // falls back to OtherTask, so those tasks still parse but keep only the common fields.
          return when(__typename) {
            "MeasurementTask" -> MeasurementTaskTask.fromJson(reader, customScalarAdapters, __typename)

            else -> OtherTask.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.Task) {
          // The branch is chosen by the Kotlin type of value, not by its __typename field. A Task
          // of any other implementation reaches the else branch and throws
          // NoWhenBranchMatchedException.
          when(value) {
            is FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask -> MeasurementTaskTask.toJson(writer, customScalarAdapters, value)

            is FetchMeasurementTaskQuery.Data.Home.OtherTask -> OtherTask.toJson(writer, customScalarAdapters, value)
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }

      // This is not an Adapter, because its fromJson needs the typename that Task has already
      // read. Task calls it with that typename as a third argument.
      public object MeasurementTaskTask {
        /**
         * Index order drives the when branches in fromJson: 0 is __typename and 8 is deviceAction,
         * and each position must match its branch.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "isEnabled", "type", "actionDeviceIdentifier", "measurementCondition", "startTimeCondition", "endTimeCondition", "days", "deviceAction")

        public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask {
          // The passed typename seeds the local, so the __typename!! check below holds even when
          // the loop sees no "__typename" key. If the key is read, its value replaces the seed.
          var __typename: String? = __typename
          var isEnabled: Boolean? = null
          var type: TaskType? = null
          var actionDeviceIdentifier: String? = null
          var measurementCondition: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.MeasurementCondition? = null
          var startTimeCondition: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.StartTimeCondition? = null
          var endTimeCondition: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.EndTimeCondition? = null
          var days: List<TimerDay>? = null
          var deviceAction: PowerState? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              3 -> actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // measurementCondition is a required object. startTimeCondition and endTimeCondition
              // add nullable(), so a JSON null for either stays null instead of reaching the
              // object adapter.
              4 -> measurementCondition = MeasurementCondition.obj().fromJson(reader, customScalarAdapters)
              5 -> startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              // days is a non-null list of non-null TimerDay values. An empty JSON array gives an
              // empty list, which passes the days!! check.
              7 -> days = TimerDay_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
              8 -> deviceAction = PowerState_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Seven of the nine arguments are forced with !!, so a response missing, for example,
          // deviceAction throws NullPointerException here. Only the two time conditions may stay
          // null.
          return FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask(__typename!!, isEnabled!!, type!!, actionDeviceIdentifier!!, measurementCondition!!, startTimeCondition, endTimeCondition, days!!, deviceAction!!)
        }

        /**
         * The nine fields are written in RESPONSE_NAMES order and include __typename. The written
         * object therefore carries the value that Task checks to choose this model again when it
         * is read back.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("type")
          TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
          writer.name("measurementCondition")
          MeasurementCondition.obj().toJson(writer, customScalarAdapters, value.measurementCondition)
          writer.name("startTimeCondition")
          StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)
          writer.name("endTimeCondition")
          EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)
          writer.name("days")
          TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.days)
          writer.name("deviceAction")
          PowerState_ResponseAdapter.toJson(writer, customScalarAdapters, value.deviceAction)
        }

        /**
         * Every field is required. For example,
         * {"graphIdentifier":"g","value":500,"durationMinutes":15} with a valid operator gives
         * MeasurementCondition("g", operator, 500, 15), while the same object without
         * durationMinutes fails at durationMinutes!!.
         */
        private object MeasurementCondition : Adapter<FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.MeasurementCondition> {
          public val RESPONSE_NAMES: List<String> = listOf("graphIdentifier", "operator", "value", "durationMinutes")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.MeasurementCondition {
            var graphIdentifier: String? = null
            var operator: ComparisonOperator? = null
            var value: Int? = null
            var durationMinutes: Int? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> graphIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> operator = ComparisonOperator_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> durationMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // The four !! checks run in argument order, so when several fields are missing, the
            // exception comes from graphIdentifier first.
            return FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.MeasurementCondition(graphIdentifier!!, operator!!, value!!, durationMinutes!!)
          }

          /**
           * Fields are written in the same order as RESPONSE_NAMES, and value and durationMinutes
           * go through the same IntAdapter used to read them.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.MeasurementCondition) {
            writer.name("graphIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)
            writer.name("operator")
            ComparisonOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)
            writer.name("value")
            IntAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name("durationMinutes")
            IntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)
          }
        }

        /**
         * This has the same fields and required/optional split as EndTimeCondition below. The two
         * are separate adapters because each builds a different model class.
         */
        private object StartTimeCondition : Adapter<FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.StartTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time", "offsetMinutes")

          /**
           * __typename and event must be present. time and offsetMinutes are optional, so a
           * condition that carries only an event yields null for both.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.StartTimeCondition {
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

            // Only __typename and event are forced here. A missing event throws
            // NullPointerException even when time is present.
            return FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.StartTimeCondition(__typename!!, event!!, time, offsetMinutes)
          }

          /**
           * The nullable time and offsetMinutes fields are written through the nullable adapters,
           * so a null value appears in the output as JSON null.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.StartTimeCondition) {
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
         * This reads and writes the same four fields with the same rules as StartTimeCondition,
         * but builds an EndTimeCondition.
         */
        private object EndTimeCondition : Adapter<FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.EndTimeCondition> {
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "event", "time", "offsetMinutes")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.EndTimeCondition {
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

            // As in StartTimeCondition, __typename and event are required and the remaining two
            // fields pass through unchecked, possibly null.
            return FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.EndTimeCondition(__typename!!, event!!, time, offsetMinutes)
          }

          /**
           * The write order matches RESPONSE_NAMES, with __typename first, so the written object
           * lists its fields in the same order this adapter reads them.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.MeasurementTaskTask.EndTimeCondition) {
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

      // This is the model for any task whose typename is not "MeasurementTask". It stores only
      // __typename, isEnabled and type, and any other keys in the task object are not kept in the
      // model.
      public object OtherTask {
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "isEnabled", "type")

        public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FetchMeasurementTaskQuery.Data.Home.OtherTask {
          // The passed typename seeds the local for the same reason as in MeasurementTaskTask: the
          // __typename!! check then holds even without a "__typename" key in the loop.
          var __typename: String? = __typename
          var isEnabled: Boolean? = null
          var type: TaskType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // isEnabled and type are required here as well, so an unknown task type that lacks
          // either field still fails to parse.
          return FetchMeasurementTaskQuery.Data.Home.OtherTask(__typename!!, isEnabled!!, type!!)
        }

        /**
         * The three fields written here are the ones read above, so a written OtherTask keeps only
         * its typename, enabled flag and type.
         */
        public fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home.OtherTask) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("type")
          TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        }
      }

      // device and task are nullable and stay null when absent. measurementTaskSources is
      // required, so a home without that key throws at measurementTaskSources!!, while an empty
      // array gives an empty list.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data.Home {
        var device: FetchMeasurementTaskQuery.Data.Home.Device? = null
        var measurementTaskSources: List<FetchMeasurementTaskQuery.Data.Home.MeasurementTaskSource>? = null
        var task: FetchMeasurementTaskQuery.Data.Home.Task? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            1 -> measurementTaskSources = MeasurementTaskSource.obj().list().fromJson(reader, customScalarAdapters)
            // obj() wraps Task so the task object is entered and left around Task.fromJson.
            // Task.fromJson in turn reads the typename and chooses the subtype.
            2 -> task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return FetchMeasurementTaskQuery.Data.Home(device, measurementTaskSources!!, task)
      }

      // Each field goes through the same wrapped adapter used for reading, so a null device or
      // task is written as JSON null rather than being omitted.
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
        writer.name("measurementTaskSources")
        MeasurementTaskSource.obj().list().toJson(writer, customScalarAdapters, value.measurementTaskSources)
        writer.name("task")
        Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      }
    }

    /**
     * home is not forced with !!, so a data object without "home" still yields Data(null) instead
     * of throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMeasurementTaskQuery.Data {
      var home: FetchMeasurementTaskQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FetchMeasurementTaskQuery.Data(home)
    }

    /**
     * Only the home field is written. beginObject and endObject are not called here, matching
     * fromJson, which opens no object of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMeasurementTaskQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }
}
