/*
 * Converts the JSON response of FetchNotificationQuery into its nested Kotlin model and back,
 * using Apollo's streaming JsonReader and JsonWriter. Data reads the single "home" object. Home
 * reads its "notificationSetting" and "source" objects. NotificationSetting reads __typename first
 * and uses it to pick between a measurement variant and a generic variant. Each object adapter
 * fills local nullable variables in a loop over reader.selectName, then builds the immutable
 * model, applying `!!` to the fields the model requires. Every toJson writes the same field names
 * in a fixed order and hands nested objects to the same adapters, wrapped in obj() and, where a
 * null is allowed, nullable().
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:trailing-comma-on-call-site")

package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.FetchNotificationQuery
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.ComparisonOperator_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerDay_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

/**
 * Holds every adapter for this query's response; Data is the entry point, and the other adapters
 * are nested under it and reached only through its fromJson and toJson.
 */
object FetchNotificationQuery_ResponseAdapter {
    /**
     * Top-level adapter for the query's data object. It handles the fields inside that object,
     * while the obj() wrappers around the nested adapters handle the braces of each inner object.
     */
    object Data : Adapter<FetchNotificationQuery.Data> {
        /**
         * Field names by position as selectName reports them: index 0 is "home". The when branches
         * below depend on these positions, so reordering this list without changing the branches
         * would send values to the wrong variable.
         */
        val RESPONSE_NAMES = listOf("home")

        /**
         * Reads fields until selectName yields something other than a listed index. A "home" that
         * is absent and a "home" that is JSON null both leave home as null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): FetchNotificationQuery.Data {
            // Stays null unless a "home" entry is read, so an object without that field still
            // produces Data(home = null).
            var _home: FetchNotificationQuery.Data.Home? = null
            // selectName is called again after each value, and the loop ends only when it reports
            // something other than a known index.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the braces of the inner object around Home.fromJson, and
                    // nullable() accepts a JSON null in place of the object.
                    0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return FetchNotificationQuery.Data(
                home = _home,
            )
        }

        /**
         * Writes only the "home" name and its value; no enclosing braces for Data are written
         * here.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchNotificationQuery.Data,
        ) {
            writer.name("home")
            // A null home is written as JSON null through nullable(); otherwise obj() wraps Home's
            // fields in braces.
            Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
        }

        /**
         * Reads the home object's two fields; both are optional and stay null when they are
         * missing.
         */
        private object Home : Adapter<FetchNotificationQuery.Data.Home> {
            /**
             * Index 0 maps to notificationSetting and index 1 maps to source in the when below.
             */
            val RESPONSE_NAMES =
                listOf(
                    "notificationSetting",
                    "source",
                )

            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
            ): FetchNotificationQuery.Data.Home {
                // NotificationSetting is polymorphic, so this variable holds whichever subtype its
                // adapter picks from __typename.
                var _notificationSetting: FetchNotificationQuery.Data.Home.NotificationSetting? = null
                var _source: FetchNotificationQuery.Data.Home.Source? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj() wraps NotificationSetting, whose fromJson begins with
                        // readTypename, so the typename is read inside the object's braces.
                        0 -> _notificationSetting = NotificationSetting.obj().nullable().fromJson(reader, customScalarAdapters)
                        1 -> _source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both fields may be null; no `!!` is applied at this level.
                return FetchNotificationQuery.Data.Home(
                    notificationSetting = _notificationSetting,
                    source = _source,
                )
            }

            /**
             * Writes notificationSetting before source, in the same order as RESPONSE_NAMES.
             */
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: FetchNotificationQuery.Data.Home,
            ) {
                writer.name("notificationSetting")
                NotificationSetting.obj().nullable().toJson(writer, customScalarAdapters, value.notificationSetting)
                writer.name("source")
                Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
            }

