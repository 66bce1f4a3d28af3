/*
 * Maps the JSON response of the Huawei add-inverter mutation to AddHuaweiInverterMutation.Data,
 * and maps such values back to JSON. Reading goes from Data to the private AddHuaweiInverter
 * adapter, and from there to the private Subject adapter. Each level loops over selectName,
 * assigns values by index, and stops on an unlisted index. Writing follows the same path in a
 * fixed key order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddHuaweiInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddHuaweiInverterMutation_ResponseAdapter {
  object Data : Adapter<AddHuaweiInverterMutation.Data> {
    /**
     * A key's index in this list is what selectName returns for it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addHuaweiInverter"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddHuaweiInverterMutation.Data {
      // This is null until the when branch for index 0 runs.
      var addHuaweiInverter: AddHuaweiInverterMutation.Data.AddHuaweiInverter? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is decoded in full by the obj()-wrapped AddHuaweiInverter adapter.
          0 -> addHuaweiInverter =
              AddHuaweiInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! turns a missing addHuaweiInverter into a NullPointerException, because Data
      // requires it.
      return AddHuaweiInverterMutation.Data(
        addHuaweiInverter = addHuaweiInverter!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddHuaweiInverterMutation.Data
    ) {
      writer.name("addHuaweiInverter")
      // obj() writes the nested value as a JSON object after the key written above.
      AddHuaweiInverter.obj().toJson(writer, customScalarAdapters, value.addHuaweiInverter)
    }

    private object AddHuaweiInverter :
        Adapter<AddHuaweiInverterMutation.Data.AddHuaweiInverter> {
      /**
       * Indexes 0 and 1 in the when below correspond to result and subject, in this order.
       */
      val RESPONSE_NAMES: List<String> = listOf(
        "result",
        "subject"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AddHuaweiInverterMutation.Data.AddHuaweiInverter {
        var result: SolarInverterAddResult? = null
        var subject: AddHuaweiInverterMutation.Data.AddHuaweiInverter.Subject? = null
        loop@ while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The result value is decoded by its type's own response adapter.
            0 -> result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // With nullable(), a JSON null under subject is decoded as null and not passed to
            // Subject.
            1 -> subject = Subject.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // The !! on result throws if it was never read; subject may be null.
        return AddHuaweiInverterMutation.Data.AddHuaweiInverter(
          result = result!!,
          subject = subject
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AddHuaweiInverterMutation.Data.AddHuaweiInverter
      ) {
        // Keys are written in the order result, then subject.
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)
        writer.name("subject")
        // A null subject is still written, as a JSON null.
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      private object Subject :
          Adapter<AddHuaweiInverterMutation.Data.AddHuaweiInverter.Subject> {
        val RESPONSE_NAMES: List<String> = listOf(
          "identifier"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AddHuaweiInverterMutation.Data.AddHuaweiInverter.Subject {
          // Null until identifier is read; a subject without it fails at the return below.
          var identifier: String? = null
          loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The value is read by StringAdapter as a JSON string.
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // The !! enforces that a decoded subject always has an identifier.
          return AddHuaweiInverterMutation.Data.AddHuaweiInverter.Subject(
            identifier = identifier!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AddHuaweiInverterMutation.Data.AddHuaweiInverter.Subject
        ) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
