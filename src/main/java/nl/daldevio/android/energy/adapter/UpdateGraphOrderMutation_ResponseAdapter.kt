/*
 * Maps the UpdateGraphOrderMutation response between JSON and data classes. Unlike the other
 * mutations, its top-level field "updateGraphOrder" sits directly under Data and holds a list.
 * Data passes the object to UpdateGraphOrder, which reads "graphs" as an array. Each array element
 * is passed to Graph, which reads one "identifier" string. Every field must be present.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateGraphOrderMutation

object UpdateGraphOrderMutation_ResponseAdapter {

  object Data : Adapter<UpdateGraphOrderMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateGraphOrder")

    /**
     * Scans the keys until selectName stops returning 0, keeping the last "updateGraphOrder" seen.
     * If the key never appears, the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphOrderMutation.Data {
      var _updateGraphOrder: UpdateGraphOrderMutation.Data.UpdateGraphOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateGraphOrder = UpdateGraphOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateGraphOrderMutation.Data(
          updateGraphOrder = _updateGraphOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphOrderMutation.Data) {
      writer.name("updateGraphOrder")
      UpdateGraphOrder.obj().toJson(writer, customScalarAdapters, value.updateGraphOrder)
    }

    private object UpdateGraphOrder : Adapter<UpdateGraphOrderMutation.Data.UpdateGraphOrder> {
      val RESPONSE_NAMES: List<String> = listOf("graphs")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphOrderMutation.Data.UpdateGraphOrder {
        var _graphs: List<UpdateGraphOrderMutation.Data.UpdateGraphOrder.Graph>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and applies Graph.obj() to each element in order, so the
            // resulting list keeps the server's ordering. An empty array gives an empty list,
            // which passes the !! check.
            0 -> _graphs = Graph.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UpdateGraphOrderMutation.Data.UpdateGraphOrder(
            graphs = _graphs!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphOrderMutation.Data.UpdateGraphOrder) {
        writer.name("graphs")
        // Writes the graphs back as an array in list order. An empty list becomes an empty array.
        Graph.obj().list().toJson(writer, customScalarAdapters, value.graphs)
      }

      private object Graph : Adapter<UpdateGraphOrderMutation.Data.UpdateGraphOrder.Graph> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        /**
         * Example: {"identifier": "a"} yields Graph(identifier = "a"). An element without
         * "identifier" throws at the !! and aborts reading the whole graphs list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphOrderMutation.Data.UpdateGraphOrder.Graph {
          var _identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UpdateGraphOrderMutation.Data.UpdateGraphOrder.Graph(
              identifier = _identifier!!
          )
        }

        /**
         * Emits only "identifier", the one field this adapter knows.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphOrderMutation.Data.UpdateGraphOrder.Graph) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
