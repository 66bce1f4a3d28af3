/*
 * Converts the JSON response of GetNotificationTemplateQuery into nested Data, Home and Source
 * values, and writes those values back out. Each level is an object adapter: Data reads the "home"
 * key and hands its value to Home, Home reads "source" and hands it to Source, and Source reads
 * three scalar fields. Each nested adapter is wrapped by obj(), which handles the object braces,
 * and by nullable(), which turns a JSON null into a null property. Writing follows the same path
 * and emits every key, whether its value is null or not.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetNotificationTemplateQuery
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "USELESS_CAST")
object GetNotificationTemplateQuery_ResponseAdapter {

  object Data : Adapter<GetNotificationTemplateQuery.Data> {

    private object Home : Adapter<GetNotificationTemplateQuery.Data.Home> {

      private object Source : Adapter<GetNotificationTemplateQuery.Data.Home.Source> {
        /**
         * Order matters because selectName returns an index into this list, so branches 0, 1 and 2
         * map to name, graphIdentifier and graphType. Reordering the list without changing the
         * branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "name",
          "graphIdentifier",
          "graphType",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationTemplateQuery.Data.Home.Source {
          var name: String? = null
          var graphIdentifier: String? = null
          var graphType: GraphType? = null

          // Keys may arrive in any order, and each match fills its own field. The first index
          // outside 0..2 ends the loop, so any field absent from the JSON stays null.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> graphIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // graphType is decoded through the generated enum adapter, and nullable() turns a
              // JSON null into a null GraphType.
              2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetNotificationTemplateQuery.Data.Home.Source(
            name = name,
            graphIdentifier = graphIdentifier,
            graphType = graphType
          )
        }

        /**
         * Writes only the fields; the enclosing braces come from the obj() wrapper that Home uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationTemplateQuery.Data.Home.Source) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("graphIdentifier")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)

          writer.name("graphType")
          GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
        }
      }

      val RESPONSE_NAMES: List<String> = listOf(
        "source",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationTemplateQuery.Data.Home {
        var _source: GetNotificationTemplateQuery.Data.Home.Source? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() reads the braces around the nested object and nullable() returns null for a
            // JSON null, so Source.fromJson only ever sees the inner keys.
            0 -> _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return GetNotificationTemplateQuery.Data.Home(
          source = _source
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationTemplateQuery.Data.Home) {
        writer.name("source")
        Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "home",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationTemplateQuery.Data {
      var _home: GetNotificationTemplateQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNotificationTemplateQuery.Data(
        home = _home
      )
    }

    /**
     * Always writes the home key, emitting null when value.home is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationTemplateQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }
  }
}
