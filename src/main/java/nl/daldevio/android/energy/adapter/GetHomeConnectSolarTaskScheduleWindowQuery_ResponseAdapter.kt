/*
 * Converts the JSON response of GetHomeConnectSolarTaskScheduleWindowQuery into its nested Kotlin
 * data classes, and writes those classes back to JSON. Data flows along the path home, device, and
 * then the device's details and taskTemplate. At each level, fromJson walks the object's keys with
 * reader.selectName against the level's RESPONSE_NAMES list, fills local variables, and then
 * builds the data class. toJson writes the same keys in a fixed order. Polymorphic fields read
 * __typename first and hand the rest of the object to a branch adapter for that type, with an
 * Other branch for any unlisted type name. The task template adapters exist twice, once under each
 * device branch that has a taskTemplate, and they read the same keys into distinct Kotlin types.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetHomeConnectSolarTaskScheduleWindowQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.energy.type.adapter.TaskType_ResponseAdapter
import org.joda.time.DateTime

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST",
    "CAST_NEVER_SUCCEEDS", "SENSELESS_COMPARISON", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
/**
 * Contains only nested adapter objects. None of them keeps mutable state between calls: their only
 * fields are fixed RESPONSE_NAMES lists, and every parsed value lives in locals of the current
 * fromJson call.
 */
object GetHomeConnectSolarTaskScheduleWindowQuery_ResponseAdapter {
  /**
   * Top-level adapter for the whole query result. It reads and writes the fields of the data
   * object, whose only field is home.
   */
  object Data : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data> {
    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * match on those numbers. Reordering or inserting a name in this list, or in any
     * RESPONSE_NAMES below, must be mirrored in the matching branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * Example: for {"home":{"device":null}}, the loop matches home at index 0. Home.fromJson then
     * matches device at index 0, nullable() turns the JSON null into null, and the result is
     * Data(home = Home(device = null)). A response with no home key also leaves _home null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data {
      var _home: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home? = null

      // selectName moves the reader to the next key and returns its index in RESPONSE_NAMES. The
      // else branch ends the loop on any other result, so keys can arrive in any order.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the JSON object around Home's own fields, and nullable() lets a
          // JSON null through as null. If home appeared twice, the later value would replace the
          // earlier one.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return GetHomeConnectSolarTaskScheduleWindowQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the name/value pair for home and opens no object itself. The caller must already
     * have begun the enclosing JSON object, and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data) {
      writer.name("home")
      // A null home is written as an explicit JSON null rather than being left out, so the home
      // key is always present in the output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads and writes the home object, whose only field is device. Its parent passes it through
     * obj() and nullable(), so it only ever sees the fields inside a home object that is present.
     */
    private object Home : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "device"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home {
        var _device: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device? = null

        // Same key loop as Data: index 0 is device, and a device that is missing or null leaves
        // Home(device = null).
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }

        return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home(
          device = _device
        )
      }

      /**
       * Reached through obj().toJson from Data, which has already opened the home object, so only
       * the device pair is written here.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Picks a concrete device class from the JSON __typename when reading, and from the Kotlin
       * class of the value when writing.
       */
      private object Device : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device {
          // The type name is read before any other field because it decides which branch adapter
          // parses the rest of the device object.
          val __typename = reader.readTypename()

          // Both "CloudDevice" and "InverterDevice" give an OtherTaskDeviceDevice.
          // "IntegrationDevice" gives an IntegrationDeviceTaskDeviceDevice, which also carries
          // details. Any other name gives an OtherDevice that holds only __typename and name, and
          // no taskTemplate.
          return when(__typename) {
            "IntegrationDevice" -> IntegrationDeviceTaskDeviceDevice.fromJson(reader, customScalarAdapters, typename = __typename)
            "CloudDevice", "InverterDevice" -> OtherTaskDeviceDevice.fromJson(reader, customScalarAdapters, typename = __typename)
            else -> OtherDevice.fromJson(reader, customScalarAdapters, typename = __typename)
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.Device) {
          // Dispatch uses the runtime class of value, not its __typename text. An OtherDevice
          // whose __typename reads "CloudDevice" is still written with only __typename and name.
          when(value) {
            is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice -> IntegrationDeviceTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice -> OtherTaskDeviceDevice.toJson(writer, customScalarAdapters, value)
            is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
          }
        }
      }

