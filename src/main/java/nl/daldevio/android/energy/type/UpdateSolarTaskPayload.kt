/*
 * Declares the UpdateSolarTaskPayload GraphQL object type and a builder entry point that returns
 * the payload's field map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

/**
 * Updating a solar task
 */
class UpdateSolarTaskPayload(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateSolarTaskPayload").build()
  }
}

fun BuilderScope.buildUpdateSolarTaskPayload(block: UpdateSolarTaskPayloadBuilder.() -> Unit): UpdateSolarTaskPayloadMap {
  val builder = UpdateSolarTaskPayloadBuilder(customScalarAdapters)
  // The typename is set before the block runs, so the block can still overwrite it.
  builder.__typename = "UpdateSolarTaskPayload"
  builder.block()
  return builder.build()
}
