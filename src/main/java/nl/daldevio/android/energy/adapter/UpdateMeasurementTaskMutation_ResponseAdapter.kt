/*
 * Converts the JSON response of the measurement-task update mutation to and from
 * UpdateMeasurementTaskMutation.Data, three levels deep. Data holds an optional
 * updateMeasurementTask, which holds a required measurementTask, which holds a required identifier
 * string. Each level's adapter reads its own fields and hands nested objects to the adapter one
 * level down. That handoff goes through obj(), which opens and closes the object's braces around
 * the call. Writing walks the same chain from the top, emitting each field name before its value.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateMeasurementTaskMutation

object UpdateMeasurementTaskMutation_ResponseAdapter {
    /**
     * Entry adapter for the whole response payload. Only its single field may be JSON null, and a
     * null or absent updateMeasurementTask yields Data with null rather than an error.
     */
    object Data : Adapter<UpdateMeasurementTaskMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "updateMeasurementTask",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeasurementTaskMutation.Data {
            var _updateMeasurementTask: UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask? = null
            loop@ while (true) {
                // selectName gives the position of the next field found in RESPONSE_NAMES, so 0
                // means updateMeasurementTask, and any other result ends the loop. A field seen
                // twice keeps its last value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets {"updateMeasurementTask": null} parse to
                    // Data(updateMeasurementTask = null) instead of descending into obj().
                    0 -> _updateMeasurementTask = UpdateMeasurementTask.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return UpdateMeasurementTaskMutation.Data(updateMeasurementTask = _updateMeasurementTask)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateMeasurementTaskMutation.Data,
        ) {
            writer.name("updateMeasurementTask")
            UpdateMeasurementTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateMeasurementTask)
        }

        private object UpdateMeasurementTask : Adapter<UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask> {
            val RESPONSE_NAMES: List<String> = listOf(
                "measurementTask",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask {
                var _measurementTask: UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask.MeasurementTask? = null
                loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _measurementTask = MeasurementTask.obj().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // An updateMeasurementTask object without measurementTask, such as {}, reaches
                // this point with null, and the !! throws NullPointerException.
                return UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask(
                    measurementTask = _measurementTask!!
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask,
            ) {
                writer.name("measurementTask")
                MeasurementTask.obj().toJson(writer, customScalarAdapters, value.measurementTask)
            }

            private object MeasurementTask : Adapter<UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask.MeasurementTask> {
                val RESPONSE_NAMES: List<String> = listOf(
                    "identifier",
                )

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask.MeasurementTask {
                    var _identifier: kotlin.String? = null
                    loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }
                    // Example: {"identifier": "t1"} returns MeasurementTask(identifier = "t1"). If
                    // identifier is absent, the !! throws instead.
                    return UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask.MeasurementTask(
                        identifier = _identifier!!
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: UpdateMeasurementTaskMutation.Data.UpdateMeasurementTask.MeasurementTask,
                ) {
                    // The name and the value must be written in this order, inside the object that
                    // obj() opened in the calling adapter.
                    writer.name("identifier")
                    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
                }
            }
        }
    }
}
