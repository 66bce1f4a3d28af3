package nl.daldevio.android.energy.type

/**
 * Updating a solar task
 */
class UpdateSolarTaskPayloadMap(
  `__fields`: Map<String, Any?>,
) : Map<String, Any?> by `__fields`
