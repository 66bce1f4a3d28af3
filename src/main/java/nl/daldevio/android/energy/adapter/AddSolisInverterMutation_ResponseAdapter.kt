/*
 * Turns the add-Solis-inverter mutation response into AddSolisInverterMutation.Data and writes it
 * back to JSON. The path runs from Data through AddSolisInverter to Subject; result and the
 * subject's onlineState are handed to the shared enum-style adapters for SolarInverterAddResult
 * and DeviceOnlineState. Unlike a subject with only identifier, Subject here carries a second,
 * optional onlineState field. Every fromJson collects fields by selectName index until the loop
 * ends, keeps the last duplicate, and throws on a missing required field when building the model.
 * Every toJson writes fields in list order inside an object the caller has already begun.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.AddSolisInverterMutation
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterAddResult_ResponseAdapter

object AddSolisInverterMutation_ResponseAdapter {
    object Data : Adapter<AddSolisInverterMutation.Data> {
        /**
         * selectName returns the position of a name in this list, so the when branches depend on
         * this order.
         */
        val RESPONSE_NAMES = listOf(
                "addSolisInverter"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolisInverterMutation.Data {
            var _addSolisInverter: AddSolisInverterMutation.Data.AddSolisInverter? = null
            // Stops at the first selectName result that is not 0, then checks what was collected.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _addSolisInverter = AddSolisInverter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! makes addSolisInverter mandatory; a response without it throws a
            // NullPointerException here.
            return AddSolisInverterMutation.Data(
                    addSolisInverter = _addSolisInverter!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolisInverterMutation.Data) {
            // The caller has to have opened the outer object, since only the field name and nested
            // object are written.
            writer.name("addSolisInverter")
            AddSolisInverter.obj().toJson(writer, customScalarAdapters, value.addSolisInverter)
        }

        private object AddSolisInverter : Adapter<AddSolisInverterMutation.Data.AddSolisInverter> {
            val RESPONSE_NAMES = listOf(
                    "result",
                    "subject"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolisInverterMutation.Data.AddSolisInverter {
                var _result: SolarInverterAddResult? = null
                var _subject: AddSolisInverterMutation.Data.AddSolisInverter.Subject? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // result is read without nullable(), so it is required in the response.
                        0 -> _result = SolarInverterAddResult_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        // subject may be JSON null or absent; in both cases _subject stays null.
                        1 -> _subject = Subject.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Only result is checked; a null subject is passed on unchanged.
                return AddSolisInverterMutation.Data.AddSolisInverter(
                        result = _result!!,
                        subject = _subject
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolisInverterMutation.Data.AddSolisInverter) {
                writer.name("result")
                SolarInverterAddResult_ResponseAdapter.toJson(writer, customScalarAdapters, value.result)

                writer.name("subject")
                // A null subject comes out as an explicit JSON null.
                Subject.obj().nullable().toJson(writer, customScalarAdapters, value.subject)
            }

            private object Subject : Adapter<AddSolisInverterMutation.Data.AddSolisInverter.Subject> {
                /**
                 * Index 0 is identifier and index 1 is onlineState, matching the branches in
                 * fromJson.
                 */
                val RESPONSE_NAMES = listOf(
                        "identifier",
                        "onlineState"
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSolisInverterMutation.Data.AddSolisInverter.Subject {
                    var _identifier: String? = null
                    var _onlineState: DeviceOnlineState? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            // onlineState is optional: {"identifier": "x"} gives identifier "x"
                            // with onlineState null, and {"identifier": "x", "onlineState": null}
                            // gives the same.
                            1 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // identifier is required and throws if absent; onlineState is passed through
                    // even when null.
                    return AddSolisInverterMutation.Data.AddSolisInverter.Subject(
                            identifier = _identifier!!,
                            onlineState = _onlineState
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSolisInverterMutation.Data.AddSolisInverter.Subject) {
                    writer.name("identifier")
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

                    writer.name("onlineState")
                    // A null onlineState is written as JSON null, so both keys always appear in
                    // the output.
                    DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
                }
            }
        }
    }
}
