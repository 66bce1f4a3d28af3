/*
 * Wraps collected fields as a read-only Map, delegating every member to them.
 */
package nl.daldevio.android.energy.type

class IntegrationPrepareActivationResultMap(
    __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
