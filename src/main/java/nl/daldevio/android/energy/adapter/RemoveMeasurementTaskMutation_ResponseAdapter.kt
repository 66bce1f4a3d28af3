/*
 * Converts the JSON response of RemoveMeasurementTaskMutation to and from its Kotlin classes, with
 * one adapter per nesting level. Data holds a nullable removeMeasurementTask, that holds a
 * required measurementTask, and that holds a required identifier string. Each fromJson reads the
 * fields of its own level and passes the nested object to the adapter one level down, and each
 * toJson writes the same names in the same nesting. For example,
 * {"removeMeasurementTask":{"measurementTask":{"identifier":"a"}}} becomes
 * Data(RemoveMeasurementTask(MeasurementTask("a"))), and {"removeMeasurementTask":null} becomes
 * Data(null).
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveMeasurementTaskMutation

object RemoveMeasurementTaskMutation_ResponseAdapter {

  object Data : Adapter<RemoveMeasurementTaskMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMeasurementTaskMutation.Data {
      var _removeMeasurementTask: RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask? = null
      while(true) {
        // selectName checks the next name against RESPONSE_NAMES, and any result other than 0 ends
        // the loop. This method never opens an object itself, so the caller must already have
        // entered the top-level object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it enters and leaves the inner JSON object.
          // nullable() turns a JSON null into a Kotlin null rather than trying to read it as an
          // object.
          0 -> _removeMeasurementTask = RemoveMeasurementTaskMutation_ResponseAdapter.Data.RemoveMeasurementTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveMeasurementTaskMutation.Data(
        removeMeasurementTask = _removeMeasurementTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMeasurementTaskMutation.Data) {
      writer.name("removeMeasurementTask")
      RemoveMeasurementTaskMutation_ResponseAdapter.Data.RemoveMeasurementTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeMeasurementTask)
    }

    /**
     * Index 0 of this list is what the 0 branch reads. Each nested adapter declares its own
     * RESPONSE_NAMES, and inside its fromJson that list shadows this one.
     */
    val RESPONSE_NAMES = listOf("removeMeasurementTask")

    private object RemoveMeasurementTask : Adapter<RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask {
        var _measurementTask: RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask.MeasurementTask? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _measurementTask = RemoveMeasurementTaskMutation_ResponseAdapter.Data.RemoveMeasurementTask.MeasurementTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // measurementTask is not wrapped in nullable(), so it is required. If the field is missing
        // the variable stays null, and the !! throws a NullPointerException.
        return RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask(
          measurementTask = _measurementTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask) {
        writer.name("measurementTask")
        RemoveMeasurementTaskMutation_ResponseAdapter.Data.RemoveMeasurementTask.MeasurementTask.obj().toJson(writer, customScalarAdapters, value.measurementTask)
      }

      val RESPONSE_NAMES = listOf("measurementTask")

      private object MeasurementTask : Adapter<RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask.MeasurementTask> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask.MeasurementTask {
          var _identifier: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier follows the same rule: without it, parsing fails at the !!.
          return RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask.MeasurementTask(
            identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMeasurementTaskMutation.Data.RemoveMeasurementTask.MeasurementTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        val RESPONSE_NAMES = listOf("identifier")
      }
    }
  }
}