      /**
       * Fallback for device type names that the Device adapter does not list. It keeps the type
       * name and the device name.
       */
      object OtherDevice {
        /**
         * Index 0 is __typename and index 1 is name.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name"
        )

        /**
         * typename is the value already read by Device.fromJson. It seeds __typename, so the
         * result carries a type name even if the loop does not meet that key.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherDevice {
          var __typename: String = typename
          var _name: String? = null

          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // When __typename is met in the loop, StringAdapter reads it as a non-null string,
              // and that value replaces the seeded one.
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // NullableStringAdapter turns a JSON null into null, and a missing name key also
              // leaves _name null.
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }

          return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherDevice(
            __typename = __typename,
            name = _name
          )
        }

        /**
         * Writes __typename first and then name. The braces around them come from the obj()
         * wrapper that Home.toJson applies to Device.
         */
        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      /**
       * Branch for devices whose type name is "CloudDevice" or "InverterDevice". Besides the name,
       * it carries a taskTemplate that is itself polymorphic.
       */
      object OtherTaskDeviceDevice {
        /**
         * Index 0 is __typename, 1 is name and 2 is taskTemplate.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name",
          "taskTemplate"
        )

        /**
         * Seeds __typename from the already-read type name in the same way as
         * OtherDevice.fromJson. Here the loop also fills taskTemplate.
         */
        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice {
          var __typename: String = typename
          var _name: String? = null
          var _taskTemplate: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.TaskTemplate? = null

          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // taskTemplate may be absent or null, and both give null. When it is present,
              // TaskTemplate reads its __typename to choose the template class.
              2 -> _taskTemplate = TaskTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }

          return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice(
            __typename = __typename,
            name = _name,
            taskTemplate = _taskTemplate
          )
        }

        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("taskTemplate")
          // taskTemplate is written last, and a null template becomes an explicit JSON null.
          TaskTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.taskTemplate)
        }

        /**
         * Splits task templates into the solar-task form and a fallback that holds only __typename
         * and type.
         */
        private object TaskTemplate : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.TaskTemplate> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.TaskTemplate {
            val __typename = reader.readTypename()

