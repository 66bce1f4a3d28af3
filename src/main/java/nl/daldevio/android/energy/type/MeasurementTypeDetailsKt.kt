@file:JvmName("MeasurementTypeDetailsKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * __typename "MeasurementTypeDetails" is set first, so a __typename assignment inside block wins.
 */
inline fun BuilderScope.buildMeasurementTypeDetails(block: MeasurementTypeDetailsBuilder.() -> Unit):
    MeasurementTypeDetailsMap = MeasurementTypeDetailsBuilder(customScalarAdapters).apply {
      __typename = "MeasurementTypeDetails"
    }.apply(block).build()