            /**
             * Reads and writes the measurement variant of a notification setting. It is not an
             * Adapter itself; NotificationSetting calls it after the typename has already been
             * read.
             */
            object MeasurementNotificationSettingNotificationSetting {
                /**
                 * Eight names at indices 0 to 7. For example, "days" is index 4 and is decoded as
                 * a list of TimerDay, and "measurementCondition" is index 7.
                 */
                val RESPONSE_NAMES =
                    listOf(
                        "__typename",
                        "isEnabled",
                        "title",
                        "notificationCooldownMinutes",
                        "days",
                        "startTimeCondition",
                        "endTimeCondition",
                        "measurementCondition",
                    )

                /**
                 * The typename arrives as a parameter because NotificationSetting has already read
                 * it, and the loop reads the remaining fields. If isEnabled, title,
                 * notificationCooldownMinutes, days or measurementCondition is missing, the `!!`
                 * in the constructor call throws; startTimeCondition and endTimeCondition may stay
                 * null.
                 */
                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String,
                ): FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting {
                    // Shadows the parameter with a mutable copy, so a "__typename" field met in
                    // the loop (index 0) can replace the value passed in.
                    var __typename = __typename
                    var _isEnabled: Boolean? = null
                    var _title: String? = null
                    var _notificationCooldownMinutes: Int? = null
                    var _days: List<TimerDay>? = null
                    var _startTimeCondition: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.StartTimeCondition? = null
                    var _endTimeCondition: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.EndTimeCondition? = null
                    var _measurementCondition: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.MeasurementCondition? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            3 -> _notificationCooldownMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
                            // list() reads a JSON array and decodes each element through
                            // TimerDay_ResponseAdapter. Unlike the two time conditions, the list
                            // is not wrapped in nullable().
                            4 -> _days = TimerDay_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
                            // Both time conditions are nullable objects; a JSON null leaves the
                            // variable null, and the model keeps that null.
                            5 -> _startTimeCondition = StartTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                            6 -> _endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
                            // measurementCondition uses obj() without nullable(), so the object
                            // must be present; if it is never read, the `!!` below throws.
                            7 -> _measurementCondition = MeasurementCondition.obj().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // The model is built only after the loop ends, and each value is matched to
                    // its variable by name through the index, not by where it sits in the JSON.
                    return FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting(
                        __typename = __typename,
                        isEnabled = _isEnabled!!,
                        title = _title!!,
                        notificationCooldownMinutes = _notificationCooldownMinutes!!,
                        days = _days!!,
                        startTimeCondition = _startTimeCondition,
                        endTimeCondition = _endTimeCondition,
                        measurementCondition = _measurementCondition!!,
                    )
                }

