/*
 * Wraps a plain field map so it can be read as a Map by delegation.
 */
package nl.daldevio.android.energy.type

class UpdateSimpleNotificationSettingPayloadMap(
  `__fields`: Map<String, Any?>,
) : Map<String, Any?> by `__fields`
