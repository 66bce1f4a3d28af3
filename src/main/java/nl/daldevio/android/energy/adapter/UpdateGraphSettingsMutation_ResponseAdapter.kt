/*
 * Converts the JSON response of the graph-settings update mutation into
 * UpdateGraphSettingsMutation.Data and back, using three nested adapters that each handle one JSON
 * object level: Data reads "updateGraph", UpdateGraph reads "graph", and Graph reads the
 * "identifier" string. Each outer adapter reaches the inner one through obj(), which opens and
 * closes the nested JSON object, so the inner adapters see only field names. Only "graph" may be
 * null; the other two fields must be present.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateGraphSettingsMutation

object UpdateGraphSettingsMutation_ResponseAdapter {

  object Data : Adapter<UpdateGraphSettingsMutation.Data> {
    /**
     * The position in this list is the index selectName returns, so index 0 selects the branch
     * that reads "updateGraph".
     */
    val RESPONSE_NAMES = listOf("updateGraph")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphSettingsMutation.Data {
      var _updateGraph: UpdateGraphSettingsMutation.Data.UpdateGraph? = null
      // The loop reads fields until selectName returns anything other than 0; if a key repeats,
      // the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateGraph = UpdateGraph.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no "updateGraph", the variable stays null and the !! throws
      // NullPointerException instead of building a partial Data.
      return UpdateGraphSettingsMutation.Data(
        updateGraph = _updateGraph!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphSettingsMutation.Data) {
      writer.name("updateGraph")
      UpdateGraph.obj().toJson(writer, customScalarAdapters, value.updateGraph)
    }
  }

  private object UpdateGraph : Adapter<UpdateGraphSettingsMutation.Data.UpdateGraph> {
    val RESPONSE_NAMES = listOf("graph")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphSettingsMutation.Data.UpdateGraph {
      var _graph: UpdateGraphSettingsMutation.Data.UpdateGraph.Graph? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of nullable(), {"graph": null} gives UpdateGraph(graph = null) rather than an
          // error, and a missing "graph" key gives the same result.
          0 -> _graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateGraphSettingsMutation.Data.UpdateGraph(
        graph = _graph
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphSettingsMutation.Data.UpdateGraph) {
      writer.name("graph")
      // Writing mirrors reading: a null graph is written as a JSON null under "graph" and is not
      // omitted.
      Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
    }
  }

  private object Graph : Adapter<UpdateGraphSettingsMutation.Data.UpdateGraph.Graph> {
    val RESPONSE_NAMES = listOf("identifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateGraphSettingsMutation.Data.UpdateGraph.Graph {
      var _identifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"identifier": "a"} yields Graph(identifier = "a"), while an object with no
      // identifier throws at the !!.
      return UpdateGraphSettingsMutation.Data.UpdateGraph.Graph(
        identifier = _identifier!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateGraphSettingsMutation.Data.UpdateGraph.Graph) {
      writer.name("identifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    }
  }

}
