/*
 * Converts the JSON response of the GoodWe add-inverter mutation into
 * AddGoodWeInverterMutation.Data, and converts such a value back into JSON. Data reads the single
 * top-level field and passes its object to the private AddGoodWeInverter adapter. That adapter
 * reads result through SolarInverterAddResult_ResponseAdapter and an optional subject through the
 * private Subject adapter. Each fromJson loops on selectName and keeps the last value seen for
 * each listed name. Any other index ends the loop, and required fields are then forced with !!, so
 * a missing one throws.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddGoodWeInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddGoodWeInverterMutation_ResponseAdapter {
  object Data : Adapter<AddGoodWeInverterMutation.Data> {
    /**
     * selectName returns a position in this list, so index 0 in the when below stands for
     * "addGoodWeInverter".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addGoodWeInverter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddGoodWeInverterMutation.Data {
      // This stays null if the response object has no such key.
      var addGoodWeInverter: AddGoodWeInverterMutation.Data.AddGoodWeInverter? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so it reads the whole JSON object stored under this
          // key.
          0 -> addGoodWeInverter =
              AddGoodWeInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws a NullPointerException when addGoodWeInverter was never read, because Data
      // requires it.
      return AddGoodWeInverterMutation.Data(
        addGoodWeInverter = addGoodWeInverter!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddGoodWeInverterMutation.Data
    ) {
      // Data holds exactly one field, so a single name/value pair is written.
      writer.name("addGoodWeInverter")
      AddGoodWeInverter.obj().toJson(writer, customScalarAdapters, value.addGoodWeInverter)
    }

    private object AddGoodWeInverter :
        Adapter<AddGoodWeInverterMutation.Data.AddGoodWeInverter> {
      /**
       * The order sets the indexes the when uses: 0 is result and 1 is subject.
       */
      val RESPONSE_NAMES: List<String> = listOf(
        "result",
        "subject"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddGoodWeInverterMutation.Data.AddGoodWeInverter {
        var result: SolarInverterAddResult? = null
        var subject: AddGoodWeInverterMutation.Data.AddGoodWeInverter.Subject? = null
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // nullable() maps a JSON null to a null subject; for example {"result": …, "subject":
            // null} yields subject = null.
            1 -> subject = Subject.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // Only result is forced; a subject that is null or absent is passed through as null.
        return AddGoodWeInverterMutation.Data.AddGoodWeInverter(
          result = result!!,
          subject = subject
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddGoodWeInverterMutation.Data.AddGoodWeInverter
      ) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)
        // The subject key is written even when the value is null, so the output always has both
        // keys.
        writer.name("subject")
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      private object Subject :
          Adapter<AddGoodWeInverterMutation.Data.AddGoodWeInverter.Subject> {
        val RESPONSE_NAMES: List<String> = listOf(
          "identifier"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddGoodWeInverterMutation.Data.AddGoodWeInverter.Subject {
          var identifier: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The identifier is read as a plain JSON string.
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // This throws if identifier was absent, so a subject built here always carries one.
          return AddGoodWeInverterMutation.Data.AddGoodWeInverter.Subject(
            identifier = identifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AddGoodWeInverterMutation.Data.AddGoodWeInverter.Subject
        ) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
