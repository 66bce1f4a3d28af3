/*
 * Converts the RemoveTHMDayDataMutation response between JSON and its Data class through three
 * nested adapters: Data holds a home, home holds a deleteThermoHygrometerDataForDay result, and
 * that result holds a success flag and a message. Each fromJson loops over the field names it
 * knows, keeps matches in local variables, and builds its object once no listed name is left.
 * Every field at every level is required. Each toJson writes field names in a fixed order and
 * passes nested values to the next adapter through obj(), which adds the object braces.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveTHMDayDataMutation

object RemoveTHMDayDataMutation_ResponseAdapter {
    object Data: Adapter<RemoveTHMDayDataMutation.Data> {
        /**
         * Positions in this list are what selectName returns, so index 0 here must stay paired
         * with the `0 ->` branch below; reordering one without the other sends values to the wrong
         * field.
         */
        val RESPONSE_NAMES = listOf("home")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTHMDayDataMutation.Data {
            var _home: RemoveTHMDayDataMutation.Data.Home? = null
            // Fields are matched by name, so their order in the JSON does not matter, and a
            // repeated name overwrites the earlier value. The loop stops as soon as selectName
            // returns anything other than a listed index.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without a "home" field leaves _home null, and !! then throws a
            // NullPointerException instead of building a partial Data.
            return RemoveTHMDayDataMutation.Data(
                home = _home!!
            )
        }

        /**
         * Writes only the name and value, not the surrounding braces, so the caller must already
         * have an object open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTHMDayDataMutation.Data) {
            writer.name("home")
            Home.obj().toJson(writer, customScalarAdapters, value.home)
        }

        /**
         * Reached only through Data, which wraps it in obj() so that reading and writing its
         * fields happens inside its own JSON object.
         */
        private object Home: Adapter<RemoveTHMDayDataMutation.Data.Home> {
            val RESPONSE_NAMES = listOf("deleteThermoHygrometerDataForDay")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTHMDayDataMutation.Data.Home {
                var _deleteThermoHygrometerDataForDay: RemoveTHMDayDataMutation.Data.Home.DeleteThermoHygrometerDataForDay? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _deleteThermoHygrometerDataForDay = DeleteThermoHygrometerDataForDay.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Same rule as Data: a missing deleteThermoHygrometerDataForDay field fails here
                // with a NullPointerException.
                return RemoveTHMDayDataMutation.Data.Home(
                    deleteThermoHygrometerDataForDay = _deleteThermoHygrometerDataForDay!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTHMDayDataMutation.Data.Home) {
                writer.name("deleteThermoHygrometerDataForDay")
                DeleteThermoHygrometerDataForDay.obj().toJson(writer, customScalarAdapters, value.deleteThermoHygrometerDataForDay)
            }

            private object DeleteThermoHygrometerDataForDay: Adapter<RemoveTHMDayDataMutation.Data.Home.DeleteThermoHygrometerDataForDay> {
                /**
                 * Index 0 maps to isSuccessful and 1 to message. For example, {"message": …,
                 * "isSuccessful": true} sets _message on the first pass (index 1) and
                 * _isSuccessful on the second (index 0), and then the loop ends.
                 */
                val RESPONSE_NAMES = listOf("isSuccessful", "message")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTHMDayDataMutation.Data.Home.DeleteThermoHygrometerDataForDay {
                    var _isSuccessful: Boolean? = null
                    var _message: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // Both fields are required, so a result that carries only isSuccessful still
                    // throws on message.
                    return RemoveTHMDayDataMutation.Data.Home.DeleteThermoHygrometerDataForDay(
                        isSuccessful = _isSuccessful!!,
                        message = _message!!
                    )
                }

                /**
                 * Writes isSuccessful before message whatever order they were read in, so reading
                 * and then writing a value can reorder the keys.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTHMDayDataMutation.Data.Home.DeleteThermoHygrometerDataForDay) {
                    writer.name("isSuccessful")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
                    writer.name("message")
                    StringAdapter.toJson(writer, customScalarAdapters, value.message)
                }
            }
        }
    }
}
