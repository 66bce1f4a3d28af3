/*
 * Declares the ObjectType for RemoveHomeConnectTariffTaskPayload and a builder entry point that
 * returns its map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class RemoveHomeConnectTariffTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveHomeConnectTariffTaskPayload").build()
  }
}

/**
 * This is a plain, non-inline function marked ApolloExperimental, so callers must opt in.
 * __typename is set first, so apply(block) can overwrite it before build.
 */
@ApolloExperimental
fun BuilderScope.buildRemoveHomeConnectTariffTaskPayload(block: RemoveHomeConnectTariffTaskPayloadBuilder.() -> Unit): RemoveHomeConnectTariffTaskPayloadMap {
  val builder = RemoveHomeConnectTariffTaskPayloadBuilder(customScalarAdapters)
  builder.__typename = "RemoveHomeConnectTariffTaskPayload"
  return builder.apply(block).build()
}
