/*
 * Converts the JSON response of the simple-notification update mutation to and from
 * UpdateSimpleNotificationMutation.Data. Its only path is updateSimpleNotificationSetting →
 * simpleNotificationSetting → identifier string. Parsing descends through three nested adapters:
 * each loops over its one known field, passes nested objects to the next adapter through obj(),
 * and builds its value once the loop ends. All three fields are required, so a missing one at any
 * depth throws from a !! instead of producing a partial result. toJson mirrors the path, writing
 * each name before its value.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateSimpleNotificationMutation

object UpdateSimpleNotificationMutation_ResponseAdapter {
    /**
     * Top-level adapter for the response's data object. The two inner adapters are private and are
     * reached only through it.
     */
    object Data : Adapter<UpdateSimpleNotificationMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "updateSimpleNotificationSetting",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSimpleNotificationMutation.Data {
            var _updateSimpleNotificationSetting: UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting? = null
            loop@ while (true) {
                // selectName returns 0 for updateSimpleNotificationSetting, the only entry in
                // RESPONSE_NAMES, and any other result ends the loop. A repeated key overwrites
                // the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateSimpleNotificationSetting = UpdateSimpleNotificationSetting.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UpdateSimpleNotificationMutation.Data(
                updateSimpleNotificationSetting = _updateSimpleNotificationSetting!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateSimpleNotificationMutation.Data,
        ) {
            writer.name("updateSimpleNotificationSetting")
            UpdateSimpleNotificationSetting.obj().toJson(writer, customScalarAdapters, value.updateSimpleNotificationSetting)
        }

        private object UpdateSimpleNotificationSetting : Adapter<UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting> {
            val RESPONSE_NAMES: List<String> = listOf(
                "simpleNotificationSetting",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting {
                var _simpleNotificationSetting: UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting.SimpleNotificationSetting? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj() opens the nested JSON object before SimpleNotificationSetting
                        // reads its fields, and closes it afterwards.
                        0 -> _simpleNotificationSetting = SimpleNotificationSetting.obj().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // An updateSimpleNotificationSetting object with no simpleNotificationSetting,
                // such as {}, leaves the variable null, and the !! throws NullPointerException.
                return UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting(
                    simpleNotificationSetting = _simpleNotificationSetting!!
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting,
            ) {
                writer.name("simpleNotificationSetting")
                SimpleNotificationSetting.obj().toJson(writer, customScalarAdapters, value.simpleNotificationSetting)
            }

            private object SimpleNotificationSetting : Adapter<UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting.SimpleNotificationSetting> {
                val RESPONSE_NAMES: List<String> = listOf(
                    "identifier",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting.SimpleNotificationSetting {
                    var _identifier: kotlin.String? = null
                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }
                    // Example: {"identifier": "n7"} gives SimpleNotificationSetting(identifier =
                    // "n7"). An object without identifier throws on the !!.
                    return UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting.SimpleNotificationSetting(
                        identifier = _identifier!!
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: UpdateSimpleNotificationMutation.Data.UpdateSimpleNotificationSetting.SimpleNotificationSetting,
                ) {
                    // The identifier is written with StringAdapter, the same adapter fromJson
                    // reads it with, so output from toJson can be read back by fromJson.
                    writer.name("identifier")
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
