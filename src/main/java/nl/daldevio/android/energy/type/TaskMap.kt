/*
 * Presents a plain field map as an ITaskMap by delegating every Map operation to it.
 */
package nl.daldevio.android.energy.type

class TaskMap(__fields: Map<String, Any?>) : ITaskMap, Map<String, Any?> by __fields
