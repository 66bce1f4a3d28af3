package nl.daldevio.android.networking.json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The Jackson mapper the Retrofit clients use: Kotlin classes, unknown fields ignored, unknown enum
 * values read as their @JsonEnumDefaultValue, dates written as ISO-8601 text.
 */
object HttpObjectMapper : ObjectMapper() {
    init {
        registerModule(KotlinModule.Builder().build())
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
    }
}
