/*
 * Turns the JSON response of the battery-linking mutation into nested Kotlin result objects, and
 * writes those objects back as JSON. Data reads "home" through Home, which reads
 * "linkBatteryToController" through LinkBatteryToController, which reads the result code and the
 * device identifier. Each fromJson keeps field values in local variables as selectName reports
 * their position in RESPONSE_NAMES. It builds the object once selectName gives any other result.
 * Each toJson writes the same fields in list order. The obj() wrapper opens and closes the JSON
 * object around each nested adapter, so a nested adapter only handles that object's fields.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.LinkBatteryToControllerMutation
import nl.daldevio.android.energy.type.LinkBatteryToControllerResultCode
import nl.daldevio.android.energy.type.adapter.LinkBatteryToControllerResultCode_ResponseAdapter

object LinkBatteryToControllerMutation_ResponseAdapter {
    object Data: Adapter<LinkBatteryToControllerMutation.Data> {
        /**
         * The positions in this list are the numbers that the when branches below match, so any
         * reordering or insertion here must be made there too.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "home"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkBatteryToControllerMutation.Data {
            var _home: LinkBatteryToControllerMutation.Data.Home? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // home is required: if the response leaves it out, _home is still null here and the !!
            // throws instead of returning a partial result.
            return LinkBatteryToControllerMutation.Data(
                home = _home!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkBatteryToControllerMutation.Data) {
            writer.name("home")
            Home.obj().toJson(writer, customScalarAdapters, value.home)
        }

        private object Home: Adapter<LinkBatteryToControllerMutation.Data.Home> {
            val RESPONSE_NAMES: List<String> = listOf(
                "linkBatteryToController"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkBatteryToControllerMutation.Data.Home {
                var _linkBatteryToController: LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The nullable() wrapper turns a JSON null into a null result, so the
                        // mutation's outcome object may be absent without failing the parse.
                        0 -> _linkBatteryToController = LinkBatteryToController.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return LinkBatteryToControllerMutation.Data.Home(
                    linkBatteryToController = _linkBatteryToController
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkBatteryToControllerMutation.Data.Home) {
                writer.name("linkBatteryToController")
                LinkBatteryToController.obj().nullable().toJson(writer, customScalarAdapters, value.linkBatteryToController)
            }

            /**
             * Reads the mutation's outcome. For {"code": C, "mainConnectionDeviceIdentifier":
             * null}, it yields code C through the result-code adapter and a null identifier. A
             * missing code makes the !! below throw.
             */
            private object LinkBatteryToController: Adapter<LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController> {
                val RESPONSE_NAMES: List<String> = listOf(
                    "code",
                    "mainConnectionDeviceIdentifier"
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController {
                    var _code: LinkBatteryToControllerResultCode? = null
                    var _mainConnectionDeviceIdentifier: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _code = LinkBatteryToControllerResultCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                            // NullableStringAdapter accepts a JSON null here, unlike code, which
                            // must be present.
                            1 -> _mainConnectionDeviceIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    return LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController(
                        code = _code!!,
                        mainConnectionDeviceIdentifier = _mainConnectionDeviceIdentifier
                    )
                }

                /**
                 * Fields are written in RESPONSE_NAMES order, and a null identifier is written as
                 * a JSON null rather than left out.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinkBatteryToControllerMutation.Data.Home.LinkBatteryToController) {
                    writer.name("code")
                    LinkBatteryToControllerResultCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
                    writer.name("mainConnectionDeviceIdentifier")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mainConnectionDeviceIdentifier)
                }
            }
        }
    }
}
