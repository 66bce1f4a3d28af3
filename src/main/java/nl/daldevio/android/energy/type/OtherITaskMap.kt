/*
 * Wraps a built field map as an ITaskMap, forwarding all Map reads to it.
 */
package nl.daldevio.android.energy.type

class OtherITaskMap(
  __fields: Map<String, Any?>,
) : ITaskMap, Map<String, Any?> by __fields
