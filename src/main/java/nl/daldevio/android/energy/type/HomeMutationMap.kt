package nl.daldevio.android.energy.type

/**
 * Read-only map holding the fields built by [HomeMutationBuilder].
 */
public class HomeMutationMap internal constructor(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
