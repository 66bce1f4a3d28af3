package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class UpdateSimpleNotificationSettingPayload {
  companion object {
    /**
     * Holds only the schema type name; the string must match the server's.
     */
    val type: ObjectType = ObjectType.Builder("UpdateSimpleNotificationSettingPayload").build()
  }
}
