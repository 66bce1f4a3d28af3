package nl.daldevio.android.energy.type

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

/**
 * Every Map member forwards to __fields; this class adds no keys or checks.
 */
class RemoveMeasurementTaskPayloadMap(
  __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
