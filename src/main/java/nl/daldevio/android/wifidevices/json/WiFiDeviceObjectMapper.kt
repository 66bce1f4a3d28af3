package nl.daldevio.android.wifidevices.json

import androidx.annotation.VisibleForTesting
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.jsontype.NamedType
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.flipkart.zjsonpatch.CompatibilityFlags
import com.flipkart.zjsonpatch.JsonDiff
import com.flipkart.zjsonpatch.JsonPatch
import java.util.EnumSet
import nl.daldevio.android.wifidevices.wifidevices.models.base.WiFiDeviceType
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryState
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayState
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterState
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketState
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1DongleState
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroMeterState
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterState

/**
 * Single shared mapper, so the test switches below change its behaviour for every caller. A patch
 * is applied by turning target into a tree, patching that tree and reading it back as target's
 * runtime class: a new instance is returned, target is left unchanged, and replace on a missing
 * path is allowed.
 */
object WiFiDeviceObjectMapper : ObjectMapper() {
    init {
        // Lets Jackson build Kotlin classes through their constructors, including nullable and
        // default parameters.
        registerKotlinModule()

        // Register the state type of every WiFi device type for serializing / deserializing
        WiFiDeviceType.entries.forEach { type ->
            registerSubtypes(NamedType(when(type) {
                // The when is exhaustive, so a new WiFiDeviceType will not compile until its state
                // class is mapped here; jsonValue becomes the registered type name.
                WiFiDeviceType.P1Dongle -> P1DongleState::class.java
                WiFiDeviceType.ThermohygroMeter -> ThermohygroMeterState::class.java
                WiFiDeviceType.EnergyMeter -> EnergyMeterState::class.java
                WiFiDeviceType.EnergySocket -> EnergySocketState::class.java
                WiFiDeviceType.WaterMeter -> WaterMeterState::class.java
                WiFiDeviceType.Display -> WiFiDisplayState::class.java
                WiFiDeviceType.Battery -> BatteryState::class.java
            }, type.jsonValue))
        }

        // Don't fail on unknown properties
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    }

    /**
     * Whether deserializing fails on unknown properties. Use only in tests
     */
    @VisibleForTesting
    var failOnUnknownProperties: Boolean
        get() = isEnabled(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        set(value) {
            // Disabled in init, so fields a device sends that a state class lacks are ignored
            // instead of failing parsing.
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, value)
        }

    /**
     * Pretty print for tests
     */
    @VisibleForTesting
    var prettyPrint: Boolean
        get() = isEnabled(SerializationFeature.INDENT_OUTPUT)
        set(value) {
            configure(SerializationFeature.INDENT_OUTPUT, value)
        }

    // Extra flags used when applying JSON-Patches
    internal val patchCompatibility = EnumSet.of(CompatibilityFlags.ALLOW_MISSING_TARGET_OBJECT_ON_REPLACE)

    /**
     * Create a JSON-Patch between [source] and [target]
     */
    internal fun createPatch(source: Any, target: Any): JsonNode = JsonDiff.asJson(valueToTree(source), valueToTree(target))

    /**
     * Apply a JSON-Patch string on the object [target] and transform it to the same type as [target]
     */
    internal fun <T : Any> applyPatch(target: T, patch: String): T =
        treeToValue(
            JsonPatch.apply(
                readTree(patch),
                valueToTree(target),
                patchCompatibility
            ), target.javaClass
        )

    /**
     * Apply a JSON-Patch [JsonNode] on the object [target] and transform it to the same type as [target]
     */
    internal fun <T : Any> applyPatch(target: T, patch: JsonNode): T =
        treeToValue(
            JsonPatch.apply(
                patch,
                valueToTree(target),
                patchCompatibility
            ), target.javaClass
        )
}
