/*
 * Converts the JSON response of AddEnphaseInverterMutation to and from Kotlin data classes: an
 * addEnphaseInverter object holding a required result and a nullable subject, whose one field,
 * identifier, is required. Each fromJson collects fields by name in a selectName loop and builds
 * its data class afterwards, delegating nested objects to the adapter one level down. toJson emits
 * every key in RESPONSE_NAMES order and writes each key before its value. A missing required key
 * ends in a NullPointerException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddEnphaseInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddEnphaseInverterMutation_ResponseAdapter {
  object Data : Adapter<AddEnphaseInverterMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEnphaseInverterMutation.Data {
      var _addEnphaseInverter: AddEnphaseInverterMutation.Data.AddEnphaseInverter? = null

      // Any key order is accepted; the loop exits when selectName gives an index outside
      // RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // AddEnphaseInverter is wrapped with obj() so that it reads the braces of the nested
          // object as well as its fields.
          0 -> _addEnphaseInverter = AddEnphaseInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddEnphaseInverterMutation.Data(
       addEnphaseInverter = _addEnphaseInverter!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEnphaseInverterMutation.Data) {
      writer.name("addEnphaseInverter")
      AddEnphaseInverter.obj().toJson(writer, customScalarAdapters, value.addEnphaseInverter)
    }

    val RESPONSE_NAMES: List<String> = listOf("addEnphaseInverter")

    private object AddEnphaseInverter : Adapter<AddEnphaseInverterMutation.Data.AddEnphaseInverter> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEnphaseInverterMutation.Data.AddEnphaseInverter {
        var _result: SolarInverterAddResult? = null
        var _subject: AddEnphaseInverterMutation.Data.AddEnphaseInverter.Subject? = null

        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Index 0 is "result" and index 1 is "subject", the positions in RESPONSE_NAMES below.
            0 -> _result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // With nullable(), a JSON null value leaves subject null instead of being handed to
            // Subject.
            1 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // result uses !! and must have been present; subject is passed as read and may be null.
        return AddEnphaseInverterMutation.Data.AddEnphaseInverter(
         result = _result!!,
         subject = _subject
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEnphaseInverterMutation.Data.AddEnphaseInverter) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)
        writer.name("subject")
        // When value.subject is null, nullable() writes JSON null after the subject key.
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      val RESPONSE_NAMES: List<String> = listOf("result", "subject")

      private object Subject : Adapter<AddEnphaseInverterMutation.Data.AddEnphaseInverter.Subject> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEnphaseInverterMutation.Data.AddEnphaseInverter.Subject {
          var _identifier: String? = null

          // RESPONSE_NAMES here is Subject's own one-entry list, so only "identifier" selects
          // index 0.
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // A subject object without identifier makes !! throw here.
          return AddEnphaseInverterMutation.Data.AddEnphaseInverter.Subject(
           identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddEnphaseInverterMutation.Data.AddEnphaseInverter.Subject) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        val RESPONSE_NAMES: List<String> = listOf("identifier")
      }
    }
  }
}
