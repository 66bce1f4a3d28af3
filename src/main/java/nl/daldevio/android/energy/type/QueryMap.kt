/*
 * Read-only map of built Query fields, with every Map call delegated to the given map.
 */
package nl.daldevio.android.energy.type

class QueryMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
