/*
 * Reads and writes the JSON response of the CreateSolarTask mutation through three nested
 * adapters: Data holds createSolarTask, which holds solarTask, which holds the identifier string.
 * At each level, fromJson loops over the keys it knows and passes each value to the next level's
 * adapter wrapped with obj(). It builds its object once the loop ends, and toJson walks the same
 * chain in the same order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateSolarTaskMutation

public object CreateSolarTaskMutation_ResponseAdapter {
  public object Data : Adapter<CreateSolarTaskMutation.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below depend on this order; a new field needs both a name here and a branch for its index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "createSolarTask",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSolarTaskMutation.Data {
      var createSolarTask: CreateSolarTaskMutation.Data.CreateSolarTask? = null

      // The loop reads keys in whatever order they arrive and stops at the first result that is
      // not a listed index.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createSolarTask = CreateSolarTaskMutation_ResponseAdapter.Data.CreateSolarTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! turns a missing createSolarTask key into a NullPointerException, so such a response
      // fails to parse instead of producing a partial Data.
      return CreateSolarTaskMutation.Data(
        createSolarTask = createSolarTask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSolarTaskMutation.Data) {
      writer.name("createSolarTask")
      CreateSolarTaskMutation_ResponseAdapter.Data.CreateSolarTask.obj().toJson(writer, customScalarAdapters, value.createSolarTask)
    }

    /**
     * Because this adapter is private, it is reached only through Data, and the obj() wrapper at
     * those call sites reads and writes the object's braces around this field loop.
     */
    private object CreateSolarTask : Adapter<CreateSolarTaskMutation.Data.CreateSolarTask> {
      public val RESPONSE_NAMES: List<String> = listOf(
        "solarTask",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSolarTaskMutation.Data.CreateSolarTask {
        var solarTask: CreateSolarTaskMutation.Data.CreateSolarTask.SolarTask? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> solarTask = CreateSolarTaskMutation_ResponseAdapter.Data.CreateSolarTask.SolarTask.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return CreateSolarTaskMutation.Data.CreateSolarTask(
          solarTask = solarTask!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSolarTaskMutation.Data.CreateSolarTask) {
        writer.name("solarTask")
        CreateSolarTaskMutation_ResponseAdapter.Data.CreateSolarTask.SolarTask.obj().toJson(writer, customScalarAdapters, value.solarTask)
      }

      private object SolarTask : Adapter<CreateSolarTaskMutation.Data.CreateSolarTask.SolarTask> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "identifier",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSolarTaskMutation.Data.CreateSolarTask.SolarTask {
          var identifier: String? = null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // The identifier is required: an absent key makes the !! throw, and StringAdapter reads
          // the value as a non-null string.
          return CreateSolarTaskMutation.Data.CreateSolarTask.SolarTask(
            identifier = identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSolarTaskMutation.Data.CreateSolarTask.SolarTask) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
