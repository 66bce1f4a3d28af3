/*
 * Converts the JSON response of CreateHomeConnectSolarTaskMutation to and from Kotlin objects,
 * going from createHomeConnectSolarTask through its homeConnectSolarTask down to the single
 * actionDeviceIdentifier string. Each adapter's fromJson reads its field by its index in
 * RESPONSE_NAMES and hands the nested object to the next adapter wrapped in obj(). toJson writes
 * the same chain back in the same order. All three fields are required, so a missing one makes
 * reading fail at the !! that builds its object.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.CreateHomeConnectSolarTaskMutation

object CreateHomeConnectSolarTaskMutation_ResponseAdapter {

  object Data : Adapter<CreateHomeConnectSolarTaskMutation.Data> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below must follow the list order.
     */
    val RESPONSE_NAMES: List<String> = listOf("createHomeConnectSolarTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateHomeConnectSolarTaskMutation.Data {
      var _createHomeConnectSolarTask: CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask? = null

      // Only index 0 is matched, so this level keeps only createHomeConnectSolarTask, and any
      // other selectName result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createHomeConnectSolarTask = CreateHomeConnectSolarTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CreateHomeConnectSolarTaskMutation.Data(
        createHomeConnectSolarTask = _createHomeConnectSolarTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateHomeConnectSolarTaskMutation.Data
    ) {
      // Inside an object, JsonWriter needs a name before each value, so the name is written first.
      writer.name("createHomeConnectSolarTask")
      CreateHomeConnectSolarTask.obj().toJson(writer, customScalarAdapters, value.createHomeConnectSolarTask)
    }

    /**
     * Private to Data, so only Data's fromJson and toJson reach it, and only through obj().
     */
    private object CreateHomeConnectSolarTask : Adapter<CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask> {
      val RESPONSE_NAMES: List<String> = listOf("homeConnectSolarTask")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask {
        var _homeConnectSolarTask: CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask.HomeConnectSolarTask? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _homeConnectSolarTask = HomeConnectSolarTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask(
          homeConnectSolarTask = _homeConnectSolarTask!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask
      ) {
        writer.name("homeConnectSolarTask")
        HomeConnectSolarTask.obj().toJson(writer, customScalarAdapters, value.homeConnectSolarTask)
      }

      private object HomeConnectSolarTask : Adapter<CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask.HomeConnectSolarTask> {
        val RESPONSE_NAMES: List<String> = listOf("actionDeviceIdentifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask.HomeConnectSolarTask {
          var _actionDeviceIdentifier: String? = null

          // Given {"actionDeviceIdentifier": "abc"}, selectName returns 0, StringAdapter reads
          // "abc", and the next call ends the loop, so the result holds "abc". An empty object
          // leaves the variable null, and !! throws.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask.HomeConnectSolarTask(
            actionDeviceIdentifier = _actionDeviceIdentifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CreateHomeConnectSolarTaskMutation.Data.CreateHomeConnectSolarTask.HomeConnectSolarTask
        ) {
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
        }
      }
    }
  }
}
