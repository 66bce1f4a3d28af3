/*
 * Converts the JSON response of the measurement-notification update mutation into nested Kotlin
 * objects and back, using one adapter per level of nesting. Each fromJson runs a loop that asks
 * the reader for the next known field name, stores that value in a nullable local, and builds the
 * result only after the loop ends. Required fields are asserted with `!!`, so a missing field
 * throws NullPointerException. Every nested adapter is called through obj(), which opens and
 * closes the JSON object around the nested field loop; the nested fromJson and toJson methods
 * never do that themselves. On write, fields are emitted in a fixed order, whatever order they
 * were read in.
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
import nl.daldevio.android.energy.UpdateMeasurementNotificationMutation
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.ComparisonOperator_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.NotificationSettingType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

/**
 * Top-level holder; only Data is public, and every deeper adapter is private to the level above
 * it.
 */
object UpdateMeasurementNotificationMutation_ResponseAdapter {

  /**
   * Entry point for the whole response body: one required field, itself an object.
   */
  object Data : Adapter<UpdateMeasurementNotificationMutation.Data> {
    /**
     * Adapts the payload of the update mutation, which wraps exactly one required setting object.
     */
    private object UpdateMeasurementNotificationSetting :
        Adapter<UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting> {
      /**
       * Adapts the setting itself. Three private child adapters handle its optional start and end
       * times and its required measurement condition.
       */
      private object MeasurementNotificationSetting :
          Adapter<UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting> {
        /**
         * Reads and writes the optional start time. Its code matches EndTimeCondition line for
         * line, so a change to one usually needs the same change in the other.
         */
        private object StartTimeCondition :
            Adapter<UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.StartTimeCondition>
            {
          /**
           * Reads fields in any order. For example, {"offsetMinutes":15,"event":…} yields index 1
           * and then index 0, leaving time null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.StartTimeCondition
              {
            // Locals start as null so the code after the loop can tell which fields were present.
            var __event: TimerEvent? = null
            var __offsetMinutes: Int? = null
            var __time: String? = null
            // Ends only through the else branch, when selectName returns anything other than a
            // listed index.
            while(true) {
              // The returned index is a position in RESPONSE_NAMES, so list order and branch
              // numbers must stay in step.
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> __offsetMinutes = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> __time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only event is forced non-null. offsetMinutes and time may be absent or JSON null and
            // stay null.
            return UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.StartTimeCondition(
              event = __event!!,
              offsetMinutes = __offsetMinutes,
              time = __time
            )
          }

          /**
           * Writes all three names even when their values are null, so the output always has the
           * same keys.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.StartTimeCondition)
              {
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
          }

          /**
           * Indices 0, 1 and 2 here match the when branches in fromJson above; reordering this
           * list changes which adapter reads which value.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "event",
            "offsetMinutes",
            "time",
          )
        }

        /**
         * Adapts the optional end time with the same three fields and the same null rules as
         * StartTimeCondition.
         */
        private object EndTimeCondition :
            Adapter<UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.EndTimeCondition>
            {
          /**
           * Works like StartTimeCondition.fromJson. A missing event throws at the `!!` below, even
           * if the other two fields were read.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.EndTimeCondition
              {
            var __event: TimerEvent? = null
            var __offsetMinutes: Int? = null
            var __time: String? = null
            while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> __offsetMinutes = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> __time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Built only after the whole object has been consumed, so a later duplicate key
            // overwrites an earlier value.
            return UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.EndTimeCondition(
              event = __event!!,
              offsetMinutes = __offsetMinutes,
              time = __time
            )
          }

          /**
           * The field order here (event, offsetMinutes, time) sets the order of keys in the
           * written JSON.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.EndTimeCondition)
              {
            writer.name("event")
            TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)
            writer.name("offsetMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
            writer.name("time")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
          }

          /**
           * Branch indices in fromJson depend on this order.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "event",
            "offsetMinutes",
            "time",
          )
        }

        /**
         * Adapts the threshold rule. All four of its fields are required.
         */
        private object MeasurementCondition :
            Adapter<UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.MeasurementCondition>
            {
          /**
           * Uses non-nullable adapters, so a JSON null for any field fails inside that adapter
           * rather than producing a null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.MeasurementCondition
              {
            // Even for required fields these locals are nullable, because a field may not have
            // been seen yet.
            var __durationMinutes: Int? = null
            var __graphIdentifier: String? = null
            var __operator: ComparisonOperator? = null
            var __value: Int? = null
            while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                // durationMinutes and value both go through IntAdapter and are swapped only by
                // their index, 0 versus 3.
                0 -> __durationMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> __graphIdentifier = StringAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> __operator = ComparisonOperator_ResponseAdapter.fromJson(reader,
                    customScalarAdapters)
                3 -> __value = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A payload such as {"value":50,"operator":…,"graphIdentifier":"g"} without
            // durationMinutes throws here on the first `!!`.
            return UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.MeasurementCondition(
              durationMinutes = __durationMinutes!!,
              graphIdentifier = __graphIdentifier!!,
              operator = __operator!!,
              value = __value!!
            )
          }

          /**
           * Writes the four fields in list order, so they come out in that order whatever order
           * they were read in.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.MeasurementCondition)
              {
            writer.name("durationMinutes")
            IntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)
            writer.name("graphIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)
            writer.name("operator")
            ComparisonOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)
            writer.name("value")
            IntAdapter.toJson(writer, customScalarAdapters, value.value)
          }

          /**
           * Must keep the same order as the when branches in fromJson: durationMinutes=0 up to
           * value=3.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "durationMinutes",
            "graphIdentifier",
            "operator",
            "value",
          )
        }

        /**
         * Collects the eight setting fields. Five scalar or list fields and measurementCondition
         * are required; the two time conditions may be missing or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting
            {
          // These locals stay null until their key appears, which lets the `!!` checks below
          // detect absent fields.
          var __identifier: String? = null
          var __isEnabled: Boolean? = null
          var __title: String? = null
          var __type: NotificationSettingType? = null
          // days is required, but an empty JSON array is accepted and gives an empty list.
          var __days: List<TimerDay>? = null
          var __startTimeCondition:
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.StartTimeCondition?=
              null
          var __endTimeCondition:
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.EndTimeCondition?=
              null
          var __measurementCondition:
              UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting.MeasurementCondition?=
              null
          // Unknown keys never reach a branch here, since selectName only returns positions in
          // RESPONSE_NAMES.
          while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> __isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> __type = NotificationSettingType_ResponseAdapter.fromJson(reader,
                  customScalarAdapters)
              // list() reads a JSON array and decodes each element with the day enum adapter.
              4 -> __days = TimerDay_ResponseAdapter.list().fromJson(reader,
                  customScalarAdapters)
              // nullable() lets a JSON null yield null without entering the object adapter; obj()
              // then handles the surrounding braces.
              5 -> __startTimeCondition =
                  StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              6 -> __endTimeCondition =
                  EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
              // measurementCondition has no nullable(), so a JSON null here fails instead of
              // leaving the local null.
              7 -> __measurementCondition = MeasurementCondition.obj().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // startTimeCondition and endTimeCondition pass through as possibly null; every other
          // argument is asserted present.
          return UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting(
            identifier = __identifier!!,
            isEnabled = __isEnabled!!,
            title = __title!!,
            type = __type!!,
            days = __days!!,
            startTimeCondition = __startTimeCondition,
            endTimeCondition = __endTimeCondition,
            measurementCondition = __measurementCondition!!
          )
        }

        /**
         * Mirrors fromJson: the same keys, adapters and nullability, written in RESPONSE_NAMES
         * order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting)
            {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("isEnabled")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("type")
          NotificationSettingType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          // The list adapter writes a JSON array and delegates each element to the day enum
          // adapter.
          writer.name("days")
          TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters,
              value.days)
          writer.name("startTimeCondition")
          // Writes a JSON null when the condition is null; otherwise obj() wraps the nested fields
          // in braces.
          StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters,
              value.startTimeCondition)
          writer.name("endTimeCondition")
          EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters,
              value.endTimeCondition)
          writer.name("measurementCondition")
          MeasurementCondition.obj().toJson(writer, customScalarAdapters, value.measurementCondition)
        }

        /**
         * Eight names for eight branches, indices 0 to 7. Adding a field means adding both a name
         * here and a branch above.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "identifier",
          "isEnabled",
          "title",
          "type",
          "days",
          "startTimeCondition",
          "endTimeCondition",
          "measurementCondition",
        )
      }

      /**
       * The loop keeps only the last value if the key repeats; the result requires the key at
       * least once.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting {
        var __measurementNotificationSetting:
            UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting.MeasurementNotificationSetting?=
            null
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> __measurementNotificationSetting = MeasurementNotificationSetting.obj().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        // A response whose payload lacks measurementNotificationSetting throws
        // NullPointerException here.
        return UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting(__measurementNotificationSetting!!)
      }

      /**
       * Writes the single key. The enclosing obj() call in Data supplies the braces around it.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting) {
        writer.name("measurementNotificationSetting")
        MeasurementNotificationSetting.obj().toJson(writer, customScalarAdapters,
            value.measurementNotificationSetting)
      }

      /**
       * A single entry, so selectName can only return index 0 as a match.
       */
      val RESPONSE_NAMES: List<String> = listOf(
        "measurementNotificationSetting",
      )
    }

    /**
     * Reads the top-level object's fields. The caller must already have positioned the reader
     * inside that object, because this method does not open it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateMeasurementNotificationMutation.Data {
      var __updateMeasurementNotificationSetting:
          UpdateMeasurementNotificationMutation.Data.UpdateMeasurementNotificationSetting? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __updateMeasurementNotificationSetting =
              UpdateMeasurementNotificationSetting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updateMeasurementNotificationSetting, or with it null, fails here or
      // inside obj().
      return UpdateMeasurementNotificationMutation.Data(__updateMeasurementNotificationSetting!!)
    }

    /**
     * Writes only the field names and values; the caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateMeasurementNotificationMutation.Data) {
      writer.name("updateMeasurementNotificationSetting")
      UpdateMeasurementNotificationSetting.obj().toJson(writer, customScalarAdapters,
          value.updateMeasurementNotificationSetting)
    }

    /**
     * The one response key handled at this level, matched by index 0 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "updateMeasurementNotificationSetting",
    )
  }
}
