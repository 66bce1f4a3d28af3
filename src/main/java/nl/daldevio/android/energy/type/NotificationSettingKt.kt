/*
 * Builds a map for a NotificationSetting implementer through OtherNotificationSettingBuilder,
 * using the same steps as the other build functions.
 */
@file:JvmName("NotificationSettingKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildOtherNotificationSetting(__typename: String, block: OtherNotificationSettingBuilder.() -> Unit):
    OtherNotificationSettingMap {
  val builder = OtherNotificationSettingBuilder(customScalarAdapters) 
  // The caller supplies the typename, because a GraphQL interface is never itself a concrete
  // object type.
  builder.__typename = __typename
  block(builder)
  return builder.build()
}
