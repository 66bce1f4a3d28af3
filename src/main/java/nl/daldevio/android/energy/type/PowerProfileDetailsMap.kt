/*
 * Wraps collected PowerProfileDetails fields as a Map, delegating every lookup.
 */
package nl.daldevio.android.energy.type

class PowerProfileDetailsMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
