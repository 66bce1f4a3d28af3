package nl.daldevio.android.energy.io.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The GraphQL Date scalar: an ISO-8601 calendar date ("2024-03-01") on the wire, a Joda DateTime at
 * the start of that day in the app. A full ISO-8601 date-time is read as well.
 */
class DateAdapter : Adapter<DateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTime =
        ISODateTimeFormat.dateTimeParser().parseDateTime(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTime) {
        writer.value(ISODateTimeFormat.date().print(value))
    }
}
