/*
 * Serializes an UpdateTariffInput into the fields of a JSON object for a GraphQL request.
 * tariffIdentifier is always written, and always last. The two rates, name and startDate are
 * written only when Optional.Present. Rates are nested through TariffRateInput_InputAdapter
 * wrapped by obj(), and the start date goes through the app's own DateAdapter.
 */
package nl.daldevio.android.energy.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.UpdateTariffInput

/**
 * Maps type [UpdateTariffInput] to its json representation
 */
object UpdateTariffInput_InputAdapter : Adapter<UpdateTariffInput> {
    /**
     * Decoding is refused with IllegalStateException because this type is never read from a
     * response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTariffInput
            = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateTariffInput,
    ) {
        // Absent omits the key, Present(null) writes "exportRate": null, and Present(rate) writes
        // a nested object whose braces come from obj().
        if (value.exportRate is Optional.Present) {
            writer.name("exportRate")
            TariffRateInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.exportRate)
        }
        if (value.importRate is Optional.Present) {
            writer.name("importRate")
            TariffRateInput_InputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.importRate)
        }
        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.name)
        }
        if (value.startDate is Optional.Present) {
            writer.name("startDate")
            // A new DateAdapter is built on each call that has a startDate, and that adapter
            // decides how the date is written.
            DateAdapter().nullable().present()
                .toJson(writer, customScalarAdapters, value.startDate)
        }
        // Required, so it is written whatever optional fields were set.
        writer.name("tariffIdentifier")
        StringAdapter.toJson(writer, customScalarAdapters, value.tariffIdentifier)
    }
}
