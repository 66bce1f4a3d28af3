/*
 * Converts the JSON response of the add-SolarEdge-inverter mutation to and from its typed Data
 * model with Apollo adapters. Data reads the one top-level field and hands its object to
 * AddSolarEdgeInverter, which passes result to the shared SolarInverterAddResult adapter and
 * subject to Subject. Each fromJson loops on selectName against its RESPONSE_NAMES list, keeps the
 * last value seen for each field and then builds the model, so a required field missing from the
 * response throws at that point. Each toJson writes its fields in a fixed order into an object the
 * caller has already opened.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.AddSolarEdgeInverterMutation
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddSolarEdgeInverterMutation_ResponseAdapter {
    object Data : Adapter<AddSolarEdgeInverterMutation.Data> {
        /**
         * The order of this list matters: selectName returns an index into it, and the when
         * branches below match on those indices.
         */
        val RESPONSE_NAMES = listOf(
                "addSolarEdgeInverter"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeInverterMutation.Data {
            var _addSolarEdgeInverter: AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter? = null
            // Any selectName result other than 0 ends the loop; if a field appears twice, the
            // later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested adapter so it opens and closes the inner JSON object
                    // around the field reads.
                    0 -> _addSolarEdgeInverter = AddSolarEdgeInverter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when no addSolarEdgeInverter field was read, so
            // a reply without it fails here instead of giving a partial Data.
            return AddSolarEdgeInverterMutation.Data(
                    addSolarEdgeInverter = _addSolarEdgeInverter!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeInverterMutation.Data) {
            // No beginObject is written here, so the writer must already be inside the enclosing
            // object when this is called.
            writer.name("addSolarEdgeInverter")
            AddSolarEdgeInverter.obj().toJson(writer, customScalarAdapters, value.addSolarEdgeInverter)
        }

        private object AddSolarEdgeInverter : Adapter<AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter> {
            val RESPONSE_NAMES = listOf(
                    "result",
                    "subject"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter {
                var _result: SolarInverterAddResult? = null
                var _subject: AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter.Subject? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        // nullable() accepts a JSON null: {"result": ..., "subject": null} gives a
                        // null subject while result is still kept.
                        1 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only result is required; subject stays null when it was null or absent.
                return AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter(
                        result = _result!!,
                        subject = _subject
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter) {
                writer.name("result")
                SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

                writer.name("subject")
                // A null subject is written as an explicit JSON null rather than left out.
                Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
            }

            private object Subject : Adapter<AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter.Subject> {
                val RESPONSE_NAMES = listOf(
                        "identifier"
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter.Subject {
                    var _identifier: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Throws if the subject object had no identifier, even though subject itself
                    // is optional.
                    return AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter.Subject(
                            identifier = _identifier!!
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolarEdgeInverterMutation.Data.AddSolarEdgeInverter.Subject) {
                    writer.name("identifier")
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
