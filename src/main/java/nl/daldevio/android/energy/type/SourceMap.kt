/*
 * Exposes a built Source's fields as a read-only `Map`, forwarding every call to `__fields`.
 */
package nl.daldevio.android.energy.type

class SourceMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
