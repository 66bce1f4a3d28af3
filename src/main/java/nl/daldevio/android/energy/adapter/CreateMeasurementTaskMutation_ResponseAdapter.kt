/*
 * Converts the JSON response of CreateMeasurementTaskMutation to and from Kotlin data classes
 * through three nested adapters: Data reads createMeasurementTask, which reads measurementTask,
 * which reads its single identifier string. Only Data is public; each inner level is reached
 * through obj(), which handles the braces of the nested JSON object. Every field here is required,
 * so fromJson throws when any level or the identifier is missing, and toJson writes the same
 * three-level shape back.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateMeasurementTaskMutation

// Response adapters used by CreateMeasurementTaskMutation.
@Suppress("unchecked_cast", "UNUSED_PARAMETER")
object CreateMeasurementTaskMutation_ResponseAdapter {
  object Data : Adapter<CreateMeasurementTaskMutation.Data> {
    /**
     * Index 0 in this list is the only value the when below handles; any other selectName result
     * ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("createMeasurementTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMeasurementTaskMutation.Data {
      var _createMeasurementTask: CreateMeasurementTaskMutation.Data.CreateMeasurementTask? = null
      // Keys may arrive in any order; a repeated createMeasurementTask overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createMeasurementTask = CreateMeasurementTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when createMeasurementTask was absent, failing the parse rather than
      // returning an empty result.
      return CreateMeasurementTaskMutation.Data(
        createMeasurementTask = _createMeasurementTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateMeasurementTaskMutation.Data
    ) {
      // Only the name and value are written here; the braces around Data are left to the caller.
      writer.name("createMeasurementTask")
      CreateMeasurementTask.obj().toJson(writer, customScalarAdapters, value.createMeasurementTask)
    }
  }

  private object CreateMeasurementTask : Adapter<CreateMeasurementTaskMutation.Data.CreateMeasurementTask> {
    val RESPONSE_NAMES: List<String> = listOf("measurementTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMeasurementTaskMutation.Data.CreateMeasurementTask {
      var _measurementTask: CreateMeasurementTaskMutation.Data.CreateMeasurementTask.MeasurementTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces so that MeasurementTask sees just its own
          // fields.
          0 -> _measurementTask = MeasurementTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateMeasurementTaskMutation.Data.CreateMeasurementTask(
        measurementTask = _measurementTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateMeasurementTaskMutation.Data.CreateMeasurementTask
    ) {
      writer.name("measurementTask")
      MeasurementTask.obj().toJson(writer, customScalarAdapters, value.measurementTask)
    }
  }

  private object MeasurementTask : Adapter<CreateMeasurementTaskMutation.Data.CreateMeasurementTask.MeasurementTask> {
    val RESPONSE_NAMES: List<String> = listOf("identifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateMeasurementTaskMutation.Data.CreateMeasurementTask.MeasurementTask {
      var _identifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter takes a non-null string, so the identifier must be a JSON string.
          0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without identifier throws here, which also fails the two enclosing levels.
      return CreateMeasurementTaskMutation.Data.CreateMeasurementTask.MeasurementTask(
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateMeasurementTaskMutation.Data.CreateMeasurementTask.MeasurementTask
    ) {
      writer.name("identifier")
      // identifier is the only field written, matching the single name in RESPONSE_NAMES.
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }
  }
}
