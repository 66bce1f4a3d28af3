/*
 * Converts the JSON response of CreateNotificationMutation to and from Kotlin data classes through
 * three nested adapters: Data reads createMeasurementNotificationSetting, which reads
 * measurementNotificationSetting, which reads its single identifier string. Only Data is public,
 * and each inner adapter is reached through obj(), which opens and closes the nested JSON object
 * around it. All three fields are required: fromJson throws through !! when any of them is
 * missing, and toJson writes the same shape back with one name per level.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateNotificationMutation

// Response adapters used by CreateNotificationMutation.
@Suppress("unchecked_cast", "UNUSED_PARAMETER")
object CreateNotificationMutation_ResponseAdapter {
  object Data : Adapter<CreateNotificationMutation.Data> {
    /**
     * The JSON key here differs from the mutation's name; selectName matches this exact string,
     * and index 0 is the only value the when below handles.
     */
    val RESPONSE_NAMES: List<String> = listOf("createMeasurementNotificationSetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.Data {
      var _createMeasurementNotificationSetting: CreateNotificationMutation.Data.CreateMeasurementNotificationSetting? = null
      // Keys may come in any order; anything other than index 0 ends the loop, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createMeasurementNotificationSetting = CreateMeasurementNotificationSetting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when createMeasurementNotificationSetting was absent, failing the whole
      // parse instead of returning partial data.
      return CreateNotificationMutation.Data(
        createMeasurementNotificationSetting = _createMeasurementNotificationSetting!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNotificationMutation.Data
    ) {
      // Only the name and value are written; the braces around Data are left to the caller, while
      // obj() supplies them for the nested levels.
      writer.name("createMeasurementNotificationSetting")
      CreateMeasurementNotificationSetting.obj().toJson(writer, customScalarAdapters, value.createMeasurementNotificationSetting)
    }
  }

  private object CreateMeasurementNotificationSetting : Adapter<CreateNotificationMutation.Data.CreateMeasurementNotificationSetting> {
    val RESPONSE_NAMES: List<String> = listOf("measurementNotificationSetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.Data.CreateMeasurementNotificationSetting {
      var _measurementNotificationSetting: CreateNotificationMutation.Data.CreateMeasurementNotificationSetting.MeasurementNotificationSetting? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces so that MeasurementNotificationSetting reads
          // only its own fields.
          0 -> _measurementNotificationSetting = MeasurementNotificationSetting.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateNotificationMutation.Data.CreateMeasurementNotificationSetting(
        measurementNotificationSetting = _measurementNotificationSetting!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNotificationMutation.Data.CreateMeasurementNotificationSetting
    ) {
      writer.name("measurementNotificationSetting")
      MeasurementNotificationSetting.obj().toJson(writer, customScalarAdapters, value.measurementNotificationSetting)
    }
  }

  private object MeasurementNotificationSetting : Adapter<CreateNotificationMutation.Data.CreateMeasurementNotificationSetting.MeasurementNotificationSetting> {
    val RESPONSE_NAMES: List<String> = listOf("identifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.Data.CreateMeasurementNotificationSetting.MeasurementNotificationSetting {
      var _identifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null JSON string for identifier.
          0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing identifier throws here, which aborts the two enclosing levels as well.
      return CreateNotificationMutation.Data.CreateMeasurementNotificationSetting.MeasurementNotificationSetting(
        identifier = _identifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNotificationMutation.Data.CreateMeasurementNotificationSetting.MeasurementNotificationSetting
    ) {
      writer.name("identifier")
      // identifier is the only field written, matching the single entry in RESPONSE_NAMES.
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }
  }
}
