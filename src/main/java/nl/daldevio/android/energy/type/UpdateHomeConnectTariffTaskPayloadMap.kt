package nl.daldevio.android.energy.type

/**
 * Read-only map holding the fields of an UpdateHomeConnectTariffTaskPayload.
 */
public class UpdateHomeConnectTariffTaskPayloadMap(
    __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
