/*
 * Maps the add-Solax-inverter mutation response between JSON and the AddSolaxInverterMutation.Data
 * model. Reading goes from Data into AddSolaxInverter and then into Subject, each nested level
 * opened and closed through obj(), while result is handled by the shared SolarInverterAddResult
 * adapter. Each reader gathers fields in whatever order they arrive, then checks the required ones
 * with !!, so missing data fails only after the loop ends. Writing mirrors reading, with fields in
 * a fixed order, and expects the caller to have begun the outer object.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.AddSolaxInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddSolaxInverterMutation_ResponseAdapter {
    object Data : Adapter<AddSolaxInverterMutation.Data> {
        /**
         * Indices in this list are what selectName returns and what the when below switches on.
         */
        val RESPONSE_NAMES = listOf(
                "addSolaxInverter"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolaxInverterMutation.Data {
            var _addSolaxInverter: AddSolaxInverterMutation.Data.AddSolaxInverter? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nested object is read in full before the loop asks for the next name.
                    0 -> _addSolaxInverter = AddSolaxInverter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails with a NullPointerException if addSolaxInverter never came, for example when
            // the response object was empty.
            return AddSolaxInverterMutation.Data(
                    addSolaxInverter = _addSolaxInverter!!
            )
        }

        /**
         * Writes only the field name and its nested object; the enclosing braces belong to the
         * caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolaxInverterMutation.Data) {
            writer.name("addSolaxInverter")
            AddSolaxInverter.obj().toJson(writer, customScalarAdapters, value.addSolaxInverter)
        }

        private object AddSolaxInverter : Adapter<AddSolaxInverterMutation.Data.AddSolaxInverter> {
            val RESPONSE_NAMES = listOf(
                    "result",
                    "subject"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolaxInverterMutation.Data.AddSolaxInverter {
                var _result: SolarInverterAddResult? = null
                var _subject: AddSolaxInverterMutation.Data.AddSolaxInverter.Subject? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // result has no nullable() wrapper, so it must be present and non-null.
                        0 -> _result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        // A null or missing subject leaves _subject as null, which the model
                        // accepts.
                        1 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A response such as {"result": ..., "subject": {"identifier": "x"}} builds a
                // value with both fields set; without subject, only result is set.
                return AddSolaxInverterMutation.Data.AddSolaxInverter(
                        result = _result!!,
                        subject = _subject
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolaxInverterMutation.Data.AddSolaxInverter) {
                writer.name("result")
                SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

                writer.name("subject")
                // Through nullable(), a null subject is serialised as JSON null.
                Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
            }

            private object Subject : Adapter<AddSolaxInverterMutation.Data.AddSolaxInverter.Subject> {
                val RESPONSE_NAMES = listOf(
                        "identifier"
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolaxInverterMutation.Data.AddSolaxInverter.Subject {
                    var _identifier: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // The identifier is read as a plain string with no custom scalar
                            // conversion.
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Throws if identifier was absent inside a present subject.
                    return AddSolaxInverterMutation.Data.AddSolaxInverter.Subject(
                            identifier = _identifier!!
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolaxInverterMutation.Data.AddSolaxInverter.Subject) {
                    writer.name("identifier")
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
