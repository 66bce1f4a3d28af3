/*
 * Converts the JSON of a GraphHeaderQuery response into its nested Kotlin data and back again.
 * There is one adapter per level, and together they follow the shape of the response: Data holds
 * home, Home holds graph, Graph holds header, and Header holds a list of Value entries. Each
 * fromJson keeps fields in local variables while the reader offers names it recognises, then
 * builds the object. Each toJson writes every field in a fixed order, nulls included. The adapters
 * hold no shared or mutable state.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GraphHeaderQuery
import nl.daldevio.android.energy.type.GraphHeaderValueArrow
import nl.daldevio.android.energy.type.adapter.GraphHeaderValueArrow_ResponseAdapter

public object GraphHeaderQuery_ResponseAdapter {
  public object Data: Adapter<GraphHeaderQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the order of the names
     * must match the branch numbers in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GraphHeaderQuery.Data {
      var home: GraphHeaderQuery.Data.Home? = null

      // Fields may arrive in any order. The loop assigns whichever name the reader matches and
      // stops on any index without a branch, so fields that never appear stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), a JSON null for home yields a null Home instead of an error.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GraphHeaderQuery.Data(
        home = home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GraphHeaderQuery.Data
    ) {
      // Only name/value pairs are written here; the enclosing braces come from the caller or, for
      // nested levels, from the obj() wrapper.
      writer.name("home")
      // The key is written even when home is null, so the output always carries the same keys.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home: Adapter<GraphHeaderQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("graph")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          GraphHeaderQuery.Data.Home {
        // Follows the same pattern as Data: graph stays null if it is absent or null in the JSON.
        var graph: GraphHeaderQuery.Data.Home.Graph? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> graph = Graph.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

        return GraphHeaderQuery.Data.Home(
          graph = graph
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GraphHeaderQuery.Data.Home
      ) {
        writer.name("graph")
        Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
      }

      private object Graph: Adapter<GraphHeaderQuery.Data.Home.Graph> {
        public val RESPONSE_NAMES: List<String> = listOf("header")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GraphHeaderQuery.Data.Home.Graph {
          var header: GraphHeaderQuery.Data.Home.Graph.Header? = null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A null or missing header gives Graph(header = null), not a failure.
              0 -> header = Header.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }

          return GraphHeaderQuery.Data.Home.Graph(
            header = header
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: GraphHeaderQuery.Data.Home.Graph
        ) {
          writer.name("header")
          Header.obj().nullable().toJson(writer, customScalarAdapters, value.header)
        }

        private object Header: Adapter<GraphHeaderQuery.Data.Home.Graph.Header> {
          /**
           * Indexes 0 to 3 of this list must stay in step with the when branches below.
           */
          public val RESPONSE_NAMES: List<String> = listOf("__typename", "values", "costs",
              "isSingleValue")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              GraphHeaderQuery.Data.Home.Graph.Header {
            var __typename: String? = null
            var values: List<GraphHeaderQuery.Data.Home.Graph.Header.Value>? = null
            var costs: String? = null
            var isSingleValue: Boolean? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() is used without nullable(), so neither the list nor any of its entries
                // may be JSON null.
                1 -> values =
                    Value.obj().list().fromJson(reader, customScalarAdapters)
                // costs is the only optional field of Header, and both absent and null leave it
                // null.
                2 -> costs = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isSingleValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // The !! checks make __typename, values and isSingleValue required. If any of them is
            // missing from the JSON, construction throws a NullPointerException rather than
            // returning a partial Header.
            return GraphHeaderQuery.Data.Home.Graph.Header(
              __typename = __typename!!,
              values = values!!,
              costs = costs,
              isSingleValue = isSingleValue!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GraphHeaderQuery.Data.Home.Graph.Header
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("values")
            // Each entry is written as its own object through obj(), keeping list order.
            Value.obj().list().toJson(writer, customScalarAdapters, value.values)

            writer.name("costs")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.costs)

            writer.name("isSingleValue")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSingleValue)
          }

          private object Value: Adapter<GraphHeaderQuery.Data.Home.Graph.Header.Value> {
            /**
             * This uses the same index contract as Header: 0 is __typename, 1 value, 2 unit, 3
             * arrow and 4 color.
             */
            public val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "unit",
                "arrow", "color")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GraphHeaderQuery.Data.Home.Graph.Header.Value {
              var __typename: String? = null
              // The backticks keep this local named value, separate from the toJson parameter of
              // the same name.
              var `value`: String? = null
              var unit: String? = null
              var arrow: GraphHeaderValueArrow? = null
              var color: String? = null

              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // arrow is decoded by the enum's own adapter, and a JSON null leaves it null.
                  3 -> arrow =
                      GraphHeaderValueArrow_ResponseAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  4 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // __typename and color are required and throw if missing, while value, unit and
              // arrow may stay null. For example, {"__typename":"X","color":"red"} gives a Value
              // whose value, unit and arrow are all null.
              return GraphHeaderQuery.Data.Home.Graph.Header.Value(
                __typename = __typename!!,
                value = value,
                unit = unit,
                arrow = arrow,
                color = color!!
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: GraphHeaderQuery.Data.Home.Graph.Header.Value
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("value")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

              writer.name("unit")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)

              writer.name("arrow")
              // A null arrow is written as JSON null, so the key is still present.
              GraphHeaderValueArrow_ResponseAdapter.nullable().toJson(writer,
                  customScalarAdapters, value.arrow)

              writer.name("color")
              StringAdapter.toJson(writer, customScalarAdapters, value.color)
            }
          }
        }
      }
    }
  }
}
