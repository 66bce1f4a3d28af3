/*
 * Read-only TimerTask view whose every lookup goes to the given fields.
 */
package nl.daldevio.android.energy.type

public class TimerTaskMap(
  __fields: Map<String, Any?>,
) : ITaskMap,
  Map<String, Any?> by __fields
