/*
 * A read-only map view whose every Map call forwards to the given fields.
 */
package nl.daldevio.android.energy.type

class RemoveTimerTaskPayloadMap(
  `__fields`: Map<String, Any?>,
) : Map<String, Any?> by `__fields`
