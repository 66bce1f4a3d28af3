package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

/**
 * Stamps __typename before running block, so the result always names its type unless block
 * reassigns it.
 */
fun BuilderScope.buildUpdateSimpleNotificationSettingPayload(block: UpdateSimpleNotificationSettingPayloadBuilder.() -> Unit): UpdateSimpleNotificationSettingPayloadMap {
  val builder = UpdateSimpleNotificationSettingPayloadBuilder(customScalarAdapters)
  builder.__typename = "UpdateSimpleNotificationSettingPayload"
  builder.block()
  return builder.build()
}
