package nl.daldevio.android.energy.type

/**
 * Every Map call is forwarded to the given fields map.
 */
class UpdateGraphPayloadMap(__fields: Map<String, Any?>) :
  Map<String, Any?> by __fields
