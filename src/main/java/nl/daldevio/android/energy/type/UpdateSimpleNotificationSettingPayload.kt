/*
 * Pairs this payload's schema type descriptor with a function that builds its field map.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope
import com.apollographql.apollo3.api.ObjectType

class UpdateSimpleNotificationSettingPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateSimpleNotificationSettingPayload").build()
  }
}

fun BuilderScope.buildUpdateSimpleNotificationSettingPayload(block: UpdateSimpleNotificationSettingPayloadBuilder.() -> Unit): UpdateSimpleNotificationSettingPayloadMap {
  val builder = UpdateSimpleNotificationSettingPayloadBuilder(customScalarAdapters)
  // The type name is set before the block runs and build() only after it, so the map holds every
  // field the block assigns.
  builder.__typename = "UpdateSimpleNotificationSettingPayload"
  builder.block()
  return builder.build()
}
