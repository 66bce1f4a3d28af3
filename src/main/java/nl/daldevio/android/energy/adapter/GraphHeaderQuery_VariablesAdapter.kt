/*
 * Writes the variables of a GraphHeaderQuery as JSON name/value pairs and is meant only for
 * output, so reading through it throws. homeId, graphIdentifier and period are always written,
 * while flags is written only when it was supplied.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.GraphHeaderQuery
import nl.daldevio.android.energy.type.adapter.GraphHeaderQueryFlag_ResponseAdapter

public object GraphHeaderQuery_VariablesAdapter: Adapter<GraphHeaderQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GraphHeaderQuery {
    // Variables are only ever written out, never parsed, so any read fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GraphHeaderQuery
  ) {
    writer.name("homeId")
    IntAdapter.toJson(writer, customScalarAdapters, value.homeId)

    writer.name("graphIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)

    writer.name("period")
    // period goes through AnyAdapter, which writes the value it holds as plain JSON.
    AnyAdapter.toJson(writer, customScalarAdapters, value.period)

    // Absent flags leave the key out entirely, whereas Present(null) still writes "flags": null,
    // so the output separates "not given" from "explicitly null".
    if (value.flags is Optional.Present) {
      writer.name("flags")
      GraphHeaderQueryFlag_ResponseAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.flags)
    }
  }
}
