/*
 * Turns the JSON response of the main-connection query into nested Kotlin objects, and writes them
 * back as JSON. Data reads "home", Home reads "mainConnectionSource", MainConnectionSource reads
 * "device", and Device reads the two string fields "identifier" and "type". Every level above
 * Device is nullable, so a JSON null at any step gives a null field instead of an error, and
 * callers must walk the chain with null checks. Only Device requires its fields: both strings must
 * be present and non-null.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.MainConnectionQuery

object MainConnectionQuery_ResponseAdapter {
    object Data: Adapter<MainConnectionQuery.Data> {
        /**
         * Each position in this list is the index that the matching when branch tests for, so the
         * two must be kept in step.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "home"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainConnectionQuery.Data {
            var _home: MainConnectionQuery.Data.Home? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Through nullable(), {"home": null} gives Data(home = null) rather than a
                    // parse failure.
                    0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If "home" never appears, _home stays null, and that null is passed on as is because
            // there is no !! check.
            return MainConnectionQuery.Data(
                home = _home
            )
        }

        /**
         * The "home" name is always written, and a null value comes out as a JSON null through the
         * nullable() wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainConnectionQuery.Data) {
            writer.name("home")
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        }

        private object Home: Adapter<MainConnectionQuery.Data.Home> {
            val RESPONSE_NAMES: List<String> = listOf(
                "mainConnectionSource"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainConnectionQuery.Data.Home {
                var _mainConnectionSource: MainConnectionQuery.Data.Home.MainConnectionSource? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Example: {"mainConnectionSource": {"device": null}} gives a Home whose
                        // MainConnectionSource has a null device.
                        0 -> _mainConnectionSource = MainConnectionSource.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return MainConnectionQuery.Data.Home(
                    mainConnectionSource = _mainConnectionSource
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainConnectionQuery.Data.Home) {
                writer.name("mainConnectionSource")
                // The field name is written even when the value is null, so the output keeps the
                // same shape as the input.
                MainConnectionSource.obj().nullable().toJson(writer, customScalarAdapters, value.mainConnectionSource)
            }

            private object MainConnectionSource: Adapter<MainConnectionQuery.Data.Home.MainConnectionSource> {
                val RESPONSE_NAMES: List<String> = listOf(
                    "device"
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainConnectionQuery.Data.Home.MainConnectionSource {
                    var _device: MainConnectionQuery.Data.Home.MainConnectionSource.Device? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    return MainConnectionQuery.Data.Home.MainConnectionSource(
                        device = _device
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainConnectionQuery.Data.Home.MainConnectionSource) {
                    writer.name("device")
                    Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
                }

                /**
                 * Unlike its parents, Device requires both fields. StringAdapter yields a non-null
                 * String, and a missing field leaves its variable null, so the !! in the
                 * constructor call throws.
                 */
                private object Device: Adapter<MainConnectionQuery.Data.Home.MainConnectionSource.Device> {
                    val RESPONSE_NAMES: List<String> = listOf(
                        "identifier",
                        "type"
                    )

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainConnectionQuery.Data.Home.MainConnectionSource.Device {
                        var _identifier: String? = null
                        var _type: String? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                // Index 0 is "identifier" and 1 is "type", as in RESPONSE_NAMES.
                                // The JSON may list them in either order, since each name is
                                // matched wherever it appears.
                                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return MainConnectionQuery.Data.Home.MainConnectionSource.Device(
                            identifier = _identifier!!,
                            type = _type!!
                        )
                    }

                    /**
                     * Writes identifier and then type, the order of RESPONSE_NAMES. There is no
                     * null handling because both values are non-null Strings.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainConnectionQuery.Data.Home.MainConnectionSource.Device) {
                        writer.name("identifier")
                        StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                        writer.name("type")
                        StringAdapter.toJson(writer, customScalarAdapters, value.type)
                    }
                }
            }
        }
    }
}
