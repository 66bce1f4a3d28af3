/*
 * Exposes a built payload's field map through the Map interface by delegation.
 */
package nl.daldevio.android.energy.type

class RemoveHomeConnectTariffTaskPayloadMap(__fields: Map<String, Any?>) : Map<String, Any?> by __fields
