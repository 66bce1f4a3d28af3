/*
 * Converts the JSON response of the safety-restriction update mutation to and from
 * UpdateSafetyRestrictionMutation.Data along the chain home → updateSafetyRestriction →
 * isSuccessful. Every level is required. Each fromJson collects its single field, then applies !!,
 * so an absent field stops parsing with a NullPointerException instead of producing a partial
 * result. Nested objects go through obj(), which opens and closes the JSON object around the inner
 * adapter. toJson retraces the same chain from Data downward.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation

object UpdateSafetyRestrictionMutation_ResponseAdapter {
    object Data : Adapter<UpdateSafetyRestrictionMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "home",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSafetyRestrictionMutation.Data {
            var _home: UpdateSafetyRestrictionMutation.Data.Home? = null
            loop@ while (true) {
                // Index 0 in RESPONSE_NAMES is home, and any other value from selectName ends the
                // loop. The when branches and the list must stay in step if a field is added.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"home": {"updateSafetyRestriction": {"isSuccessful": true}}} yields
            // Data(Home(UpdateSafetyRestriction(true))), while {} fails here on the !!.
            return UpdateSafetyRestrictionMutation.Data(
                home = _home!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateSafetyRestrictionMutation.Data,
        ) {
            // Assumes the writer is already inside the response object. Only the home field is
            // written, never the enclosing braces.
            writer.name("home")
            Home.obj().toJson(writer, customScalarAdapters, value.home)
        }

        private object Home : Adapter<UpdateSafetyRestrictionMutation.Data.Home> {
            val RESPONSE_NAMES: List<String> = listOf(
                "updateSafetyRestriction",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSafetyRestrictionMutation.Data.Home {
                var _updateSafetyRestriction: UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // There is no nullable() wrapper, so this field has no null case, and its
                        // value must be a JSON object.
                        0 -> _updateSafetyRestriction = UpdateSafetyRestriction.obj().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                return UpdateSafetyRestrictionMutation.Data.Home(
                    updateSafetyRestriction = _updateSafetyRestriction!!
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: UpdateSafetyRestrictionMutation.Data.Home,
            ) {
                writer.name("updateSafetyRestriction")
                UpdateSafetyRestriction.obj().toJson(writer, customScalarAdapters, value.updateSafetyRestriction)
            }

            private object UpdateSafetyRestriction : Adapter<UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction> {
                val RESPONSE_NAMES: List<String> = listOf(
                    "isSuccessful",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction {
                    var _isSuccessful: kotlin.Boolean? = null
                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            // isSuccessful = false is a complete, valid parse. Only an absent
                            // field makes the !! below throw.
                            0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }
                    return UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction(
                        isSuccessful = _isSuccessful!!
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: UpdateSafetyRestrictionMutation.Data.Home.UpdateSafetyRestriction,
                ) {
                    // Writes the field name first, then the Boolean, into the object opened by the
                    // enclosing obj() call.
                    writer.name("isSuccessful")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
                }
            }
        }
    }
}
