/*
 * Serializes UpdateSafetyRestrictionInput into a GraphQL request as a string deviceIdentifier
 * followed by a boolean isSafetyRestricted. Any read attempt fails with IllegalStateException.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput

public object UpdateSafetyRestrictionInput_InputAdapter : Adapter<UpdateSafetyRestrictionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateSafetyRestrictionInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSafetyRestrictionInput,
  ) {
    writer.name("deviceIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceIdentifier)
    writer.name("isSafetyRestricted")
    // BooleanAdapter writes a non-null true or false. The two pairs go, in this order, into an
    // object that the caller must already have opened.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSafetyRestricted)
  }
}
