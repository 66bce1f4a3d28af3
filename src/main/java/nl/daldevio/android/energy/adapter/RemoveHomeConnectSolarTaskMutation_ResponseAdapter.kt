/*
 * Converts the JSON response of the remove-solar-task mutation into nested
 * RemoveHomeConnectSolarTaskMutation.Data objects and back, with one adapter per JSON level. Data
 * reads removeHomeConnectSolarTask, which holds homeConnectSolarTask, which holds the string
 * actionDeviceIdentifier. Each fromJson gathers fields in local variables while selectName matches
 * names, then builds the object. Each toJson writes the field name and passes the nested value to
 * the next adapter. The obj() wrapper on each nested call supplies that level's object braces.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveHomeConnectSolarTaskMutation

public object RemoveHomeConnectSolarTaskMutation_ResponseAdapter {
  public object Data : Adapter<RemoveHomeConnectSolarTaskMutation.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so it must match the 0
     * branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("removeHomeConnectSolarTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveHomeConnectSolarTaskMutation.Data {
      // This stays null both when the field is absent and when it is JSON null, because nothing
      // below asserts that it is present.
      var _removeHomeConnectSolarTask: RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null before obj() reads a nested object. If
          // the name repeats, the later value overwrites the earlier one.
          0 -> _removeHomeConnectSolarTask = RemoveHomeConnectSolarTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveHomeConnectSolarTaskMutation.Data(
      removeHomeConnectSolarTask = _removeHomeConnectSolarTask)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveHomeConnectSolarTaskMutation.Data,
    ) {
      writer.name("removeHomeConnectSolarTask")
      // A null value is written through nullable(), so the top level round-trips an absent task as
      // JSON null.
      RemoveHomeConnectSolarTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeHomeConnectSolarTask)
    }

    private object RemoveHomeConnectSolarTask :
        Adapter<RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask> {
      public val RESPONSE_NAMES: List<String> = listOf("homeConnectSolarTask")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask {
        var _homeConnectSolarTask: RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask.HomeConnectSolarTask? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _homeConnectSolarTask = HomeConnectSolarTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Unlike the top level, this field is required: if homeConnectSolarTask never appeared,
        // the !! throws NullPointerException instead of returning a partial object.
        return RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask(
          homeConnectSolarTask = _homeConnectSolarTask!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask,
      ) {
        writer.name("homeConnectSolarTask")
        HomeConnectSolarTask.obj().toJson(writer, customScalarAdapters, value.homeConnectSolarTask)
      }

      private object HomeConnectSolarTask :
          Adapter<RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask.HomeConnectSolarTask> {
        public val RESPONSE_NAMES: List<String> = listOf("actionDeviceIdentifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask.HomeConnectSolarTask {
          var _actionDeviceIdentifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Here the string is read directly, with no nullable() wrapper, so a JSON null for
              // this field is not accepted as a value.
              0 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask.HomeConnectSolarTask(
            actionDeviceIdentifier = _actionDeviceIdentifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: RemoveHomeConnectSolarTaskMutation.Data.RemoveHomeConnectSolarTask.HomeConnectSolarTask,
        ) {
          // No braces are written here; the parent's obj() wrapper opens and closes this object
          // around the call.
          writer.name("actionDeviceIdentifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
        }
      }
    }
  }
}
