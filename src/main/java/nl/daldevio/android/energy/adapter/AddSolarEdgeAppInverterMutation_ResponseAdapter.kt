/*
 * Reads and writes the JSON response of the add-SolarEdge-app-inverter mutation as
 * AddSolarEdgeAppInverterMutation data. Three adapters nest one per level. Data holds the required
 * addSolarEdgeAppInverter object, which holds a required result and an optional subject, and
 * subject holds a required identifier string. fromJson and toJson both descend this chain, with
 * obj() wrapping each nested object and nullable() accepting a null subject.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.AddSolarEdgeAppInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "USELESS_CAST", "RedundantExplicitType", "CanBeVal", "UNUSED_VARIABLE", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
object AddSolarEdgeAppInverterMutation_ResponseAdapter {

  object Data : Adapter<AddSolarEdgeAppInverterMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, and fromJson maps position 0
     * to addSolarEdgeAppInverter.
     */
    val RESPONSE_NAMES: List<String> = listOf("addSolarEdgeAppInverter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeAppInverterMutation.Data {
      var addSolarEdgeAppInverter: AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter? = null
      // Runs until selectName returns something other than 0, which signals that the object has no
      // more wanted fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addSolarEdgeAppInverter = AddSolarEdgeAppInverter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddSolarEdgeAppInverterMutation.Data(
        addSolarEdgeAppInverter = addSolarEdgeAppInverter!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeAppInverterMutation.Data) {
      writer.name("addSolarEdgeAppInverter")
      AddSolarEdgeAppInverter.obj().toJson(writer, customScalarAdapters, value.addSolarEdgeAppInverter)
    }

    private object AddSolarEdgeAppInverter : Adapter<AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter> {
      /**
       * Positions 0 and 1 select result and subject in the when below, so reordering this list
       * means reordering those branches too.
       */
      val RESPONSE_NAMES: List<String> = listOf("result", "subject")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter {
        var result: SolarInverterAddResult? = null
        var subject: AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter.Subject? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // result is read by SolarInverterAddResult_ResponseAdapter itself, without an obj()
            // wrapper, and toJson writes it back through the same adapter.
            0 -> result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Example: an object with a present result and a null subject builds
        // AddSolarEdgeAppInverter with subject = null and raises no error. An object with no
        // result key instead throws NullPointerException at result!!.
        return AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter(
          result = result!!,
          subject = subject
        )
      }

      /**
       * Writes result before subject regardless of the order they were read in, and subject goes
       * out as JSON null when the value holds none.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter) {
        writer.name("result")
        SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

        writer.name("subject")
        Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
      }

      private object Subject : Adapter<AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter.Subject> {
        val RESPONSE_NAMES: List<String> = listOf("identifier")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter.Subject {
          var identifier: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // identifier is mandatory: without it !! throws, so any Subject read here carries one.
          return AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter.Subject(
            identifier = identifier!!
          )
        }

        /**
         * Writes just the identifier field, because obj() in the parent adapter supplies this
         * object's braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeAppInverterMutation.Data.AddSolarEdgeAppInverter.Subject) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        }
      }
    }
  }
}
