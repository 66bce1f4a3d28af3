/*
 * Presents a string-keyed field map as a measurement condition value; every Map call reads that
 * same map.
 */
package nl.daldevio.android.energy.type

class MeasurementConditionMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields {
  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

  override operator fun get(key: String): Any? = __fields[key]

  override fun isEmpty(): Boolean = __fields.isEmpty()
}