            // Only "HomeConnectSolarTask" yields the schedule window, the start and end conditions
            // and actionDeviceIdentifier. A template with any other type name is read by
            // OtherTaskTemplate, and only its __typename and type are stored in the result.
            return when(__typename) {
              "HomeConnectSolarTask" -> HomeConnectSolarTaskTaskTemplate.fromJson(reader, customScalarAdapters, typename = __typename)
              else -> OtherTaskTemplate.fromJson(reader, customScalarAdapters, typename = __typename)
            }
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.TaskTemplate) {
            // Writing dispatches on the Kotlin class of value, so each branch writes exactly the
            // keys its own RESPONSE_NAMES lists.
            when(value) {
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate -> HomeConnectSolarTaskTaskTemplate.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.OtherTaskTemplate -> OtherTaskTemplate.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Solar-task template under an OtherTaskDeviceDevice. type and actionDeviceIdentifier are
         * required, while scheduleWindow, startTimeCondition and endTimeCondition are each
         * optional.
         */
        object HomeConnectSolarTaskTaskTemplate {
          /**
           * Indices 0 to 5 map, in order, to __typename, type, actionDeviceIdentifier,
           * scheduleWindow, startTimeCondition and endTimeCondition.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type",
            "actionDeviceIdentifier",
            "scheduleWindow",
            "startTimeCondition",
            "endTimeCondition"
          )

          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate {
            var __typename: String = typename
            // _type and _actionDeviceIdentifier are nullable locals only so that the loop can fill
            // them in whatever key order the JSON uses. They are checked for null when the result
            // is built.
            var _type: TaskType? = null
            var _actionDeviceIdentifier: String? = null
            var _scheduleWindow: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow? = null
            var _startTimeCondition: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition? = null
            var _endTimeCondition: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition? = null

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The TaskType conversion for the JSON value is done by TaskType_ResponseAdapter,
                // which is also used for writing, so reading and writing share one mapping.
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter does not accept a JSON null, unlike NullableStringAdapter, so
                // actionDeviceIdentifier must be a present, non-null string.
                2 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each of the three nested objects goes through its own obj() and nullable()
                // wrappers, so each can be missing or null independently of the others.
                3 -> _scheduleWindow = ScheduleWindow.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> _endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            // If the response lacks type or actionDeviceIdentifier, the !! here throws a
            // NullPointerException and the whole parse fails. Missing nested objects are simply
            // passed on as null.
            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate(
              __typename = __typename,
              type = _type!!,
              actionDeviceIdentifier = _actionDeviceIdentifier!!,
              scheduleWindow = _scheduleWindow,
              startTimeCondition = _startTimeCondition,
              endTimeCondition = _endTimeCondition
            )
          }

          /**
           * Writes all six keys in RESPONSE_NAMES order, whatever order they were read in. A null
           * nested object is written as JSON null rather than omitted.
           */
          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("actionDeviceIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
            writer.name("scheduleWindow")
            ScheduleWindow.obj().nullable().toJson(writer, customScalarAdapters, value.scheduleWindow)
            writer.name("startTimeCondition")
            StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)
            writer.name("endTimeCondition")
            EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)
          }

          /**
           * Holds the schedule window as two optional DateTime values, finishesAtMax and
           * finishesAtMin. Either can be missing or null on its own.
           */
          private object ScheduleWindow : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow> {
            /**
             * Index 0 is finishesAtMax and index 1 is finishesAtMin.
             */
            val RESPONSE_NAMES: List<String> = listOf(
              "finishesAtMax",
              "finishesAtMin"
            )

            /**
             * Both values start as null, so a window object that has neither key gives
             * ScheduleWindow(finishesAtMax = null, finishesAtMin = null).
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow {
              var _finishesAtMax: DateTime? = null
              var _finishesAtMin: DateTime? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // Conversion between the JSON value and a Joda DateTime is handled entirely by
                  // dateTimeAdapter.
                  0 -> _finishesAtMax = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                  1 -> _finishesAtMin = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow(
                finishesAtMax = _finishesAtMax,
                finishesAtMin = _finishesAtMin
              )
            }

            /**
             * Each value goes back through dateTimeAdapter, and nullable() writes a null value as
             * JSON null, so both keys are always emitted.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow) {
              writer.name("finishesAtMax")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.finishesAtMax)
              writer.name("finishesAtMin")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.finishesAtMin)
            }
          }

          /**
           * The start condition holds one optional time value. It is kept as plain text, unlike
           * the schedule window's values, which become DateTime.
           */
          private object StartTimeCondition : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition> {
            val RESPONSE_NAMES: List<String> = listOf(
              "time"
            )

            /**
             * A missing time key and an explicit JSON null both give StartTimeCondition(time =
             * null).
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition {
              var _time: String? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition(
                time = _time
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition) {
              writer.name("time")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }

          /**
           * Has the same single nullable time field and handling as StartTimeCondition, but a
           * distinct Kotlin type, so the two are not interchangeable in the data classes.
           */
          private object EndTimeCondition : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition> {
            val RESPONSE_NAMES: List<String> = listOf(
              "time"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition {
              var _time: String? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition(
                time = _time
              )
            }

            /**
             * Writes the time key even when it is null, so the end condition always appears as an
             * object with one key.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition) {
              writer.name("time")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }
        }

        /**
         * Fallback for any template type name other than "HomeConnectSolarTask". It keeps only
         * __typename and the required type.
         */
        object OtherTaskTemplate {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type"
          )

          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.OtherTaskTemplate {
            var __typename: String = typename
            var _type: TaskType? = null

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            // type is required even in the fallback: a template without a type key makes _type!!
            // throw, which fails the parse.
            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.OtherTaskTemplate(
              __typename = __typename,
              type = _type!!
            )
          }

          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.OtherTaskDeviceDevice.OtherTaskTemplate,
          ) {
            // Writes __typename before type, matching the RESPONSE_NAMES order.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          }
        }
      }

      /**
       * Branch for __typename "IntegrationDevice". It adds a polymorphic details object to the
       * name and taskTemplate that OtherTaskDeviceDevice also has.
       */
      object IntegrationDeviceTaskDeviceDevice {
        /**
         * Index 0 is __typename, 1 is name, 2 is details and 3 is taskTemplate.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name",
          "details",
          "taskTemplate"
        )

        fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters,
          typename: String,
        ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice {
          var __typename: String = typename
          var _name: String? = null
          var _details: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details? = null
          var _taskTemplate: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.TaskTemplate? = null

          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // details and taskTemplate are both optional, and each adapter reads its own
              // __typename to pick a concrete class.
              2 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> _taskTemplate = TaskTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }

          return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice(
            __typename = __typename,
            name = _name,
            details = _details,
            taskTemplate = _taskTemplate
          )
        }

        fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          // details is written before taskTemplate, following RESPONSE_NAMES order, and a null for
          // either becomes JSON null.
          writer.name("details")
          Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
          writer.name("taskTemplate")
          TaskTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.taskTemplate)
        }

        /**
         * "HomeConnectDeviceDetails" gives the full details, with the display status and the
         * selected program. Any other type name gives OtherDetails, which carries only __typename.
         */
        private object Details : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details {
            val __typename = reader.readTypename()

            return when(__typename) {
              "HomeConnectDeviceDetails" -> HomeConnectDeviceDetailsDetails.fromJson(reader, customScalarAdapters, typename = __typename)
              else -> OtherDetails.fromJson(reader, customScalarAdapters, typename = __typename)
            }
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.Details) {
            // As with the other polymorphic adapters here, writing picks the branch by the Kotlin
            // class of value rather than by its __typename string.
            when(value) {
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails -> HomeConnectDeviceDetailsDetails.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails -> OtherDetails.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * displayStatus is required, while selectedProgram may be missing or null.
         */
        object HomeConnectDeviceDetailsDetails {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "displayStatus",
            "selectedProgram"
          )

          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails {
            var __typename: String = typename
            var _displayStatus: String? = null
            var _selectedProgram: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram? = null

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // displayStatus is read with StringAdapter, so a JSON null here fails rather than
                // producing null.
                1 -> _displayStatus = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _selectedProgram = SelectedProgram.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            // A missing displayStatus throws at _displayStatus!!, whereas a missing
            // selectedProgram just gives null.
            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails(
              __typename = __typename,
              displayStatus = _displayStatus!!,
              selectedProgram = _selectedProgram
            )
          }

          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("displayStatus")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayStatus)
            writer.name("selectedProgram")
            SelectedProgram.obj().nullable().toJson(writer, customScalarAdapters, value.selectedProgram)
          }

          /**
           * Example: {"displayString":"a","displayName":"b"} yields displayDuration = null,
           * because that is the one nullable field. Dropping displayName instead throws at the !!
           * when the result is built.
           */
          private object SelectedProgram : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram> {
            /**
             * Index 0 is displayString, 1 is displayName and 2 is displayDuration.
             */
            val RESPONSE_NAMES: List<String> = listOf(
              "displayString",
              "displayName",
              "displayDuration"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram {
              var _displayString: String? = null
              var _displayName: String? = null
              var _displayDuration: String? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _displayDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              // displayString and displayName must both have been read by this point, or the !!
              // throws a NullPointerException.
              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram(
                displayString = _displayString!!,
                displayName = _displayName!!,
                displayDuration = _displayDuration
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectDeviceDetailsDetails.SelectedProgram) {
              writer.name("displayString")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
              writer.name("displayDuration")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayDuration)
            }
          }
        }

        /**
         * Keeps only the type name, so no field of an unrecognised details type other than
         * __typename is stored.
         */
        object OtherDetails {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
          )

          /**
           * __typename is the only listed key, so the loop can do nothing but replace the seeded
           * type name with the one it reads.
           */
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails {
            var __typename: String = typename

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails(
              __typename = __typename
            )
          }

          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }
        }

        /**
         * Uses the same template dispatch as the TaskTemplate under OtherTaskDeviceDevice. It
         * produces the IntegrationDeviceTaskDeviceDevice template classes, so the two adapters
         * cannot stand in for each other.
         */
        private object TaskTemplate : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.TaskTemplate> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.TaskTemplate {
            val __typename = reader.readTypename()

            return when(__typename) {
              "HomeConnectSolarTask" -> HomeConnectSolarTaskTaskTemplate.fromJson(reader, customScalarAdapters, typename = __typename)
              else -> OtherTaskTemplate.fromJson(reader, customScalarAdapters, typename = __typename)
            }
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.TaskTemplate) {
            when(value) {
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate -> HomeConnectSolarTaskTaskTemplate.toJson(writer, customScalarAdapters, value)
              is GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherTaskTemplate -> OtherTaskTemplate.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        /**
         * Has the same keys, required fields and optional nested objects as the solar template
         * under OtherTaskDeviceDevice. A key added to one of the two RESPONSE_NAMES lists is not
         * read by the other.
         */
        object HomeConnectSolarTaskTaskTemplate {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type",
            "actionDeviceIdentifier",
            "scheduleWindow",
            "startTimeCondition",
            "endTimeCondition"
          )

          /**
           * Reads type and actionDeviceIdentifier as required values, and the three nested objects
           * as optional ones. Keys can arrive in any order.
           */
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate {
            var __typename: String = typename
            var _type: TaskType? = null
            var _actionDeviceIdentifier: String? = null
            var _scheduleWindow: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow? = null
            var _startTimeCondition: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition? = null
            var _endTimeCondition: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition? = null

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _scheduleWindow = ScheduleWindow.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> _endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            // If type or actionDeviceIdentifier is missing, the !! here throws, and no partial
            // template is returned.
            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate(
              __typename = __typename,
              type = _type!!,
              actionDeviceIdentifier = _actionDeviceIdentifier!!,
              scheduleWindow = _scheduleWindow,
              startTimeCondition = _startTimeCondition,
              endTimeCondition = _endTimeCondition
            )
          }

          /**
           * Writes the six keys in the fixed RESPONSE_NAMES order, with null nested objects as
           * JSON null.
           */
          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("actionDeviceIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
            writer.name("scheduleWindow")
            ScheduleWindow.obj().nullable().toJson(writer, customScalarAdapters, value.scheduleWindow)
            writer.name("startTimeCondition")
            StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)
            writer.name("endTimeCondition")
            EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)
          }

          /**
           * Reads the same finishesAtMax and finishesAtMin pair through dateTimeAdapter as the
           * ScheduleWindow under OtherTaskDeviceDevice, into this branch's own type.
           */
          private object ScheduleWindow : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow> {
            val RESPONSE_NAMES: List<String> = listOf(
              "finishesAtMax",
              "finishesAtMin"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow {
              var _finishesAtMax: DateTime? = null
              var _finishesAtMin: DateTime? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // A JSON null or a missing key for either value leaves it null. A present value
                  // is converted by dateTimeAdapter.
                  0 -> _finishesAtMax = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                  1 -> _finishesAtMin = dateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow(
                finishesAtMax = _finishesAtMax,
                finishesAtMin = _finishesAtMin
              )
            }

            /**
             * Both keys are written every time, with nullable() writing a null value as JSON null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.ScheduleWindow) {
              writer.name("finishesAtMax")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.finishesAtMax)
              writer.name("finishesAtMin")
              dateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.finishesAtMin)
            }
          }

          /**
           * Holds one optional time string for this branch's start condition. Missing and null
           * both give null.
           */
          private object StartTimeCondition : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition> {
            val RESPONSE_NAMES: List<String> = listOf(
              "time"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition {
              var _time: String? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition(
                time = _time
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.StartTimeCondition) {
              writer.name("time")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }

          /**
           * End condition for this branch. It has the same nullable time field as the start
           * condition, but its own type.
           */
          private object EndTimeCondition : Adapter<GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition> {
            val RESPONSE_NAMES: List<String> = listOf(
              "time"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition {
              var _time: String? = null

              loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }

              return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition(
                time = _time
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.HomeConnectSolarTaskTaskTemplate.EndTimeCondition) {
              writer.name("time")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
            }
          }
        }

        /**
         * Fallback for template type names other than "HomeConnectSolarTask" under an
         * IntegrationDeviceTaskDeviceDevice. It keeps __typename and the required type.
         */
        object OtherTaskTemplate {
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "type"
          )

          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherTaskTemplate {
            var __typename: String = typename
            var _type: TaskType? = null

            loop@ while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _type = TaskType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }

            // A fallback template without a type key makes _type!! throw a NullPointerException.
            return GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherTaskTemplate(
              __typename = __typename,
              type = _type!!
            )
          }

          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetHomeConnectSolarTaskScheduleWindowQuery.Data.Home.IntegrationDeviceTaskDeviceDevice.OtherTaskTemplate,
          ) {
            // Writes __typename and then type, the only two keys this fallback carries.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("type")
            TaskType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          }
        }
      }
    }
  }
}
