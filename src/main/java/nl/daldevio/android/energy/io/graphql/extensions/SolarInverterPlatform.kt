/*
 * Maps each SolarInverterPlatform value to the drawable and the string resource that the UI shows
 * for it. Both functions are exhaustive when expressions, so each branch must be kept in step with
 * the enum. Both functions throw for UNKNOWN__ instead of returning a fallback resource.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.SolarInverterPlatform

@DrawableRes
fun SolarInverterPlatform.iconResource(): Int = when (this) {
    // SOLAR_EDGE and SOLAR_EDGE_APP share one image, so both variants look the same.
    SolarInverterPlatform.SOLAR_EDGE, SolarInverterPlatform.SOLAR_EDGE_APP -> R.drawable.image_inverter_solar_edge
    SolarInverterPlatform.GOODWE -> R.drawable.image_inverter_goodwe
    SolarInverterPlatform.GROWATT -> R.drawable.image_inverter_growatt
    SolarInverterPlatform.SMA -> R.drawable.image_inverter_sma
    SolarInverterPlatform.ENPHASE -> R.drawable.image_inverter_enphase
    SolarInverterPlatform.HUAWEI -> R.drawable.image_huawei
    SolarInverterPlatform.SOLAX -> R.drawable.image_solax
    SolarInverterPlatform.AP_SYSTEMS -> R.drawable.image_inverter_apsystems
    SolarInverterPlatform.SOLIS -> R.drawable.image_inverter_solis
    // error() throws IllegalStateException, so callers must filter out UNKNOWN__ before asking for
    // an icon.
    SolarInverterPlatform.UNKNOWN__ -> error("Unknown type found: $this")
}

@StringRes
fun SolarInverterPlatform.displayName(): Int = when (this) {
    // As in iconResource, both SolarEdge variants resolve to the same label.
    SolarInverterPlatform.SOLAR_EDGE, SolarInverterPlatform.SOLAR_EDGE_APP -> R.string.device_type_inverter_solar_edge
    SolarInverterPlatform.GOODWE -> R.string.device_type_inverter_goodwe
    SolarInverterPlatform.GROWATT -> R.string.device_type_inverter_growatt
    SolarInverterPlatform.SMA -> R.string.device_type_inverter_sma
    SolarInverterPlatform.ENPHASE -> R.string.device_type_inverter_enphase
    SolarInverterPlatform.HUAWEI -> R.string.device_type_inverter_huawei
    SolarInverterPlatform.SOLAX -> R.string.device_type_inverter_solax
    SolarInverterPlatform.AP_SYSTEMS -> R.string.device_type_inverter_apsystems
    SolarInverterPlatform.SOLIS -> R.string.device_type_inverter_solis
    // This throws just as iconResource does, so an unrecognised platform cannot be given a name.
    SolarInverterPlatform.UNKNOWN__ -> error("Unknown type found: $this")
}
