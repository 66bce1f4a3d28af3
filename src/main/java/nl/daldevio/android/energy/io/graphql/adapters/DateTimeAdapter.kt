package nl.daldevio.android.energy.io.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The GraphQL DateTime and DateTimeISO scalars: ISO-8601 date-time text with its offset on the wire
 * ("2024-03-01T13:45:00.000+01:00"), a Joda DateTime that keeps the offset it was sent with.
 */
val dateTimeAdapter: Adapter<DateTime> = object : Adapter<DateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTime =
        ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DateTime) {
        writer.value(ISODateTimeFormat.dateTime().print(value))
    }
}
