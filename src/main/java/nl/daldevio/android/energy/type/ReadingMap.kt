/*
 * Read-only map of Reading fields, with every Map call delegated to the given map.
 */
package nl.daldevio.android.energy.type

class ReadingMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
