package nl.daldevio.android.energy.type

// Read-only map view over the given fields
class HomeMutationResultMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
