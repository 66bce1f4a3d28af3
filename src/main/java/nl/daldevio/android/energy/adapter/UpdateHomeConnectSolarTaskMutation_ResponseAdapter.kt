/*
 * Reads and writes the response of the solar-task update mutation by mapping the JSON path
 * updateHomeConnectSolarTask, then homeConnectSolarTask, then actionDeviceIdentifier onto the
 * nested UpdateHomeConnectSolarTaskMutation.Data types. Data is the public entry point. The two
 * private adapters below it are reached only through obj(), which handles the braces of each
 * nested object. Only the outermost field is nullable; homeConnectSolarTask and
 * actionDeviceIdentifier must be present, or parsing throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateHomeConnectSolarTaskMutation

object UpdateHomeConnectSolarTaskMutation_ResponseAdapter {

  object Data : Adapter<UpdateHomeConnectSolarTaskMutation.Data> {
    /**
     * Index 0 of this list is the only result of selectName for which fromJson stores a value; any
     * other result ends the loop.
     */
    val RESPONSE_NAMES = listOf("updateHomeConnectSolarTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectSolarTaskMutation.Data {
      var _updateHomeConnectSolarTask: UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave updateHomeConnectSolarTask null, so nothing
          // at this level forces the field to exist.
          0 -> _updateHomeConnectSolarTask = UpdateHomeConnectSolarTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateHomeConnectSolarTaskMutation.Data(
        updateHomeConnectSolarTask = _updateHomeConnectSolarTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectSolarTaskMutation.Data) {
      writer.name("updateHomeConnectSolarTask")
      // The name is written before every value, so on output the key is present even when its
      // value is a JSON null.
      UpdateHomeConnectSolarTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateHomeConnectSolarTask)
    }
  }

  private object UpdateHomeConnectSolarTask : Adapter<UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask> {
    val RESPONSE_NAMES = listOf("homeConnectSolarTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask {
      var _homeConnectSolarTask: UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask.HomeConnectSolarTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the outer field, this one has no nullable() wrapper, so its value is read
          // through the object adapter directly.
          0 -> _homeConnectSolarTask = HomeConnectSolarTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object lacks homeConnectSolarTask, the !! throws NullPointerException and the whole
      // parse fails rather than returning a partial result.
      return UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask(
        homeConnectSolarTask = _homeConnectSolarTask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask) {
      writer.name("homeConnectSolarTask")
      HomeConnectSolarTask.obj().toJson(writer, customScalarAdapters, value.homeConnectSolarTask)
    }
  }

  private object HomeConnectSolarTask : Adapter<UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask.HomeConnectSolarTask> {
    val RESPONSE_NAMES = listOf("actionDeviceIdentifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask.HomeConnectSolarTask {
      var _actionDeviceIdentifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads the value as a JSON string, so {"actionDeviceIdentifier": "dev-1"}
          // gives HomeConnectSolarTask(actionDeviceIdentifier = "dev-1").
          0 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object {} leaves the variable null, so the !! throws here.
      return UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask.HomeConnectSolarTask(
        actionDeviceIdentifier = _actionDeviceIdentifier!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectSolarTaskMutation.Data.UpdateHomeConnectSolarTask.HomeConnectSolarTask) {
      writer.name("actionDeviceIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    }
  }

}
