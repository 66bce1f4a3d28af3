/*
 * Converts the JSON response of AddApSystemsInverterMutation to and from Kotlin data classes: one
 * addApSystemsInverter object that carries a result and an optional subject with an identifier. At
 * each level, fromJson reads keys by name into local variables and then builds the data class.
 * Nested objects go through adapters wrapped with obj(), and result goes through
 * SolarInverterAddResult_ResponseAdapter. toJson writes the keys in the order of RESPONSE_NAMES.
 * addApSystemsInverter, result and identifier are required, while subject may be null.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddApSystemsInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddApSystemsInverterMutation_ResponseAdapter {
  object Data : Adapter<AddApSystemsInverterMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddApSystemsInverterMutation.Data {
      var _addApSystemsInverter: AddApSystemsInverterMutation.Data.AddApSystemsInverter? = null

      // The loop accepts keys in any order and stops once selectName returns an index outside
      // RESPONSE_NAMES.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addApSystemsInverter = AddApSystemsInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws NullPointerException if the response had no addApSystemsInverter key.
      return AddApSystemsInverterMutation.Data(
       addApSystemsInverter = _addApSystemsInverter!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddApSystemsInverterMutation.Data) {
      writer.name("addApSystemsInverter")
      AddApSystemsInverter.obj().toJson(writer, customScalarAdapters, value.addApSystemsInverter)
    }

    val RESPONSE_NAMES: List<String> = listOf("addApSystemsInverter")

    private object AddApSystemsInverter : Adapter<AddApSystemsInverterMutation.Data.AddApSystemsInverter> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddApSystemsInverterMutation.Data.AddApSystemsInverter {
        var _result: SolarInverterAddResult? = null
        // subject is the only field that may still be null when the result is built, so it is the
        // only one allowed to be absent.
        var _subject: AddApSystemsInverterMutation.Data.AddApSystemsInverter.Subject? = null

        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // result is decoded by SolarInverterAddResult_ResponseAdapter directly, with no obj()
            // wrapper.
            0 -> _result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // nullable() turns a JSON null into a Kotlin null before Subject is reached; obj()
            // then applies only to a real object.
            1 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // subject stays null both when its key was missing and when its value was null; result
        // must have been read.
        return AddApSystemsInverterMutation.Data.AddApSystemsInverter(
         result = _result!!,
         subject = _subject
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddApSystemsInverterMutation.Data.AddApSystemsInverter) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)
        writer.name("subject")
        // A null subject is written as a JSON null, so the subject key always appears in the
        // output.
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      val RESPONSE_NAMES: List<String> = listOf("result", "subject")

      private object Subject : Adapter<AddApSystemsInverterMutation.Data.AddApSystemsInverter.Subject> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddApSystemsInverterMutation.Data.AddApSystemsInverter.Subject {
          var _identifier: String? = null

          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // identifier is required inside a present subject; without it, !! throws.
          return AddApSystemsInverterMutation.Data.AddApSystemsInverter.Subject(
           identifier = _identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddApSystemsInverterMutation.Data.AddApSystemsInverter.Subject) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }

        val RESPONSE_NAMES: List<String> = listOf("identifier")
      }
    }
  }
}
