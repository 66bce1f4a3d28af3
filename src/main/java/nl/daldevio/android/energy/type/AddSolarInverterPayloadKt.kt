package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Sets __typename before running block, so block can overwrite it; build is called after block
 * returns.
 */
inline fun BuilderScope.buildAddSolarInverterPayload(block: AddSolarInverterPayloadBuilder.() -> Unit): AddSolarInverterPayloadMap = AddSolarInverterPayloadBuilder(customScalarAdapters).also {
  it.__typename = "AddSolarInverterPayload"
  block(it)
}.build()
