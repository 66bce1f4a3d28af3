/*
 * Reads and writes the response of RemoveNotificationMutation as three nested adapters. The outer
 * Data tolerates a null or absent removeMeasurementNotificationSetting. Once that object is
 * present, its measurementNotificationSetting and the identifier string inside it must both be
 * there. Data.fromJson hands the inner object to RemoveMeasurementNotificationSetting, which hands
 * its own inner object to MeasurementNotificationSetting; toJson follows the same chain in the
 * same order. For example,
 * {"removeMeasurementNotificationSetting":{"measurementNotificationSetting":{"identifier":"x"}}}
 * yields an identifier of "x" two levels down.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveNotificationMutation

object RemoveNotificationMutation_ResponseAdapter {

  object Data : Adapter<RemoveNotificationMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveNotificationMutation.Data {
      // Starts as null so that a response without this field still builds a Data.
      var _removeMeasurementNotificationSetting: RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting? = null
      while(true) {
        // With only one name listed, the loop stores at most the value for index 0 and stops on
        // the first other result.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeMeasurementNotificationSetting = RemoveNotificationMutation_ResponseAdapter.Data.RemoveMeasurementNotificationSetting.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveNotificationMutation.Data(
        removeMeasurementNotificationSetting = _removeMeasurementNotificationSetting
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveNotificationMutation.Data) {
      writer.name("removeMeasurementNotificationSetting")
      // When value.removeMeasurementNotificationSetting is null, the nullable() wrapper writes a
      // JSON null under the name just written, so the key is always emitted.
      RemoveNotificationMutation_ResponseAdapter.Data.RemoveMeasurementNotificationSetting.obj().nullable().toJson(writer, customScalarAdapters, value.removeMeasurementNotificationSetting)
    }

    /**
     * The names each toJson writes match its list, so output from toJson can be read back by
     * fromJson.
     */
    val RESPONSE_NAMES = listOf("removeMeasurementNotificationSetting")

    private object RemoveMeasurementNotificationSetting : Adapter<RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting> {

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting {
        var _measurementNotificationSetting: RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // No nullable() here, so a JSON null in this position is read as an object and fails
            // instead of yielding null.
            0 -> _measurementNotificationSetting = RemoveNotificationMutation_ResponseAdapter.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If the response omits measurementNotificationSetting, _measurementNotificationSetting is
        // still null and the !! throws.
        return RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting(
          measurementNotificationSetting = _measurementNotificationSetting!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting) {
        writer.name("measurementNotificationSetting")
        RemoveNotificationMutation_ResponseAdapter.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting.obj().toJson(writer, customScalarAdapters, value.measurementNotificationSetting)
      }

      val RESPONSE_NAMES = listOf("measurementNotificationSetting")

      private object MeasurementNotificationSetting : Adapter<RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting> {

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting {
          var _identifier: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads the value as a JSON string.
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing identifier leaves _identifier null, which makes the !! throw.
          return RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting(
            identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveNotificationMutation.Data.RemoveMeasurementNotificationSetting.MeasurementNotificationSetting) {
          writer.name("identifier")
          // Writes only the identifier. The enclosing obj() wrapper supplies the surrounding
          // object braces.
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        val RESPONSE_NAMES = listOf("identifier")
      }
    }
  }
}
