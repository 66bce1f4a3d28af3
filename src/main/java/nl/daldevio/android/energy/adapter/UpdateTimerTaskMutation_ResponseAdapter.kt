/*
 * Converts the JSON response of UpdateTimerTaskMutation to and from its Data model across three
 * nested levels: Data holds an optional UpdateTimerTask, which holds a required TimerTask, which
 * holds a required identifier string. Each level's fromJson matches field names against its
 * RESPONSE_NAMES and passes the value to the next level's adapter. Each toJson writes the same
 * names in the same nesting.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateTimerTaskMutation

object UpdateTimerTaskMutation_ResponseAdapter {
  object Data : Adapter<UpdateTimerTaskMutation.Data> {
    /**
     * The position in this list is the index selectName returns, so 0 stands for "updateTimerTask"
     * in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateTimerTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTimerTaskMutation.Data {
      var updateTimerTask: UpdateTimerTaskMutation.Data.UpdateTimerTask? = null
      while (true) {
        // The loop reads names until selectName gives anything other than 0, then builds Data from
        // what was read, so a response without this field yields a null updateTimerTask.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces, and nullable() lets a JSON null come through
          // as a null updateTimerTask.
          0 -> updateTimerTask = UpdateTimerTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return UpdateTimerTaskMutation.Data(
            updateTimerTask
          )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateTimerTaskMutation.Data) {
      writer.name("updateTimerTask")
      // nullable() writes a JSON null when value.updateTimerTask is null, mirroring the read side.
      UpdateTimerTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateTimerTask)
    }

    private object UpdateTimerTask : Adapter<UpdateTimerTaskMutation.Data.UpdateTimerTask> {
      val RESPONSE_NAMES: List<String> = listOf("timerTask")

      override fun fromJson(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): UpdateTimerTaskMutation.Data.UpdateTimerTask {
        var timerTask: UpdateTimerTaskMutation.Data.UpdateTimerTask.TimerTask? = null
        while (true) {
          // timerTask is required: if the loop ends before index 0 was seen, the !! below throws
          // NullPointerException.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> timerTask = TimerTask.obj().fromJson(reader, customScalarAdapters)
            else -> return UpdateTimerTaskMutation.Data.UpdateTimerTask(
              timerTask!!
            )
          }
        }
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: UpdateTimerTaskMutation.Data.UpdateTimerTask) {
        writer.name("timerTask")
        TimerTask.obj().toJson(writer, customScalarAdapters, value.timerTask)
      }

      private object TimerTask : Adapter<UpdateTimerTaskMutation.Data.UpdateTimerTask.TimerTask> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): UpdateTimerTaskMutation.Data.UpdateTimerTask.TimerTask {
          var identifier: String? = null
          while (true) {
            // identifier is read as a non-null String; if its key never appears before the loop
            // ends, the !! below throws NullPointerException.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> return UpdateTimerTaskMutation.Data.UpdateTimerTask.TimerTask(
                identifier!!
              )
            }
          }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: UpdateTimerTaskMutation.Data.UpdateTimerTask.TimerTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
