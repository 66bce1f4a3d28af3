/*
 * Converts the JSON response of the source update mutation into UpdateSourceMutation.Data and
 * back, with one adapter per nesting level: a required updateSource holding an optional source
 * holding a required identifier string. fromJson descends through selectName matches, one field
 * per level, while toJson writes the same chain in the same order. The optional level is the
 * middle one, which is the reverse of the solar-task adapter, where the outermost object may be
 * null.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSourceMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateSourceMutation_ResponseAdapter {
  object Data : Adapter<UpdateSourceMutation.Data> {
    /**
     * Index 0 returned by selectName corresponds to "updateSource"; the when branches rely on this
     * ordering.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateSource")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSourceMutation.Data {
      // Must be set by the time the loop ends; the !! in the return throws if the response omits
      // updateSource or sends it as null.
      var _updateSource: UpdateSourceMutation.Data.UpdateSource? = null
      // Ends on the first selectName result other than 0, so fields with other names play no part
      // in the result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSource = UpdateSource.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSourceMutation.Data(
        updateSource = _updateSource!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        UpdateSourceMutation.Data) {
      writer.name("updateSource")
      UpdateSource.obj().toJson(writer, customScalarAdapters, value.updateSource)
    }

    private object UpdateSource : Adapter<UpdateSourceMutation.Data.UpdateSource> {
      val RESPONSE_NAMES: List<String> = listOf("source")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateSourceMutation.Data.UpdateSource {
        // May legitimately stay null: nullable() on the next line lets a null source through, and
        // the constructor accepts it.
        var _source: UpdateSourceMutation.Data.UpdateSource.Source? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateSourceMutation.Data.UpdateSource(
          source = _source
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
          UpdateSourceMutation.Data.UpdateSource) {
        writer.name("source")
        // The nullable() wrapper lets a null source be written as well, so absence survives a
        // write-then-read cycle.
        Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      }

      private object Source : Adapter<UpdateSourceMutation.Data.UpdateSource.Source> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateSourceMutation.Data.UpdateSource.Source {
          // identifier is required once a source exists: a source object without it makes the !!
          // below throw.
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateSourceMutation.Data.UpdateSource.Source(
            identifier = _identifier!!
          )
        }

        /**
         * Writes only identifier, the same single field fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
            UpdateSourceMutation.Data.UpdateSource.Source) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
