package nl.daldevio.android.energy.type

/**
 * Update Home Connect solar task response
 */
class UpdateHomeConnectSolarTaskPayloadMap(__fields: Map<String, Any?>) :
  Map<String, Any?> by __fields
