/*
 * Wraps a field map as a read-only Map, delegating every member to it.
 */
package nl.daldevio.android.energy.type

class IntegrationMutationMap(
    __fields: Map<String, Any?>
) : Map<String, Any?> by __fields
