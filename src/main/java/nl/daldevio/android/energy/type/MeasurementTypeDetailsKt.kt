@file:JvmName("MeasurementTypeDetailsKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * __typename "MeasurementTypeDetails" is set first, so a set__typename call inside block wins.
 */
inline fun BuilderScope.buildMeasurementTypeDetails(block: MeasurementTypeDetailsBuilder.() -> Unit):
    MeasurementTypeDetailsMap = MeasurementTypeDetailsBuilder(customScalarAdapters).apply {
      set__typename("MeasurementTypeDetails")
    }.apply(block).build()
