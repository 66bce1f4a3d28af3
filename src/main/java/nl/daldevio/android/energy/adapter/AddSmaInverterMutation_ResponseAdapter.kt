/*
 * Maps the add-SMA-inverter mutation response between JSON and AddSmaInverterMutation data. The
 * Data adapter reads the single addSmaInverter object and hands it to the AddSmaInverter adapter.
 * That adapter takes a result value through SolarInverterAddResult_ResponseAdapter and an optional
 * subject object through the Subject adapter. Writing walks the same chain from the top level
 * down.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSmaInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "USELESS_CAST", "RedundantExplicitType", "CanBeVal", "UNUSED_VARIABLE", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
object AddSmaInverterMutation_ResponseAdapter {

  object Data : Adapter<AddSmaInverterMutation.Data> {
    /**
     * With a single entry, selectName yields 0 only for addSmaInverter, and every other return
     * value ends the loop in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("addSmaInverter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSmaInverterMutation.Data {
      var addSmaInverter: AddSmaInverterMutation.Data.AddSmaInverter? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addSmaInverter = AddSmaInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException through !! when addSmaInverter never appeared in the object.
      return AddSmaInverterMutation.Data(
        addSmaInverter = addSmaInverter!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSmaInverterMutation.Data) {
      writer.name("addSmaInverter")
      AddSmaInverter.obj().toJson(writer, customScalarAdapters, value.addSmaInverter)
    }

    private object AddSmaInverter : Adapter<AddSmaInverterMutation.Data.AddSmaInverter> {
      /**
       * Index 0 is result and index 1 is subject, and the when branches below depend on this
       * order.
       */
      val RESPONSE_NAMES: List<String> = listOf("result", "subject")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSmaInverterMutation.Data.AddSmaInverter {
        var result: SolarInverterAddResult? = null
        var subject: AddSmaInverterMutation.Data.AddSmaInverter.Subject? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            // nullable() lets a JSON null subject come back as null instead of being read as an
            // object.
            1 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Only result is checked with !!. subject stays null both when its key is absent and when
        // its value is null, so callers must handle a missing subject.
        return AddSmaInverterMutation.Data.AddSmaInverter(
          result = result!!,
          subject = subject
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSmaInverterMutation.Data.AddSmaInverter) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

        writer.name("subject")
        // A null subject is written as JSON null, so the subject key appears in the output even
        // when it was absent on input.
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      private object Subject : Adapter<AddSmaInverterMutation.Data.AddSmaInverter.Subject> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSmaInverterMutation.Data.AddSmaInverter.Subject {
          var identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Example: {"identifier":"abc"} becomes Subject(identifier = "abc"), while an object
          // without identifier throws here.
          return AddSmaInverterMutation.Data.AddSmaInverter.Subject(
            identifier = identifier!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSmaInverterMutation.Data.AddSmaInverter.Subject) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
