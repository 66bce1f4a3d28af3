/*
 * Converts the RemoveTimerTaskMutation response between JSON and RemoveTimerTaskMutation.Data,
 * going down through an optional removeTimerTask object to a required timerTask object and its
 * required identifier string. Each fromJson loops on selectName, assigns any field it recognises
 * to a local, and leaves the loop once no listed name remains before constructing its value. Each
 * toJson emits names in a fixed order and delegates nested objects to obj()-wrapped adapters,
 * which write the braces.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.RemoveTimerTaskMutation

object RemoveTimerTaskMutation_ResponseAdapter {
    object Data: Adapter<RemoveTimerTaskMutation.Data> {
        /**
         * Index 0 of this list corresponds to the `0 ->` branch in fromJson; the two must change
         * together.
         */
        val RESPONSE_NAMES = listOf("removeTimerTask")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTimerTaskMutation.Data {
            var _removeTimerTask: RemoveTimerTaskMutation.Data.RemoveTimerTask? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Because of nullable(), a JSON null for removeTimerTask is accepted and
                    // stored as null instead of failing.
                    0 -> _removeTimerTask = RemoveTimerTask.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only this outermost field may be null or missing; the nested fields below are
            // enforced with !!.
            return RemoveTimerTaskMutation.Data(
                removeTimerTask = _removeTimerTask
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTimerTaskMutation.Data) {
            writer.name("removeTimerTask")
            // Writes JSON null for a null removeTimerTask, so the name is still present.
            RemoveTimerTask.obj().nullable().toJson(writer, customScalarAdapters, value.removeTimerTask)
        }

        private object RemoveTimerTask: Adapter<RemoveTimerTaskMutation.Data.RemoveTimerTask> {
            val RESPONSE_NAMES = listOf("timerTask")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTimerTaskMutation.Data.RemoveTimerTask {
                var _timerTask: RemoveTimerTaskMutation.Data.RemoveTimerTask.TimerTask? = null
                // The loop accepts timerTask anywhere among the fields, and a repeated timerTask
                // leaves the last one read.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _timerTask = TimerTask.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // If timerTask is missing, _timerTask is still null here, and !! throws a
                // NullPointerException.
                return RemoveTimerTaskMutation.Data.RemoveTimerTask(
                    timerTask = _timerTask!!
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTimerTaskMutation.Data.RemoveTimerTask) {
                writer.name("timerTask")
                TimerTask.obj().toJson(writer, customScalarAdapters, value.timerTask)
            }

            private object TimerTask: Adapter<RemoveTimerTaskMutation.Data.RemoveTimerTask.TimerTask> {
                /**
                 * Only identifier is listed, so it is the only field this adapter fills in.
                 */
                val RESPONSE_NAMES = listOf("identifier")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTimerTaskMutation.Data.RemoveTimerTask.TimerTask {
                    var _identifier: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // identifier is required, so an object without it throws from !! rather than
                    // producing a TimerTask.
                    return RemoveTimerTaskMutation.Data.RemoveTimerTask.TimerTask(
                        identifier = _identifier!!
                    )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTimerTaskMutation.Data.RemoveTimerTask.TimerTask) {
                    writer.name("identifier")
                    // The value is written as a JSON string, mirroring the StringAdapter read
                    // above.
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
