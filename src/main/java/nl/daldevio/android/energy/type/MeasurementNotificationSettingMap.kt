/*
 * Read-only field map for a measurement notification setting that also satisfies
 * NotificationSettingMap, so it fits wherever that type is expected.
 */
package nl.daldevio.android.energy.type

class MeasurementNotificationSettingMap(
  private val __fields: Map<String, Any?>,
) : NotificationSettingMap, Map<String, Any?> by __fields {
  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

  override operator fun get(key: String): Any? = __fields[key]

  override fun isEmpty(): Boolean = __fields.isEmpty()
}
