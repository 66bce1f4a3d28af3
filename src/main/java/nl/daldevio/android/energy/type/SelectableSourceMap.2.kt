package nl.daldevio.android.energy.type

/**
 * Read-only Map whose entries all come from the backing field map.
 */
class SelectableSourceMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
