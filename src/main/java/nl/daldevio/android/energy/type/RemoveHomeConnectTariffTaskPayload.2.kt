package nl.daldevio.android.energy.type

import com.apollographql.apollo3.annotations.ApolloExperimental
import com.apollographql.apollo3.api.BuilderScope

@ApolloExperimental
fun BuilderScope.buildRemoveHomeConnectTariffTaskPayload(block: RemoveHomeConnectTariffTaskPayloadBuilder.() -> Unit): RemoveHomeConnectTariffTaskPayloadMap {
  val builder = RemoveHomeConnectTariffTaskPayloadBuilder(customScalarAdapters)
  // Set before the block runs, so a block that assigns __typename itself overrides this value.
  builder.__typename = "RemoveHomeConnectTariffTaskPayload"
  return builder.apply(block).build()
}
