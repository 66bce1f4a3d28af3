/*
 * Decodes the Growatt add-inverter-with-API-key mutation response into
 * AddGrowattInverterMutation.Data, and encodes it back. The outer Data adapter reads
 * addGrowattInverterWithApiKey and passes the nested object to a private adapter. That adapter
 * collects a required result and a nullable subject, and its own Subject adapter reads the
 * required identifier. Every level scans keys with selectName until it gets an index outside its
 * RESPONSE_NAMES. It then builds the value, and !! fails on any required key that never appeared.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddGrowattInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddGrowattInverterMutation_ResponseAdapter {
  object Data : Adapter<AddGrowattInverterMutation.Data> {
    /**
     * The single entry maps to index 0 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addGrowattInverterWithApiKey"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddGrowattInverterMutation.Data {
      // This holds the nested object until the loop finishes; if the key never comes, it is still
      // null at the return.
      var addGrowattInverterWithApiKey:
          AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key occurs twice, the later object overwrites the earlier one.
          0 -> addGrowattInverterWithApiKey =
              AddGrowattInverterWithApiKey.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without addGrowattInverterWithApiKey makes this !! throw, because Data accepts
      // no null.
      return AddGrowattInverterMutation.Data(
        addGrowattInverterWithApiKey = addGrowattInverterWithApiKey!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddGrowattInverterMutation.Data
    ) {
      writer.name("addGrowattInverterWithApiKey")
      // obj() makes the nested adapter emit the value as a JSON object under the name just
      // written.
      AddGrowattInverterWithApiKey.obj().toJson(writer, customScalarAdapters,
          value.addGrowattInverterWithApiKey)
    }

    private object AddGrowattInverterWithApiKey :
        Adapter<AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey> {
      /**
       * Index 0 selects result and index 1 selects subject, so reordering this list would swap the
       * branches.
       */
      val RESPONSE_NAMES: List<String> = listOf(
        "result",
        "subject"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey {
        var result: SolarInverterAddResult? = null
        var subject: AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey.Subject? = null
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Decoding result is delegated to SolarInverterAddResult_ResponseAdapter.
            0 -> result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // A JSON null here gives subject = null, and so does a missing key, since the variable
            // starts as null.
            1 -> subject = Subject.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // result is required and throws when absent; subject is not checked.
        return AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey(
          result = result!!,
          subject = subject
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey
      ) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)
        // The key is emitted even for a null subject, and nullable() writes the JSON null.
        writer.name("subject")
        Subject.obj().nullable().toJson(writer, customScalarAdapters,
            value.subject)
      }

      private object Subject :
          Adapter<AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey.Subject> {
        /**
         * Only "identifier" is recognised, at index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "identifier"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey.Subject {
          var identifier: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads the JSON string value of identifier.
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // A subject object without identifier fails here, because Subject accepts no null.
          return AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey.Subject(
            identifier = identifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AddGrowattInverterMutation.Data.AddGrowattInverterWithApiKey.Subject
        ) {
          writer.name("identifier")
          // Writes identifier as a JSON string, the same form fromJson expects.
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
