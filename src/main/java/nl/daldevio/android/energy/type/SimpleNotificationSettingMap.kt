/*
 * A read-only map of field values that is accepted wherever a NotificationSettingMap is expected.
 */
package nl.daldevio.android.energy.type

class SimpleNotificationSettingMap(
  private val __fields: Map<String, Any?>,
) : NotificationSettingMap, Map<String, Any?> by __fields