                /**
                 * Writes all eight fields in RESPONSE_NAMES order, starting with __typename. It
                 * writes no braces of its own and relies on the obj() wrapper around
                 * NotificationSetting in Home.
                 */
                fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting,
                ) {
                    // __typename goes first, so NotificationSetting.fromJson, which reads the
                    // typename before any other field, can read this output back.
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("isEnabled")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)

                    writer.name("notificationCooldownMinutes")
                    IntAdapter.toJson(writer, customScalarAdapters, value.notificationCooldownMinutes)

                    writer.name("days")
                    TimerDay_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.days)

                    writer.name("startTimeCondition")
                    StartTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.startTimeCondition)

                    writer.name("endTimeCondition")
                    EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)

                    writer.name("measurementCondition")
                    // The condition is non-null, so obj() is applied without nullable().
                    MeasurementCondition.obj().toJson(writer, customScalarAdapters, value.measurementCondition)
                }

                /**
                 * Reads the required measurement rule. All four of its fields must be present, or
                 * the `!!` in the constructor call throws.
                 */
                private object MeasurementCondition : Adapter<FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.MeasurementCondition> {
                    val RESPONSE_NAMES =
                        listOf(
                            "durationMinutes",
                            "graphIdentifier",
                            "operator",
                            "value",
                        )

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters,
                    ): FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.MeasurementCondition {
                        // All four variables start null, and only a branch in the loop sets them.
                        var _durationMinutes: Int? = null
                        var _graphIdentifier: String? = null
                        var _operator: ComparisonOperator? = null
                        var _value: Int? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> _durationMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _graphIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                                // operator is decoded into the ComparisonOperator enum by that
                                // enum's own adapter.
                                2 -> _operator = ComparisonOperator_ResponseAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _value = IntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // For example, an object with durationMinutes 15, graphIdentifier "g", an
                        // operator and value 300 fills indices 0 to 3 and yields
                        // MeasurementCondition(15, "g", operator, 300).
                        return FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.MeasurementCondition(
                            durationMinutes = _durationMinutes!!,
                            graphIdentifier = _graphIdentifier!!,
                            operator = _operator!!,
                            value = _value!!,
                        )
                    }

                    /**
                     * Writes the four fields in the same order as RESPONSE_NAMES.
                     */
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.MeasurementCondition,
                    ) {
                        writer.name("durationMinutes")
                        IntAdapter.toJson(writer, customScalarAdapters, value.durationMinutes)

                        writer.name("graphIdentifier")
                        StringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)

                        writer.name("operator")
                        ComparisonOperator_ResponseAdapter.toJson(writer, customScalarAdapters, value.operator)

                        writer.name("value")
                        IntAdapter.toJson(writer, customScalarAdapters, value.value)
                    }
                }

                /**
                 * Reads the end-time condition of a measurement setting. __typename and event are
                 * required, while time and offsetMinutes may be null or missing; the field
                 * handling matches StartTimeCondition exactly.
                 */
                private object EndTimeCondition : Adapter<FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.EndTimeCondition> {
                    val RESPONSE_NAMES =
                        listOf(
                            "__typename",
                            "event",
                            "time",
                            "offsetMinutes",
                        )

                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters,
                    ): FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.EndTimeCondition {
                        // Unlike the two setting variants, __typename starts null here and is read
                        // from the JSON like any other field.
                        var __typename: String? = null
                        var _event: TimerEvent? = null
                        var _time: String? = null
                        var _offsetMinutes: Int? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                                // NullableStringAdapter and NullableIntAdapter accept JSON null,
                                // and a field that never appears also leaves these variables null.
                                2 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        // The `!!` throws if __typename or event was not read; time and
                        // offsetMinutes pass through unchanged.
                        return FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.EndTimeCondition(
                            __typename = __typename!!,
                            event = _event!!,
                            time = _time,
                            offsetMinutes = _offsetMinutes,
                        )
                    }

                    /**
                     * time and offsetMinutes go through the nullable adapters, so a null value is
                     * written as JSON null rather than left out.
                     */
                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.EndTimeCondition,
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                        writer.name("event")
                        TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)

                        writer.name("time")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)

                        writer.name("offsetMinutes")
                        NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
                    }
                }

                /**
                 * Has the same four fields and rules as EndTimeCondition but builds the
                 * StartTimeCondition model type.
                 */
                private object StartTimeCondition : Adapter<FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.StartTimeCondition> {
                    val RESPONSE_NAMES =
                        listOf(
                            "__typename",
                            "event",
                            "time",
                            "offsetMinutes",
                        )

                    /**
                     * __typename and event must be read before the loop ends, or the `!!` below
                     * throws.
                     */
                    override fun fromJson(
                        reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters,
                    ): FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.StartTimeCondition {
                        var __typename: String? = null
                        var _event: TimerEvent? = null
                        var _time: String? = null
                        var _offsetMinutes: Int? = null
                        while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                                1 -> _event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
                                2 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                3 -> _offsetMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                            }
                        }
                        return FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.StartTimeCondition(
                            __typename = __typename!!,
                            event = _event!!,
                            time = _time,
                            offsetMinutes = _offsetMinutes,
                        )
                    }

                    override fun toJson(
                        writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting.StartTimeCondition,
                    ) {
                        writer.name("__typename")
                        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                        writer.name("event")
                        TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)

                        writer.name("time")
                        NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)

                        writer.name("offsetMinutes")
                        NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetMinutes)
                    }
                }
            }

            /**
             * Fallback variant for any notification setting whose typename is not
             * "MeasurementNotificationSetting"; it keeps only the typename, isEnabled and title.
             */
            object OtherNotificationSetting {
                val RESPONSE_NAMES =
                    listOf(
                        "__typename",
                        "isEnabled",
                        "title",
                    )

                /**
                 * Like the measurement variant, it receives the typename already read and reads
                 * the rest; the `!!` makes isEnabled and title required.
                 */
                fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                    __typename: String,
                ): FetchNotificationQuery.Data.Home.OtherNotificationSetting {
                    // Mutable copy, so a "__typename" field at index 0 can replace the value
                    // passed in.
                    var __typename = __typename
                    var _isEnabled: Boolean? = null
                    var _title: String? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // The concrete typename from the JSON is kept, even though the model itself is
                    // the generic variant.
                    return FetchNotificationQuery.Data.Home.OtherNotificationSetting(
                        __typename = __typename,
                        isEnabled = _isEnabled!!,
                        title = _title!!,
                    )
                }

                /**
                 * Writes __typename first, then isEnabled and title, with no braces of its own.
                 */
                fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: FetchNotificationQuery.Data.Home.OtherNotificationSetting,
                ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("isEnabled")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

                    writer.name("title")
                    StringAdapter.toJson(writer, customScalarAdapters, value.title)
                }
            }

            /**
             * Chooses the concrete setting type. It has no RESPONSE_NAMES because each subtype
             * keeps its own list.
             */
            private object NotificationSetting : Adapter<FetchNotificationQuery.Data.Home.NotificationSetting> {
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): FetchNotificationQuery.Data.Home.NotificationSetting {
                    // Any typename other than MeasurementNotificationSetting is read as the generic variant
                    val __typename = reader.readTypename()
                    // For example, the typename "MeasurementNotificationSetting" goes to the
                    // eight-field reader, while any other name, including one that only shares a
                    // prefix with it, goes to OtherNotificationSetting.
                    return when (__typename) {
                        "MeasurementNotificationSetting" ->
                            MeasurementNotificationSettingNotificationSetting.fromJson(reader, customScalarAdapters, __typename)
                        else ->
                            OtherNotificationSetting.fromJson(reader, customScalarAdapters, __typename)
                    }
                }

                /**
                 * Dispatches on the runtime class of the value, not on its stored __typename, so
                 * the class decides which set of fields is written.
                 */
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: FetchNotificationQuery.Data.Home.NotificationSetting,
                ) {
                    when (value) {
                        is FetchNotificationQuery.Data.Home.MeasurementNotificationSettingNotificationSetting ->
                            MeasurementNotificationSettingNotificationSetting.toJson(writer, customScalarAdapters, value)
                        is FetchNotificationQuery.Data.Home.OtherNotificationSetting ->
                            OtherNotificationSetting.toJson(writer, customScalarAdapters, value)
                    }
                }
            }

            /**
             * Reads the source object. Both fields are nullable, so entries that are missing or
             * null produce a Source holding nulls.
             */
            private object Source : Adapter<FetchNotificationQuery.Data.Home.Source> {
                val RESPONSE_NAMES =
                    listOf(
                        "name",
                        "graphType",
                    )

                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters,
                ): FetchNotificationQuery.Data.Home.Source {
                    var _name: String? = null
                    var _graphType: GraphType? = null
                    while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                            0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                            // GraphType enum values are read through nullable(), so a JSON null
                            // gives a null graphType.
                            1 -> _graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                        }
                    }
                    // No `!!` is applied here, so a Source is built even from an empty object.
                    return FetchNotificationQuery.Data.Home.Source(
                        name = _name,
                        graphType = _graphType,
                    )
                }

                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: FetchNotificationQuery.Data.Home.Source,
                ) {
                    // Writes name, then graphType, each as JSON null when the value is null.
                    writer.name("name")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

                    writer.name("graphType")
                    GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
                }
            }
        }
    }
}
