/*
 * Converts the JSON response of the timer-task creation mutation into CreateTimerTaskMutation.Data
 * and back, using three nested adapters for the levels createTimerTask, timerTask and identifier.
 * Reading goes down one level at a time. Each outer fromJson hands the reader to the inner
 * adapter, wrapped by obj(), when its field name matches, and builds its own object only after its
 * field loop ends. Writing mirrors this: it names each field and passes its value to the same
 * inner adapter.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import nl.daldevio.android.energy.CreateTimerTaskMutation

object CreateTimerTaskMutation_ResponseAdapter {
  object Data : Adapter<CreateTimerTaskMutation.Data> {
    /**
     * These are the field names this level accepts. selectName returns a name's position in this
     * list, so index 0 here means createTimerTask.
     */
    val RESPONSE_NAMES: List<String> = listOf("createTimerTask")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateTimerTaskMutation.Data {
      var _createTimerTask: CreateTimerTaskMutation.Data.CreateTimerTask? = null
      // Reads fields until selectName yields an index with no branch. A repeated createTimerTask
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createTimerTask = CreateTimerTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no createTimerTask field, so a
      // missing required field fails the whole parse instead of producing a partial object.
      return CreateTimerTaskMutation.Data(
        createTimerTask = _createTimerTask!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateTimerTaskMutation.Data,
    ) {
      // Only the field name and value are written here. The enclosing object braces come from
      // whoever calls this adapter, which is why nested levels are called through obj().
      writer.name("createTimerTask")
      CreateTimerTask.obj().toJson(writer, customScalarAdapters, value.createTimerTask)
    }

    private object CreateTimerTask : Adapter<CreateTimerTaskMutation.Data.CreateTimerTask> {
      val RESPONSE_NAMES: List<String> = listOf("timerTask")

      @Throws(IOException::class)
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CreateTimerTaskMutation.Data.CreateTimerTask {
        var _timerTask: CreateTimerTaskMutation.Data.CreateTimerTask.TimerTask? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _timerTask = TimerTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return CreateTimerTaskMutation.Data.CreateTimerTask(
          timerTask = _timerTask!!
        )
      }

      @Throws(IOException::class)
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateTimerTaskMutation.Data.CreateTimerTask,
      ) {
        writer.name("timerTask")
        TimerTask.obj().toJson(writer, customScalarAdapters, value.timerTask)
      }

      private object TimerTask :
          Adapter<CreateTimerTaskMutation.Data.CreateTimerTask.TimerTask> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CreateTimerTaskMutation.Data.CreateTimerTask.TimerTask {
          // Stays null unless an identifier field is read, and the !! below then rejects it.
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return CreateTimerTaskMutation.Data.CreateTimerTask.TimerTask(
            identifier = _identifier!!
          )
        }

        @Throws(IOException::class)
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: CreateTimerTaskMutation.Data.CreateTimerTask.TimerTask,
        ) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
