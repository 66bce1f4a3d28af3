/*
 * Converts the JSON response of the remove-tariff-task mutation into nested
 * RemoveHomeConnectTariffTaskMutation.Data objects and back. The chain is three levels deep:
 * removeHomeConnectTariffTask, then tariffTask, then the string identifier. In fromJson, each
 * level loops on selectName, fills a local variable per matched name, and stops at the first index
 * with no branch. It then builds its object, so an inner adapter finishes before its parent
 * constructs. In toJson the same chain runs top-down, and obj() on each nested call writes the
 * surrounding braces.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.RemoveHomeConnectTariffTaskMutation

public object RemoveHomeConnectTariffTaskMutation_ResponseAdapter {
  public object Data : Adapter<RemoveHomeConnectTariffTaskMutation.Data> {
    /**
     * The order of names here fixes the indices that the when branches in fromJson test against.
     */
    public val RESPONSE_NAMES: List<String> = listOf("removeHomeConnectTariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveHomeConnectTariffTaskMutation.Data {
      var _removeHomeConnectTariffTask: RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the top level is optional: JSON null or a missing key both leave
          // Data.removeHomeConnectTariffTask null.
          0 -> _removeHomeConnectTariffTask = RemoveHomeConnectTariffTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveHomeConnectTariffTaskMutation.Data(
      removeHomeConnectTariffTask = _removeHomeConnectTariffTask)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveHomeConnectTariffTaskMutation.Data,
    ) {
      writer.name("removeHomeConnectTariffTask")
      // Writes JSON null when the task is null, because nullable() handles the null before obj()
      // is reached.
      RemoveHomeConnectTariffTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeHomeConnectTariffTask)
    }

    private object RemoveHomeConnectTariffTask :
        Adapter<RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask> {
      public val RESPONSE_NAMES: List<String> = listOf("tariffTask")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask {
        var _tariffTask: RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask.TariffTask? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // If tariffTask appears twice, the second read replaces the first, so the last
            // occurrence wins.
            0 -> _tariffTask = TariffTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The !! makes tariffTask mandatory: a response with the wrapper object but no tariffTask
        // key throws NullPointerException here.
        return RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask(
          tariffTask = _tariffTask!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask,
      ) {
        writer.name("tariffTask")
        TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
      }

      private object TariffTask :
          Adapter<RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask.TariffTask> {
        public val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask.TariffTask {
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing identifier fails the same way, so a TariffTask is only built with a non-null
          // identifier.
          return RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask.TariffTask(
            identifier = _identifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: RemoveHomeConnectTariffTaskMutation.Data.RemoveHomeConnectTariffTask.TariffTask,
        ) {
          writer.name("identifier")
          // Writing uses the plain StringAdapter, mirroring the non-null read in fromJson.
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
