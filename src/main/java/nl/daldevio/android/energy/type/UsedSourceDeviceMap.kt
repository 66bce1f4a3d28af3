/*
 * Wraps a field map, delegating every Map member to it.
 */
package nl.daldevio.android.energy.type

class UsedSourceDeviceMap(__fields: Map<String, Any?>): Map<String, Any?> by __fields
