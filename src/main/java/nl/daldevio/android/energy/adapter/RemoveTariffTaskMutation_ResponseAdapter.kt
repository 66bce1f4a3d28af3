/*
 * Converts the RemoveTariffTaskMutation response between JSON and RemoveTariffTaskMutation.Data
 * through three nested adapters. Data reads an optional removeTariffTask object, which holds a
 * required tariffTask object, which holds a required identifier string. Each fromJson collects the
 * fields it recognises by name into locals and then builds its object. Each toJson writes its
 * field names and hands nested values down through obj(), which supplies the object braces.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveTariffTaskMutation

object RemoveTariffTaskMutation_ResponseAdapter {
    object Data: Adapter<RemoveTariffTaskMutation.Data> {
        val RESPONSE_NAMES = listOf("removeTariffTask")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTariffTaskMutation.Data {
            var _removeTariffTask: RemoveTariffTaskMutation.Data.RemoveTariffTask? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null here into a null removeTariffTask; only a
                    // non-null object reaches the nested adapter.
                    0 -> _removeTariffTask = RemoveTariffTask.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // There is no !! here, so Data is built with a null removeTariffTask when the field is
            // absent or null.
            return RemoveTariffTaskMutation.Data(
                removeTariffTask = _removeTariffTask
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTariffTaskMutation.Data) {
            writer.name("removeTariffTask")
            // A null removeTariffTask is written as JSON null under its name, so the key always
            // appears in the output.
            RemoveTariffTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeTariffTask)
        }

        /**
         * Used only when removeTariffTask is non-null; inside it, tariffTask is required.
         */
        private object RemoveTariffTask: Adapter<RemoveTariffTaskMutation.Data.RemoveTariffTask> {
            val RESPONSE_NAMES = listOf("tariffTask")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTariffTaskMutation.Data.RemoveTariffTask {
                var _tariffTask: RemoveTariffTaskMutation.Data.RemoveTariffTask.TariffTask? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _tariffTask = TariffTask.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Unlike the outer field, tariffTask has no nullable() wrapper, so a missing value
                // throws a NullPointerException from !!.
                return RemoveTariffTaskMutation.Data.RemoveTariffTask(
                    tariffTask = _tariffTask!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTariffTaskMutation.Data.RemoveTariffTask) {
                writer.name("tariffTask")
                TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
            }

            private object TariffTask: Adapter<RemoveTariffTaskMutation.Data.RemoveTariffTask.TariffTask> {
                /**
                 * With a single listed name, selectName yields 0 only for identifier, and any
                 * other result ends the loop.
                 */
                val RESPONSE_NAMES = listOf("identifier")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTariffTaskMutation.Data.RemoveTariffTask.TariffTask {
                    var _identifier: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // An empty object {} ends the loop at once and leaves _identifier null, so the
                    // !! throws.
                    return RemoveTariffTaskMutation.Data.RemoveTariffTask.TariffTask(
                        identifier = _identifier!!
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTariffTaskMutation.Data.RemoveTariffTask.TariffTask) {
                    writer.name("identifier")
                    // The identifier goes out as a plain JSON string through the same
                    // StringAdapter that reads it.
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
