/*
 * Builds a SimpleNotificationSetting map by setting its typename first and then running the
 * caller's block.
 */
@file:JvmName("SimpleNotificationSettingKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildSimpleNotificationSetting(block: SimpleNotificationSettingBuilder.() ->
        Unit): SimpleNotificationSettingMap {
  val builder = SimpleNotificationSettingBuilder(customScalarAdapters)
  // Because this is set before the block runs, the block can still override it.
  builder.__typename = "SimpleNotificationSetting"
  builder.block()
  return builder.build()
}
